/*
 * Builds, once at class initialization, a single shared EncoderConfig that maps each logging type,
 * this class included, to its encoder singleton.
 */
package unnamed;

import java.util.HashMap;

public abstract class AnalyticsRegistry {
    public abstract LogRequest getLogger();

    public static final EncoderConfig registry;

    static {
        EncoderConfig.Builder builder = new EncoderConfig.Builder();
        builder.register(AnalyticsRegistry.class, LogEncoders.BatchedLogRequests.INSTANCE);
        builder.register(LogRequest.class, LogEncoders.LogRequests.INSTANCE);
        builder.register(ClientDescriptor.class, LogEncoders.ClientDescriptors.INSTANCE);
        builder.register(LogEvent.class, LogEncoders.LogEvents.INSTANCE);
        builder.register(EventContext.class, LogEncoders.EventContexts.INSTANCE);
        builder.register(DeviceDescriptor.class, LogEncoders.DeviceDescriptors.INSTANCE);
        builder.register(NetworkDescriptor.class, LogEncoders.NetworkDescriptors.INSTANCE);
        // The builder's maps are copied into new HashMaps, so registry keeps its own maps apart
        // from the builder.
        registry = new EncoderConfig(new HashMap<>(builder.objectEncoders), new HashMap<>(builder.valueEncoders), builder.fallbackEncoder);
    }

    private AnalyticsRegistry() {
    }
}
