package lia.Monitor.monitor;

import java.io.Serializable;

/**
 * What a client asks the farm for.
 */
public class monPredicate implements Serializable {
}
