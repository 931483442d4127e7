package lia.Monitor.monitor;

import java.io.Serializable;

/**
 * The farm configuration that confRegister returns.
 */
public class MFarm implements Serializable {

    /**
     * Clients read this field from the copy that confRegister sends back.
     */
    public String name;

    public MFarm(String name) {
        this.name = name;
    }
}
