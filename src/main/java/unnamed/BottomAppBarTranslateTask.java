/*
 * A Runnable that, when run, sets the menu view's horizontal translation to the value the bar's C
 * method returns for the stored menu view, offset and animate flag.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarTranslateTask implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animate;

    public BottomAppBarTranslateTask(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        super();
        this.bar = bar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
        return;
    }

    @Override
    public final void run() {
        this.menuView.setTranslationX(this.bar.C(this.menuView, this.offset, this.animate));
    }
}
