/*
 * Produces the topics signal for an ad request. fetch passes through a chain of gates: a flag,
 * stored consent and its expiry, an optional request setting, minimum version and SDK levels, and
 * an optional package allowlist. Each failed gate yields an empty TopicsSignal at once. When every
 * gate passes, the topics client is queried under a flag-driven timeout, the response is mapped on
 * taskExecutor, and any failure goes to TopicsErrorFallback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TopicsSignalSource implements SignalSource {
    public final ResultExecutor taskExecutor;
    public final Context appContext;
    public final ConsentInfo topicsBridge;

    public final ScheduledExecutorService scheduler;

    public final TopicsClient topicsManager;

    public final ConsentStore consentStore;

    public final AdConfig adConfig;

    public TopicsSignalSource(ConsentInfo topicsBridge, Context appContext, ResultExecutor taskExecutor, ScheduledExecutorService scheduler, TopicsClient topicsManager, ConsentStore consentStore, AdConfig adConfig) {
        this.topicsBridge = topicsBridge;
        this.appContext = appContext;
        this.taskExecutor = taskExecutor;
        this.scheduler = scheduler;
        this.topicsManager = topicsManager;
        this.consentStore = consentStore;
        this.adConfig = adConfig;
    }

    @Override
    public final int getType() {
        return 56;
    }

    @Override
    public final ListenableResult fetch() {
        final BooleanFlag enabledFlag = Flags.topicsEnabled;
        final FlagConfig config = FlagConfig.instance;
        if ((Boolean) config.store.get(enabledFlag)) {
            final ConsentPreferences bridge = (ConsentPreferences) topicsBridge;
            // Preferences are loaded first and then read under the bridge's lock, so the expiry
            // and the permission are read together.
            bridge.ensureLoaded();
            boolean canQueryTopics = false;
            synchronized (bridge.lock) {
                final SharedPreferences prefs = bridge.preferences;
                // Consent only counts while it has not expired.
                if (prefs != null && prefs.getLong("topics_consent_expiry_time_ms", 0L) >= System.currentTimeMillis()) {
                    // Even with an unexpired consent, the stored flag must allow personalization
                    // and the bridge must not be blocking it.
                    canQueryTopics = bridge.preferences.getBoolean("is_topics_ad_personalization_allowed", false) && !bridge.personalizationBlocked;
                }
            }
            if (canQueryTopics) {
                final BooleanFlag settingCheckFlag = Flags.checkTopicsSetting;
                // When this flag is on, a DISABLED topics setting in the request config ends the
                // fetch with an empty signal.
                if ((Boolean) config.store.get(settingCheckFlag)) {
                    final ConsentStore consentStore = this.consentStore;
                    final int disabledState = PrivacyConfig.Setting.DISABLED.value;
                    if (consentStore.requestConfig.topicsSetting == disabledState) {
                        return FutureUtils.immediate(new TopicsSignal("", -1, null));
                    }
                }
                // The ad config version and the device SDK must both reach their flag minimums; if
                // either falls short, control falls through to the empty signal at the end.
                if (adConfig.version >= ((Integer) config.store.get(Flags.topicsMinVersion)).intValue() && Build.VERSION.SDK_INT >= ((Integer) config.store.get(Flags.topicsMinSdk)).intValue()) {
                    final BooleanFlag packageFlag = Flags.topicsAllowlistEnabled;
                    if ((Boolean) config.store.get(packageFlag)) {
                        final StringFlag allowlistFlag = Flags.topicsAllowlist;
                        final String allowlist = (String) config.store.get(allowlistFlag);
                        // Package names are matched exactly after a split on commas, with no
                        // trimming. The allowlist "a.b,c.d" admits c.d, but "a.b, c.d" does not.
                        // An empty allowlist blocks every package.
                        if (TextUtils.isEmpty(allowlist) || !Arrays.asList(allowlist.split(",")).contains(appContext.getPackageName())) {
                            return FutureUtils.immediate(new TopicsSignal("", -1, null));
                        }
                    }

                    ListenableResult topicsResult;
                    try {
                        final ListenableResult topics = topicsManager.getTopics(false);
                        final IntFlag timeoutFlag = Flags.topicsTimeoutMs;
                        // A synchronous throw from getTopics becomes a FailedResult, so it reaches
                        // the same fallback as an asynchronous failure.
                        topicsResult = FutureUtils.withTimeout(topics, ((Integer) config.store.get(timeoutFlag)).intValue(), TimeUnit.MILLISECONDS, scheduler);
                    } catch (final Exception e) {
                        topicsResult = new FailedResult(e);
                    }
                    final FluentResult fluentResult = FluentResult.from(topicsResult);
                    final TopicsResponseMapper responseMapper = new TopicsResponseMapper();
                    final ResultExecutor taskExecutor = this.taskExecutor;
                    // Mapping and error handling run on taskExecutor, and any Throwable, including
                    // a timeout, is passed to TopicsErrorFallback.
                    final ChainedFuture chained = FutureUtils.catching(FutureUtils.transform(fluentResult, responseMapper, taskExecutor), Throwable.class, new TopicsErrorFallback(this), taskExecutor);
                    final IntFlag timeoutFlag = Flags.topicsTimeoutMs;
                    final long timeoutMs2 = ((Integer) FlagConfig.instance.store.get(timeoutFlag)).intValue();
                    final ScheduledExecutorService scheduler = this.scheduler;
                    final TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                    // An unfinished chain gets a second timeout of the same length, which also
                    // covers the mapping step; a finished chain is returned as it is.
                    if (!chained.isDone()) {
                        return TimeoutResult.create(chained, timeoutMs2, timeUnit2, scheduler);
                    } else {
                        return chained;
                    }
                }
            }
        }
        // Empty signal when topics are disabled, not permitted or not supported.
        return FutureUtils.immediate(new TopicsSignal("", -1, null));
    }
}
