/*
 * Callback that ignores its source and does nothing on completion or on any error code.
 */
package unnamed;

public final class ErrorCallbackHandler extends CallbackBase {
    public ErrorCallbackHandler(CallbackSource source) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(int i) {
    }
}
