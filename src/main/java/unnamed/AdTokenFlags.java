/*
 * Registers configuration flags with their keys and default values in a static initializer. Only
 * the trustless-token switch (default true) and its timeout (default 2000 ms) are kept in fields;
 * the other five flags are created without being stored.
 */
package unnamed;

public abstract class AdTokenFlags {
    public static final ConfigFlag trustlessTokenEnabled;
    public static final ConfigFlag trustlessTokenTimeoutMillis;

    static {
        trustlessTokenEnabled = ConfigFlag.forBoolean("gads:trustless_token_for_decagon:enabled", true);
        ConfigFlag.forBoolean("gads:invalidate_token_at_refresh_start", true);
        ConfigFlag.forBoolean("gms:expose_token_for_gma:enabled", true);
        ConfigFlag.forBoolean("gads:referesh_rate_limit", false);
        trustlessTokenTimeoutMillis = ConfigFlag.forLong("gads:timeout_for_trustless_token:millis", 2000L);
        ConfigFlag.forBoolean("gads:token_anonymization:enabled", true);
        // 10800000 ms is three hours.
        ConfigFlag.forLong("gads:cached_token:ttl_millis", 10800000L);
    }
}
