package lia.Agents.Server;

import java.rmi.Remote;
import java.rmi.RemoteException;

import lia.Agents.jagent.AgentInterface;

/**
 * The stub serves this and DataStore; changing a signature breaks its method lookup.
 */
public interface StationServerInt extends Remote {

    /** Call this method to submit an agent */
    public void acceptAgent(final AgentInterface agent) throws RemoteException; 
    
    public String getName() throws RemoteException;
}
