package lia.Monitor.monitor;

import java.io.Serializable;

/**
 * A filter handed to the farm with addFilter; it travels by value.
 */
public interface MonitorFilter extends Serializable {

    /** The name that getFilterList lists and that Register(MonitorClient, String) names. */
    public String getName();
}
