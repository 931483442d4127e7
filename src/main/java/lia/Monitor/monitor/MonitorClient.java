package lia.Monitor.monitor;

import java.rmi.Remote;

/**
 * A client that registers with a farm; it is passed by reference over RMI.
 */
public interface MonitorClient extends Remote {
}
