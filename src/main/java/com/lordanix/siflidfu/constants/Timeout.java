package com.lordanix.siflidfu.constants;

/**
 * Timeout constants used by the DFU process, in milliseconds.
 */
public class Timeout {
    // Timeout Constants
    
    /** Connection timeout (ms) */
    public static final int LORDANIX_DFU_CONNECT_TIMEOUT = 60000;
    
    /** Discovery timeout (ms) */
    public static final int LORDANIX_DFU_DISCOVERY_TIMEOUT = 40000;
    
    /** Write CCCD timeout (ms) */
    public static final int LORDANIX_DFU_WRITE_CCCD_TIMEOUT = 30000;
    
    /** File command timeout (ms) */
    public static final int LORDANIX_DFU_FILE_COMMAND_TIMEOUT = 120000;
    
    /** Command timeout (ms) */
    public static final int LORDANIX_DFU_COMMAND_TIMEOUT = 60000;
    
    /** Erase timeout (ms) */
    public static final int LORDANIX_DFU_ERASE_TIMEOUT = 180000;
    
}
