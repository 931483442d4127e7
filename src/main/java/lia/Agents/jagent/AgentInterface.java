/*
 * Serializable agent contract: set up by either init, the longer one receiving Jini discovery, a
 * table, a station and a service item; then doWork or moveTo a URL.
 */
package lia.Agents.jagent;

import java.io.Serializable;
import java.util.Hashtable;

import lia.Agents.Server.StationServerInt;

import net.jini.core.lookup.ServiceItem;
import net.jini.discovery.LookupDiscoveryManager;

public interface AgentInterface extends Serializable{
    public void init(); 
    public void init(LookupDiscoveryManager lookupDiscoveryManager, 
		     Hashtable ht, 
		     StationServerInt stationServer, 
		     ServiceItem myService);
    public void doWork();
    public boolean moveTo(String sURL);        
}
