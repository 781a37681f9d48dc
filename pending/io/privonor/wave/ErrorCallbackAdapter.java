/*
 * Forwards result callbacks to a wrapped listener, turning an ErrorInfo into a WaveError with code
 * 4 and a non-null message.
 */
package io.privonor.wave;

public final class ErrorCallbackAdapter implements ResultCallback {
    public final BaseCallback listener;

    public ErrorCallbackAdapter(AdCallback adCallback) {
        this.listener = adCallback;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        BaseCallback baseCallback = this.listener;
        String message = errorInfo.getMessage();
        // A null message becomes empty so WaveError always gets a string.
        if (message == null) {
            message = "";
        }
        ((ErrorAwareCallback) baseCallback).onError(new WaveError(message, errorInfo, 4));
    }

    @Override
    public void onSuccess() {
        ((ErrorAwareCallback) this.listener).onSuccess();
    }
}
