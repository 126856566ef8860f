/*
 * Sends an ad request URL for a given attempt number, either now or after a delay, and chains a
 * retry fallback onto the result. Once the attempt number passes the configured maximum, the
 * request is not sent. It is written to the buffer store if one exists and buffering is on;
 * otherwise it is reported as a retriable failure. Every path returns a PendingResult, so callers
 * chain on it rather than block.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AdRequestDispatcher {
    public final DispatchConfig config;
    public final AdRequester adRequester;
    public final ListeningExecutor executor;
    public final RequestBuffer bufferStore;

    public AdRequestDispatcher(DispatchConfig dispatchConfig, AdRequester requester, ListeningExecutor listeningExecutor, RequestBuffer requestBuffer) {
        this.config = dispatchConfig;
        this.adRequester = requester;
        this.executor = listeningExecutor;
        this.bufferStore = requestBuffer;
    }

    public final PendingResult dispatchRequest(int i, String str, long j) {
        String str2;
        // Example: with getMaxAttempts() of 3, attempts 1 through 3 are sent and attempt 4 takes
        // the buffer path.
        if (i > this.config.getMaxAttempts()) {
            RequestBuffer buffer = this.bufferStore;
            if (buffer == null || !this.config.isBufferingEnabled()) {
                return FutureUtils.immediateFuture(DispatchOutcome.RETRIABLE_FAILURE);
            }

            // The buffered record keeps the current wall-clock time and the URL as passed in,
            // without any attempt parameter.
            BufferedRequest bufferedRequest = new BufferedRequest(System.currentTimeMillis(), "", str, 2);
            BufferStore store = buffer.store;
            // The insert runs on the store's own executor, so BUFFERED is returned without waiting
            // for the write.
            store.execute(new BufferInsertTask(store, bufferedRequest));
            return FutureUtils.immediateFuture(DispatchOutcome.BUFFERED);
        }

        RetryFallback retryFallback;
        str2 = str;
        // When the flag is on, the attempt number becomes the first query parameter: for attempt
        // 2, a URL with query x=1 becomes one ending in ?pa=2&x=1.
        if (((Boolean) FlagConfig.instance.values.get(Flags.ADD_ATTEMPT_QUERY_PARAM)).booleanValue()) {
            Uri parse = Uri.parse(str);
            String encodedQuery = parse.getEncodedQuery();
            Uri.Builder clearQuery = parse.buildUpon().clearQuery();
            clearQuery.appendQueryParameter("pa", Integer.toString(i));
            Uri build = clearQuery.build();
            String toString = String.valueOf(build);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(toString);
            if (encodedQuery != null) {
                stringBuilder.append("&");
                stringBuilder.append(encodedQuery);
            }

            str2 = stringBuilder.toString();
        }
        // The fallback gets the attempt number, the delay and the URL without the pa parameter.
        retryFallback = new RetryFallback(this, i, j, str);
        // A zero delay submits the request at once; any other value schedules it j milliseconds
        // ahead on the scheduler.
        if (j == 0) {
            AbstractListeningExecutor listeningExecutor = (AbstractListeningExecutor) this.executor;
            ImmediateRequestTask requestTask = new ImmediateRequestTask(this, str2);
            PendingResult result = listeningExecutor.submit(requestTask);
            return FutureUtils.chainAsync(result, retryFallback, this.executor);
        }
        ListeningExecutor delayExecutor = this.executor;
        DelayedRequestTask delayedTask = new DelayedRequestTask(this, str2);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ScheduledListeningExecutor scheduledExecutor = (ScheduledListeningExecutor) delayExecutor;
        // The task is wrapped so that the scheduled job and the returned future share one result,
        // and it is paired with its ScheduledFuture below.
        TrustedFutureTask futureTask = new TrustedFutureTask(delayedTask);

        ScheduledFuture schedule = scheduledExecutor.scheduler.schedule(futureTask, j, timeUnit);
        return FutureUtils.chainAsync(new ScheduledFutureWrapper(futureTask, schedule), retryFallback, scheduledExecutor);
    }
}
