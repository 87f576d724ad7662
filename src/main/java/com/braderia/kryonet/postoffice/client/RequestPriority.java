package com.braderia.kryonet.postoffice.client;

/**
 * All defined request priorities
 */
public enum RequestPriority {
    /**
     * Declaration order fixes ordinal() and compareTo(), so reordering changes comparisons.
     */
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;
}
