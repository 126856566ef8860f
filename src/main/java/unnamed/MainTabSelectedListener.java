package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.abc.barra.MainActivity;
import com.google.android.material.tabs.TabLayout;

public class MainTabSelectedListener implements com.google.android.material.tabs.c {
    public TabLayout.d selectedTab;

    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        super();
        this.activity = activity;
        return;
    }

    @Override
    public final void b(TabLayout.d tab) {
        if (tab.d == 0 && this.selectedTab.d != 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DelayedSelectTask(this), 2000L);
        }
    }

    @Override
    public final void a(TabLayout.d tab) {
        this.selectedTab = tab;
        return;
    }
}
