package lia.Monitor.monitor;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The farm's data service. RegFarmMonitor_Stub looks each method up by name and parameter types and
 * calls it by a hash of its name and descriptor, so no signature here may change.
 */
public interface DataStore extends Remote {

    /**
     * Register and unRegister are overloaded, so a null second argument is ambiguous at compile
     * time and needs a cast.
     */
    public void Register(MonitorClient client, String filterName) throws RemoteException;

    public void Register(MonitorClient client, monPredicate predicate) throws RemoteException;

    public void unRegister(MonitorClient client) throws RemoteException;

    public void unRegister(MonitorClient client, Integer key) throws RemoteException;

    public MFarm confRegister(MonitorClient client) throws RemoteException;

    public String[] getFilterList() throws RemoteException;

    public void addFilter(MonitorFilter filter) throws RemoteException;

    public String getIPAddress() throws RemoteException;

    public String getLocalTime() throws RemoteException;

    public String getUnitName() throws RemoteException;
}
