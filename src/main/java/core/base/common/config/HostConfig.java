package core.base.common.config;

/** The API address: empty until a screen resolves it from the setting named lookupKey. */
public class HostConfig {
    public static String host = "";
    /** The manifest meta-data that holds the address, and what follows it. */
    public static String lookupKey = "URL";
    public static String lookupExtra = "";
    /** Set when the address was dropped after a failure, so it is read again. */
    public static boolean forceReload;
}
