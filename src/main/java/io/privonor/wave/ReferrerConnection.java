/*
 * Binds to the store app's install referrer service and reports the outcome through a
 * ReferrerResultListener. startConnection must come first, because it stores the listener that the
 * binding callbacks use. fetchReferrer works only while the service field set on connection is
 * non-null, and endConnection clears that field and unbinds.
 */
package io.privonor.wave;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * One connection to the store's install referrer service. The listener hears 0 once the service is
 * bound, or SERVICE_UNAVAILABLE when it can't be.
 */
public final class ReferrerConnection implements ServiceConnection {
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final String SERVICE_CLASS = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    public static final String SERVICE_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    public final Context context;
    /**
     * Volatile, so a proxy written by a binding callback is seen by a fetchReferrer running on
     * another thread.
     */
    public volatile InstallReferrerService service;
    private ReferrerResultListener listener;

    public ReferrerConnection(Context context) {
        this.context = context;
    }

    public final void startConnection(ReferrerResultListener listener) {
        this.listener = listener;
        Intent intent = new Intent(SERVICE_ACTION).setComponent(new ComponentName(STORE_PACKAGE, SERVICE_CLASS));
        boolean bound;
        try {
            // An exception from bindService counts the same as a false return, so the listener
            // still hears SERVICE_UNAVAILABLE.
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            bound = false;
        }
        if (!bound) {
            listener.onReferrerResult(SERVICE_UNAVAILABLE);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder gives no usable service, so the listener hears SERVICE_UNAVAILABLE and
        // service is left as it was.
        if (binder == null) {
            listener.onReferrerResult(SERVICE_UNAVAILABLE);
            return;
        }
        service = new InstallReferrerServiceProxy(binder);
        listener.onReferrerResult(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The system may reconnect later and call onServiceConnected again, which tells the
        // listener 0 a second time.
        service = null;
    }

    /** Throws when the service is gone or fails; the caller retries. */
    public final InstallReferrerData fetchReferrer() throws RemoteException {
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        // The request names this app's package. A key absent from the reply gives null for the
        // string and 0 for each long.
        Bundle result = service.getInstallReferrer(request);
        return new InstallReferrerData(result.getString("install_referrer"),
                result.getLong("referrer_click_timestamp_seconds"),
                result.getLong("install_begin_timestamp_seconds"));
    }

    public final void endConnection() {
        service = null;
        try {
            context.unbindService(this);
        } catch (Exception ignored) {
            // Not bound, or already unbound.
        }
    }
}
