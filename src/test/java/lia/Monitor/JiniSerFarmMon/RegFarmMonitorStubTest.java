/*
 * Each DataStore and StationServerInt call goes through the RegFarmMonitor_Stub proxy, and the
 * farm's package-private fields are then read directly, which the shared package allows. Before
 * each test a fresh farm and client are exported, so registrations never carry over between tests,
 * and after each test both are unexported. Agent results come back through static fields because
 * the farm works on a copy of the agent. The last test unexports the farm early, and the cleanup
 * tolerates that.
 */
package lia.Monitor.JiniSerFarmMon;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lia.Agents.Server.StationServerInt;
import lia.Agents.jagent.AgentInterface;
import lia.Monitor.monitor.MonitorClient;
import lia.Monitor.monitor.MonitorFilter;
import lia.Monitor.monitor.monPredicate;
import net.jini.core.lookup.ServiceItem;
import net.jini.discovery.LookupDiscoveryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each job through the RegFarmMonitor_Stub that RMI hands out for an exported stand-in farm. */
public class RegFarmMonitorStubTest {

	static class Client implements MonitorClient {
	}

	static class NamedFilter implements MonitorFilter {
		public String getName() {
			return "load";
		}
	}

	/**
	 * Static and volatile because the farm runs a deserialized copy of the agent and calls init on
	 * an RMI thread, so the value can only come back through shared state that the test thread
	 * reads.
	 */
	static volatile StationServerInt agentStation;
	/**
	 * Holds one count, which the single doWork call releases; the agent test waits on it because
	 * doWork runs on a thread the farm starts.
	 */
	static final CountDownLatch agentWorked = new CountDownLatch(1);

	static class RecordingAgent implements AgentInterface {
		public void init() {
		}

		public void init(LookupDiscoveryManager lookupDiscoveryManager, Hashtable ht,
				StationServerInt stationServer, ServiceItem myService) {
			agentStation = stationServer;
		}

		public void doWork() {
			agentWorked.countDown();
		}

		public boolean moveTo(String sURL) {
			return false;
		}
	}

	private RegFarmMonitor farm;
	private RegFarmMonitor_Stub stub;
	private Client clientObject;
	private MonitorClient client;

	@Before
	public void export() throws Exception {
		farm = new RegFarmMonitor("farm1");
		// The cast holds only if RMI hands out the pregenerated RegFarmMonitor_Stub class, which
		// the first test checks.
		stub = (RegFarmMonitor_Stub) UnicastRemoteObject.exportObject(farm, 0);
		clientObject = new Client();
		client = (MonitorClient) UnicastRemoteObject.exportObject(clientObject, 0);
	}

	@After
	public void unexport() throws Exception {
		UnicastRemoteObject.unexportObject(clientObject, true);
		// remoteExceptionPassesThroughUnchanged has already unexported the farm, so a second
		// unexport throws NoSuchObjectException.
		try {
			UnicastRemoteObject.unexportObject(farm, true);
		} catch (NoSuchObjectException alreadyUnexported) {
		}
	}

	@Test
	public void stubBringsBackTheFarmsValues() throws Exception {
		assertEquals(RegFarmMonitor_Stub.class, stub.getClass());
		assertEquals("farm1", stub.getName());
		assertEquals("farm1", stub.getUnitName());
		assertEquals(InetAddress.getLocalHost().getHostAddress(), stub.getIPAddress());
		assertFalse(stub.getLocalTime().isEmpty());
	}

	@Test
	public void registerThenUnRegisterByKeyThenWholly() throws Exception {
		stub.Register(client, new monPredicate());
		stub.Register(client, "load");
		assertEquals(2, farm.registrations.get(client).size());

		// The key is an index into the registration order: [predicate, "load"] minus index 0
		// leaves ["load"].
		stub.unRegister(client, Integer.valueOf(0));
		assertEquals(Arrays.asList((Object) "load"), farm.registrations.get(client));

		stub.unRegister(client);
		assertFalse(farm.registrations.containsKey(client));
	}

	@Test
	public void confRegisterReturnsTheFarmAndKeepsTheClient() throws Exception {
		assertEquals("farm1", stub.confRegister(client).name);
		assertEquals(Arrays.asList(client), farm.confClients);
	}

	@Test
	public void addedFilterIsListed() throws Exception {
		stub.addFilter(new NamedFilter());
		assertArrayEquals(new String[] { "load" }, stub.getFilterList());
	}

	@Test
	public void acceptedAgentIsInitialisedAndWorks() throws Exception {
		stub.acceptAgent(new RecordingAgent());
		assertTrue(agentWorked.await(10, TimeUnit.SECONDS));
		assertSame(farm, agentStation);
	}

	@Test
	public void remoteExceptionPassesThroughUnchanged() throws Exception {
		UnicastRemoteObject.unexportObject(farm, true);
		try {
			stub.getName();
			fail("call on an unexported farm returned");
		} catch (RemoteException e) {
			assertEquals(NoSuchObjectException.class, e.getClass());
		}
	}
}
