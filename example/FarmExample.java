/*
 * Example: serves a stand-in farm (stubs/) in an RMI registry on localhost and calls it as a client
 * does, through the RegFarmMonitor_Stub that RMI hands out. First argument: the registry's port.
 */
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Hashtable;

import lia.Agents.Server.StationServerInt;
import lia.Agents.jagent.AgentInterface;
import lia.Monitor.JiniSerFarmMon.RegFarmMonitor;
import lia.Monitor.monitor.DataStore;
import lia.Monitor.monitor.MonitorClient;
import lia.Monitor.monitor.MonitorFilter;
import lia.Monitor.monitor.monPredicate;
import net.jini.core.lookup.ServiceItem;
import net.jini.discovery.LookupDiscoveryManager;

public class FarmExample {

	/**
	 * Exported in main, so the farm receives a remote reference to it and keys its registrations
	 * by that reference.
	 */
	static class Client implements MonitorClient {
	}

	static class LoadFilter implements MonitorFilter {
		public String getName() {
			return "load";
		}
	}

	static class HelloAgent implements AgentInterface {
		private StationServerInt station;

		public void init() {
		}

		public void init(LookupDiscoveryManager lookupDiscoveryManager, Hashtable ht,
				StationServerInt stationServer, ServiceItem myService) {
			station = stationServer;
		}

		public void doWork() {
			try {
				// station is the farm itself, which acceptAgent passes to init; getName still
				// declares RemoteException, hence the catch.
				System.out.println("agent works on station: " + station.getName());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		public boolean moveTo(String sURL) {
			return false;
		}
	}

	public static void main(String[] args) throws Exception {
		// Defaults to 1099, the standard RMI registry port; a non-numeric argument throws
		// NumberFormatException.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 1099;

		// The farm's side: export the stand-in and bind it.
		RegFarmMonitor farm = new RegFarmMonitor("demoFarm");
		Registry registry = LocateRegistry.createRegistry(port);
		// Port 0 lets RMI choose a port; what gets bound is the proxy that exportObject returns,
		// not the farm itself, and rebind replaces any earlier binding.
		registry.rebind("RegFarmMonitor", UnicastRemoteObject.exportObject(farm, 0));

		// The client's side.
		Remote remote = LocateRegistry.getRegistry("localhost", port).lookup("RegFarmMonitor");
		System.out.println("proxy: " + remote.getClass().getName());
		// One proxy implements both remote interfaces of the farm, so both casts hold.
		StationServerInt station = (StationServerInt) remote;
		DataStore store = (DataStore) remote;
		System.out.println("name: " + station.getName());
		System.out.println("unit name: " + store.getUnitName());
		System.out.println("IP address: " + store.getIPAddress());
		System.out.println("local time: " + store.getLocalTime());

		Client clientObject = new Client();
		MonitorClient client = (MonitorClient) UnicastRemoteObject.exportObject(clientObject, 0);
		store.Register(client, new monPredicate());
		store.Register(client, "load");
		System.out.println("registered with a predicate and with the filter name load");
		store.addFilter(new LoadFilter());
		System.out.println("filters: " + Arrays.toString(store.getFilterList()));
		System.out.println("configuration: farm " + store.confRegister(client).name);
		// Key 0 is an index into this client's registrations, so it drops the predicate and leaves
		// "load".
		store.unRegister(client, Integer.valueOf(0));
		System.out.println("unregistered registration 0");
		store.unRegister(client);
		System.out.println("unregistered the client");
		// The agent's doWork runs on a thread the farm starts, so its line may print after this
		// call returns.
		station.acceptAgent(new HelloAgent());

		// Forced unexports of the client, farm and registry end their RMI exports so the JVM can
		// exit after main.
		UnicastRemoteObject.unexportObject(clientObject, true);
		UnicastRemoteObject.unexportObject(farm, true);
		UnicastRemoteObject.unexportObject(registry, true);
	}
}
