package io.privonor.wave;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Receives the second binder the bound service sends back through a callback (transaction 1) and
 * hands it to the thread waiting on binders.
 */
public final class SecondaryBinderHolder extends Binder {
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(IpcConstants.SECONDARY_CALLBACK_DESCRIPTOR);
        // A status code comes first, then the binder.
        data.readInt();
        IBinder binder = data.readStrongBinder();
        if (binder != null) {
            binders.offer(binder);
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
