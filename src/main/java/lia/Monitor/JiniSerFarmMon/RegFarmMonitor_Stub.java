/*
 * Client-side RMI proxy that turns calls on the StationServerInt and DataStore methods it
 * implements into remote invocations through the RemoteRef held by RemoteStub. A static
 * initializer resolves each remote method once by reflection, loading the needed interface and
 * parameter Class objects into static cache fields, so each call only passes a ready Method. Each
 * public method packs its arguments into an Object array, or passes null when there are none,
 * hands them with the Method and a fixed long hash to RemoteRef.invoke, and casts the result for
 * non-void methods. Runtime and remote exceptions pass through unchanged, and any other checked
 * exception is wrapped in UnexpectedException.
 */
package lia.Monitor.JiniSerFarmMon;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import lia.Agents.Server.StationServerInt;
import lia.Agents.jagent.AgentInterface;
import lia.Monitor.monitor.DataStore;
import lia.Monitor.monitor.MFarm;
import lia.Monitor.monitor.MonitorClient;
import lia.Monitor.monitor.MonitorFilter;
import lia.Monitor.monitor.monPredicate;

/**
 * Implements both interfaces, so one reference to a farm serves agent submission as well as
 * monitoring registration and queries; it holds no instance state beyond the inherited ref.
 */
public final class RegFarmMonitor_Stub extends RemoteStub implements StationServerInt, DataStore, Remote {
	private static final long serialVersionUID = 2L;
	
	/**
	 * Reflected Method objects, one per remote operation, filled once by the static initializer
	 * and shared by all instances; the overloaded Register and unRegister each get two entries
	 * because each overload is a distinct Method with its own hash.
	 */
	private static Method registerClientMethod;
	private static Method registerPredicateMethod;
	private static Method acceptAgentMethod;
	private static Method addFilterMethod;
	private static Method confRegisterMethod;
	private static Method getFilterListMethod;
	private static Method getIPAddressMethod;
	private static Method getLocalTimeMethod;
	private static Method getNameMethod;
	private static Method getUnitNameMethod;
	private static Method unRegisterClientMethod;
	private static Method unRegisterIntegerMethod;
	
	/**
	 * Cached Class objects for method lookup; each starts null and is set on first use by the
	 * test-then-assign expressions below, so loadClass runs at most once per class name.
	 */
	static Class dataStoreClass;
	static Class monitorClientClass;
	static Class stringClass;
	static Class monPredicateClass;
	static Class stationServerIntClass;
	static Class agentInterfaceClass;
	static Class monitorFilterClass;
	static Class integerClass;
	
