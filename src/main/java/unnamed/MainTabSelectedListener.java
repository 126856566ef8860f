/*
 * Records the tab being left. When the first tab is selected after another tab, it posts a
 * DelayedSelectTask for this listener to the main thread two seconds later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.abc.barra.MainActivity;
import com.google.android.material.tabs.TabLayout;

public class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public TabLayout.Tab selectedTab;

    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // TabLayout dispatches onTabUnselected for the old tab before onTabSelected for the new
        // one, so selectedTab here is the tab just left.
        if (tab.getPosition() == 0 && this.selectedTab.getPosition() != 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DelayedSelectTask(this), 2000L);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.selectedTab = tab;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
