/*
 * Animator listener that applies a stored visibility value unless markHidden has been called; once
 * marked, applyVisibility does nothing for this instance. show always sets visibility 0, which is
 * View.VISIBLE.
 */
package unnamed;

public class VisibilityTransition extends AnimatorListenerBase {
    public final androidx.appcompat.widget.d view;
    public final int visibility;
    public boolean hidden = false;

    public VisibilityTransition(androidx.appcompat.widget.d view, int i) {
        this.view = view;
        this.visibility = i;
    }

    @Override
    public final void applyVisibility() {
        if (!this.hidden) {
            this.view.a.setVisibility(this.visibility);
        }
    }

    @Override
    public final void markHidden() {
        this.hidden = true;
    }

    @Override
    public final void show() {
        this.view.a.setVisibility(0);
    }
}
