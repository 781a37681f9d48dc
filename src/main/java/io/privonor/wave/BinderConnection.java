package io.privonor.wave;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Hands the binder of a bound service to the thread waiting on binders.
 */
public final class BinderConnection implements ServiceConnection {
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
