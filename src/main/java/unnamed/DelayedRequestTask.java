/*
 * Runnable that, when run, sends a frame offset event carrying the stored delay and request code
 * to the player's playback analytics.
 */
package unnamed;

public final class DelayedRequestTask implements Runnable {
    public final VideoEventDispatcher owner;
    public final long delayMillis;
    public final int requestCode;

    public DelayedRequestTask(VideoEventDispatcher owner,
                              long delayMillis,
                              int requestCode) {
        this.owner = owner;
        this.delayMillis = delayMillis;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        String str = SeekTableUtils.TAG;
        // The cast assumes owner.listener is a PlayerListenerAdapter; any other listener type
        // throws ClassCastException.
        PlaybackAnalytics analytics = ((PlayerListenerAdapter) owner.listener).player.analytics;
        // The event time comes from the period currently being read, and the same object is passed
        // both as the event time and inside the event.
        PlaybackEventTime eventTime = analytics.eventTimeFor(analytics.periodQueue.readingPeriod);
        analytics.sendEvent(eventTime, 1021, new FrameOffsetEvent(eventTime, delayMillis, requestCode));
    }
}
