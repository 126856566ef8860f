/*
 * Creates a LogDispatcher over a ContextLogSink. Before returning it, it dispatches one
 * ClientInfoRecord that combines the client config, package name, session id and a VersionMessage
 * built from AppSettings. Each get call builds a new dispatcher and sends a new record.
 */
package unnamed;

import android.content.Context;

public final class LoggerProviderFactory implements Supplier {
    public final Provider contextProvider;
    public final Provider settingsProvider;
    public final Provider configProvider;
    public final Provider sessionIdProvider;
    public final Provider packageNameProvider;

    public LoggerProviderFactory(Provider contextProvider, Provider packageNameProvider, Provider settingsProvider, Provider configProvider, Provider sessionIdProvider) {
        this.contextProvider = contextProvider;
        this.packageNameProvider = packageNameProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        // The package name comes from the context inside packageNameProvider, which must be a
        // PackageContextFactory whose contextProvider is a ContextProvider.
        String packageName = ((ContextProvider) ((PackageContextFactory) this.packageNameProvider).contextProvider).getContext().getPackageName();
        CommonUtils.checkNotNull(packageName);
        AppSettings port = ((AppSettingsFactory) this.settingsProvider).provideSettings();
        ClientConfig config = (ClientConfig) this.configProvider.get();
        String sessionId = (String) this.sessionIdProvider.get();
        LogDispatcher responseLogger = new LogDispatcher(new ContextLogSink(context));
        MessageBuilder metrics = VersionMessage.newBuilder();
        int portNumber = port.apkVersion;
        // copyOnWrite is called before every setter on metrics.instance; keep that pairing for any
        // field added.
        metrics.copyOnWrite();
        VersionMessage.setApkVersion((VersionMessage) metrics.instance, portNumber);
        int port3 = port.clientVersion;
        metrics.copyOnWrite();
        VersionMessage.setClientVersion((VersionMessage) metrics.instance, port3);
        // The build type is 0 when isClientBuild is true and 2 when it is false.
        int tls = true != port.isClientBuild ? 2 : 0;
        metrics.copyOnWrite();
        VersionMessage.setBuildType((VersionMessage) metrics.instance, tls);
        VersionMessage httpMetric = (VersionMessage) metrics.build();
        ClientInfoRecord record = new ClientInfoRecord(config, packageName, httpMetric, sessionId);
        responseLogger.dispatch(record);
        return responseLogger;
    }
}
