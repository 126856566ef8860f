/*
 * Dismisses the host's current spinner view when run and does nothing if none is set; the field is
 * read at run time, not when the task is created.
 */
package unnamed;

public final class SpinnerDismissTask implements Runnable {
    public final SpinnerHost host;

    public SpinnerDismissTask(SpinnerHost host) {
        super();
        this.host = host;
    }

    @Override
    public final void run() {
        SpinnerView spinnerView = this.host.spinnerView;
        if (spinnerView != null) {
            spinnerView.dismiss();
        }
    }
}
