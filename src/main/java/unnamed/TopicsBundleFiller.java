/*
 * Writes the topics string and the atps value into an outgoing request's extras when the
 * TOPICS_SIGNALS flag reads true; responses are left untouched.
 */
package unnamed;

import android.text.TextUtils;

public final class TopicsBundleFiller implements SignalFiller {
    public final String topics;
    public final int atps;

    public TopicsBundleFiller(String topics, int atps, TopicsSignalSource source) {
        this.topics = topics;
        this.atps = atps;
    }

    @Override
    public final void applyToResponse(Object obj) {
    }

    @Override
    public final void applyToRequest(Object obj) {
        // Expects a RequestBundleHolder; any other argument throws ClassCastException.
        RequestBundleHolder holder = (RequestBundleHolder) obj;
        FlagDefinition flag = Flags.TOPICS_SIGNALS;
        if (((Boolean) FlagsHolder.instance.flagReader.getValue(flag)).booleanValue()) {
            String topics = this.topics;
            // TextUtils.isEmpty is true for null and for "", so neither is written.
            if (!TextUtils.isEmpty(topics)) {
                holder.extras.putString("topics", topics);
            }
            // Any other value is written, including 0 and negatives such as -2.
            int atps = this.atps;
            // -1 means no value is available.
            if (atps != -1) {
                holder.extras.putInt("atps", atps);
            }
        }
    }
}