	/**
	 * Runs once when the class is initialized; a missing method becomes NoSuchMethodError and a
	 * missing class becomes NoClassDefFoundError from loadClass, so either failure stops class
	 * initialization and no stub can be built with unset Method fields.
	 */
	static
	{ 
		try
		{
			// DataStore.Register(MonitorClient, String): the String parameter type is what picks
			// this overload over the monPredicate one resolved next.
			registerClientMethod =  
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"Register", 
						new Class[]
						                   { (RegFarmMonitor_Stub.monitorClientClass != null ? RegFarmMonitor_Stub.monitorClientClass : (RegFarmMonitor_Stub.monitorClientClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.MonitorClient"))),
								 			  (RegFarmMonitor_Stub.stringClass != null ? RegFarmMonitor_Stub.stringClass : (RegFarmMonitor_Stub.stringClass = RegFarmMonitor_Stub.loadClass("java.lang.String")))});
					
			// Same name as above, told apart only by the monPredicate parameter type.
			registerPredicateMethod =  
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"Register", 
						new Class[]
				                  { (RegFarmMonitor_Stub.monitorClientClass != null ? RegFarmMonitor_Stub.monitorClientClass : (RegFarmMonitor_Stub.monitorClientClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.MonitorClient"))),
							  	  				(RegFarmMonitor_Stub.monPredicateClass != null ? RegFarmMonitor_Stub.monPredicateClass : (RegFarmMonitor_Stub.monPredicateClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.monPredicate")))});
				
			// Resolved on StationServerInt rather than DataStore, since that interface declares
			// acceptAgent.
			acceptAgentMethod = 
				(RegFarmMonitor_Stub.stationServerIntClass != null ? RegFarmMonitor_Stub.stationServerIntClass : (RegFarmMonitor_Stub.stationServerIntClass = RegFarmMonitor_Stub.loadClass("lia.Agents.Server.StationServerInt"))).getMethod(
						"acceptAgent", 
						new Class[]
				   	   		{ 
			   					(RegFarmMonitor_Stub.agentInterfaceClass != null ? RegFarmMonitor_Stub.agentInterfaceClass : (RegFarmMonitor_Stub.agentInterfaceClass = RegFarmMonitor_Stub.loadClass("lia.Agents.jagent.AgentInterface")))});
			   					
			addFilterMethod = 
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"addFilter", 
						new Class[]
				   	   		{ 
							(RegFarmMonitor_Stub.monitorFilterClass != null ? RegFarmMonitor_Stub.monitorFilterClass : (RegFarmMonitor_Stub.monitorFilterClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.MonitorFilter")))});
							
			confRegisterMethod = 
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"confRegister", 
						new Class[]
				   	   		{ 
							(RegFarmMonitor_Stub.monitorClientClass != null ? RegFarmMonitor_Stub.monitorClientClass : (RegFarmMonitor_Stub.monitorClientClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.MonitorClient")))});
							
			// A null parameter-type array is treated by getMethod as an empty one, so this finds
			// the no-argument getFilterList.
			getFilterListMethod = 
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"getFilterList", 
						null);
						
			getIPAddressMethod = 
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"getIPAddress", 
						null);
		
			getLocalTimeMethod = 
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"getLocalTime", 
						null);
		
			// Looked up on StationServerInt, whose getName takes no arguments.
			getNameMethod = 
				(RegFarmMonitor_Stub.stationServerIntClass != null ? RegFarmMonitor_Stub.stationServerIntClass : (RegFarmMonitor_Stub.stationServerIntClass = RegFarmMonitor_Stub.loadClass("lia.Agents.Server.StationServerInt"))).getMethod(
						"getName", 
						null);
		
			getUnitNameMethod = 
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"getUnitName", 
						null);
		
			unRegisterClientMethod = 
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"unRegister", 
						new Class[]
				   	   		{ 
							(RegFarmMonitor_Stub.monitorClientClass != null ? RegFarmMonitor_Stub.monitorClientClass : (RegFarmMonitor_Stub.monitorClientClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.MonitorClient")))});
		
			// Second unRegister overload, told apart from the one above by its trailing Integer
			// parameter.
			unRegisterIntegerMethod = 
				(RegFarmMonitor_Stub.dataStoreClass != null ? RegFarmMonitor_Stub.dataStoreClass : (RegFarmMonitor_Stub.dataStoreClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.DataStore"))).getMethod(
						"unRegister", 
						new Class[]
				   	   		{ 
							(RegFarmMonitor_Stub.monitorClientClass != null ? RegFarmMonitor_Stub.monitorClientClass : (RegFarmMonitor_Stub.monitorClientClass = RegFarmMonitor_Stub.loadClass("lia.Monitor.monitor.MonitorClient"))),
							(RegFarmMonitor_Stub.integerClass != null ? RegFarmMonitor_Stub.integerClass : (RegFarmMonitor_Stub.integerClass = RegFarmMonitor_Stub.loadClass("java.lang.Integer")))});
		
		}
		catch (NoSuchMethodException e)
		{ 
			// A static initializer cannot throw checked exceptions, so the failure becomes an
			// Error; the class is then left uninitialized and later attempts to use it fail too.
			throw new NoSuchMethodError(
					"stub class initialization failed");
		}
		}

		/**
		 * Wraps a RemoteRef that must already point at the exported server object; RemoteStub
		 * keeps it in the protected ref field that every method below calls invoke on.
		 */
		public RegFarmMonitor_Stub(RemoteRef paramRemoteRef)
		{
			super(paramRemoteRef);
		}
			
		/**
		 * Sends client and filterName to the server's Register(MonitorClient, String). Every
		 * forwarding method uses the same catch chain: RuntimeException and RemoteException pass
		 * through as thrown, while any other checked exception from invoke, which is declared to
		 * throw Exception, is wrapped in UnexpectedException, a RemoteException subtype, so
		 * callers see no other checked type.
		 */
		public void Register(MonitorClient client, String filterName) throws RemoteException{
			try{
				// The long is the method hash RemoteRef.invoke sends to identify the operation; it
				// must match the hash the server derives for the same signature, or the call is
				// rejected there.
				this.ref.invoke(this, registerClientMethod, new Object[] {
		          client,
		          filterName
		        },-2393347536172181388L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
		
		/**
		 * Forwards to the monPredicate overload; its separate Method and hash are what let the
		 * server tell it apart from the String form.
		 */
		public void Register(MonitorClient client, monPredicate predicate) throws RemoteException{
			try{
				this.ref.invoke(this, registerPredicateMethod, new Object[] {
		          client,
		          predicate
		        },4700401775493236850L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
		
		/**
		 * Submits the agent as the only argument; invoke must marshal it, and AgentInterface
		 * extends Serializable for that.
		 */
		public void acceptAgent(AgentInterface agent) throws RemoteException {
			try{
				this.ref.invoke(this, acceptAgentMethod, new Object[] {
		          agent
		        },-5112637609485472218L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
		
		/**
		 * Passes one MonitorFilter to the remote addFilter; the method is void, so whatever invoke
		 * returns is ignored.
		 */
		public void addFilter(MonitorFilter filter) throws RemoteException {
			try{
				this.ref.invoke(this, addFilterMethod, new Object[] {
						filter
		        },296828435232923517L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
		
		/**
		 * Resolves a name through Class.forName, turning ClassNotFoundException into
		 * NoClassDefFoundError with the same message so it can be thrown unchecked from the static
		 * initializer.
		 */
		static Class loadClass(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException localClassNotFoundException) {
				throw new NoClassDefFoundError(localClassNotFoundException
						.getMessage());
			}
		}

		/**
		 * Returns the server's MFarm for this client; the cast runs inside try, so a reply of
		 * another type raises ClassCastException, which the RuntimeException branch rethrows
		 * unchanged, while a null reply casts to null.
		 */
		public MFarm confRegister(MonitorClient client) throws RemoteException {
			try{
				
				return (MFarm) this.ref.invoke(this, confRegisterMethod, new Object[] {
		          client
		        },6660506365679599452L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
		
		public String[] getFilterList() throws RemoteException {
			try{
				
				// No arguments, so null is passed instead of an Object array; the reply is cast to
				// String[].
				return (String[]) this.ref.invoke(this, getFilterListMethod, null,9115124459166014240L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
		
		public String getIPAddress() throws RemoteException {
			try{
				
				return (String) this.ref.invoke(this, getIPAddressMethod, null,-8180877467200576021L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
		
		public String getLocalTime() throws RemoteException {
			try{
				return (String) this.ref.invoke(this, getLocalTimeMethod, null,2224529674768216376L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
		
		 public String getName() throws RemoteException{
			try{
				return (String) this.ref.invoke(this, getNameMethod, null,6317137956467216454L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
	 
		 public String getUnitName() throws RemoteException{
			try{
				return (String) this.ref.invoke(this, getUnitNameMethod, null,9055428803389227394L); 
			}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
	 	}
		 
		 /**
		  * Removes the client through the one-argument unRegister; it differs from the
		  * Integer-keyed overload below only by its Method and hash.
		  */
		 public void unRegister(MonitorClient client) throws RemoteException{		 		
			try{
				this.ref.invoke(this, unRegisterClientMethod, new Object[] {
		          client
		        },-7830165697773877108L); 
				}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		 }
		 
		/**
		 * Sends client and key together; a null key is marshalled as null rather than selecting
		 * the one-argument overload, since the Method is fixed here.
		 */
		public void unRegister(MonitorClient client, Integer key) throws RemoteException {			
			try{
				this.ref.invoke(this, unRegisterIntegerMethod, new Object[] {
		          client,
		          key
		        },-2567556535691453523L); 
				}
			catch (RuntimeException e){throw e;}
			catch (RemoteException e){throw e;}
			catch (Exception e){throw new UnexpectedException("undeclared checked exception",e); }
		}
}
