/*
 * Stand-in for the remote farm monitor, a monitoring service that runs elsewhere and is not rebuilt
 * here. It keeps its registrations, filters and configuration clients in memory, so that
 * RegFarmMonitor_Stub, which Java RMI hands out for an exported RegFarmMonitor, runs over real RMI.
 * It compiles with the tests and the example only, not into the library's jar.
 */
package lia.Monitor.JiniSerFarmMon;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import lia.Agents.Server.StationServerInt;
import lia.Agents.jagent.AgentInterface;
import lia.Monitor.monitor.DataStore;
import lia.Monitor.monitor.MFarm;
import lia.Monitor.monitor.MonitorClient;
import lia.Monitor.monitor.MonitorFilter;
import lia.Monitor.monitor.monPredicate;

public class RegFarmMonitor implements StationServerInt, DataStore {

	final String name;
	/** Each client's registrations, predicates and filter names, in the order registered. */
	final Hashtable<MonitorClient, Vector<Object>> registrations = new Hashtable<MonitorClient, Vector<Object>>();
	final Vector<MonitorClient> confClients = new Vector<MonitorClient>();
	final Vector<MonitorFilter> filters = new Vector<MonitorFilter>();

	public RegFarmMonitor(String name) {
		this.name = name;
	}

	public void acceptAgent(final AgentInterface agent) throws RemoteException {
		agent.init(null, new Hashtable(), this, null);
		new Thread(new Runnable() {
			public void run() {
				agent.doWork();
			}
		}).start();
	}

	public String getName() throws RemoteException {
		return name;
	}

	public String getUnitName() throws RemoteException {
		return name;
	}

	public String getIPAddress() throws RemoteException {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			throw new RemoteException("local address unknown", e);
		}
	}

	public String getLocalTime() throws RemoteException {
		return new Date().toString();
	}

	public void Register(MonitorClient client, String filterName) throws RemoteException {
		register(client, filterName);
	}

	public void Register(MonitorClient client, monPredicate predicate) throws RemoteException {
		register(client, predicate);
	}

	private synchronized void register(MonitorClient client, Object registration) {
		Vector<Object> list = registrations.get(client);
		if (list == null) {
			registrations.put(client, list = new Vector<Object>());
		}
		list.add(registration);
	}

	public synchronized void unRegister(MonitorClient client) throws RemoteException {
		registrations.remove(client);
	}

	public synchronized void unRegister(MonitorClient client, Integer key) throws RemoteException {
		Vector<Object> list = registrations.get(client);
		if (list != null) {
			list.remove(key.intValue());
		}
	}

	public MFarm confRegister(MonitorClient client) throws RemoteException {
		confClients.add(client);
		return new MFarm(name);
	}

	public synchronized void addFilter(MonitorFilter filter) throws RemoteException {
		filters.add(filter);
	}

	public synchronized String[] getFilterList() throws RemoteException {
		String[] names = new String[filters.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = filters.get(i).getName();
		}
		return names;
	}
}
