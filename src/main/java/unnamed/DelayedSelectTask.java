/*
 * Reads the activity and the tab to restore from the listener that created it. launchPurchaseFlow
 * only starts an asynchronous query, so the tab is reselected right away.
 */
package unnamed;

import com.abc.barra.MainActivity;

/**
 * Runs 2 s after the "Premium" tab (tab 0) was chosen: opens the purchase and brings back the tab
 * the user came from.
 */
public class DelayedSelectTask implements Runnable {
    public final MainTabSelectedListener listener;

    public DelayedSelectTask(MainTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MainActivity.launchPurchaseFlow(this.listener.activity);
        this.listener.selectedTab.select();
    }
}
