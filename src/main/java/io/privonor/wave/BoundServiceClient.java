/*
 * Fetches a string-and-integer result from a remote service in three blocking Binder steps.
 * fetchInfo resolves an Intent, binds to it and waits for the service binder.
 * requestSecondaryBinder then sends transaction 46 with a callback binder and waits for a second
 * binder, and requestInfo sends transaction 1 on that binder with a ResultBinder and waits for the
 * result. Each wait uses the same timeoutMs, so one call can block for roughly three timeouts plus
 * the Binder calls. Every failure gives null.
 */
package io.privonor.wave;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

public final class BoundServiceClient {

    public final Context context;

    public BoundServiceClient(Application application) {
        this.context = application;
    }

    public final StringIntPair fetchInfo(long timeoutMs) {
        Intent intent;
        try {
            Uri uri = new Uri.Builder().scheme("content").authority(IpcConstants.AUTHORITY).build();
            Bundle arg = new Bundle();
            arg.putString(IpcConstants.KEY_ACTION, IpcConstants.ACTION);
            ContentResolver resolver = context.getContentResolver();
            Bundle extra = null;
            Bundle res = resolver.call(uri, IpcConstants.METHOD, null, arg);

            // API 33 added the typed getParcelable(key, Class); older releases only offer the
            // untyped form.
            if (Build.VERSION.SDK_INT >= 33) {
                extra = res;
                intent = extra != null ? extra.getParcelable(IpcConstants.INTENT_KEY, Intent.class) : null;
            } else {
                if (res != null) {
                    intent = res.getParcelable(IpcConstants.INTENT_KEY);
                } else {
                    intent = null;
                }
            }
        } catch (Exception ignored) {
            intent = null;
        }

        if (intent == null) {
            intent = new Intent(IpcConstants.ACTION).setPackage(IpcConstants.PACKAGE);
        }

        BinderConnection connection = new BinderConnection();
        try {
            boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // An early return here still runs the finally block, so unbindService is attempted
            // even when binding failed.
            if (!bound) return null;

            IBinder service;
            try {
                // poll returns null once timeoutMs passes without BinderConnection handing over a
                // binder; an interrupt is treated the same way.
                service = (IBinder) connection.binders.poll(timeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
                service = null;
            }
            if (service == null) return null;

            IBinder secondary = requestSecondaryBinder(service, timeoutMs);
            if (secondary == null) return null;

            StringIntPair result = requestInfo(secondary, timeoutMs);
            return result;
        } catch (Exception ignored) {
            return null;
        } finally {
            try {
                // Unbinding can throw when nothing was bound, and that is swallowed so it cannot
                // replace the return value.
                context.unbindService(connection);
            } catch (Exception ignored) {
                // no-op
            }
        }
    }

    public final StringIntPair requestInfo(IBinder secondary, long timeoutMs) throws RemoteException {
        ResultBinder receiver = new ResultBinder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IpcConstants.SERVICE_DESCRIPTOR);
            // The 1 is a presence marker for the object written next, the same convention
            // ResultBinder reads on its own side.
            data.writeInt(1);
            // Passing 65535 leaves the four bytes just before start as a length slot, which is
            // patched once both fields are written.
            RequestParcelEncoder.writeFieldHeader(data, 20293, 65535);
            int start = data.dataPosition();
            RequestParcelEncoder.writeStringField(data, 1, context.getPackageName());
            RequestParcelEncoder.writeStringField(data, 2, null);
            int end = data.dataPosition();
            // Patch the object header with the length actually written.
            data.setDataPosition(start - 4);
            // Example: with start at 100 and end at 140, 40 is written at position 96, and the
            // position then returns to 140 so the binder goes after the object.
            data.writeInt(end - start);
            data.setDataPosition(end);
            // The service answers through this binder, not the reply Parcel, so the result is
            // taken from receiver.results below.
            data.writeStrongBinder(receiver);
            secondary.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }

        try {
            return receiver.results.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
            return null;
        }
    }

    /**
     * Writes four fields, three 4-byte ints holding 6, 300 and 0 and then the package name, and
     * patches the length the same way requestInfo does.
     */
    public final void writeRequestHeader(Parcel data) {
        RequestParcelEncoder.writeFieldHeader(data, 20293, 65535);
        int start = data.dataPosition();
        RequestParcelEncoder.writeFieldHeader(data, 1, 4);
        data.writeInt(6);
        RequestParcelEncoder.writeFieldHeader(data, 2, 4);
        data.writeInt(300);
        RequestParcelEncoder.writeFieldHeader(data, 3, 4);
        data.writeInt(0);
        RequestParcelEncoder.writeStringField(data, 4, context.getPackageName());
        int end = data.dataPosition();
        // Patch the object header with the length actually written.
        data.setDataPosition(start - 4);
        data.writeInt(end - start);
        data.setDataPosition(end);
    }

    public final IBinder requestSecondaryBinder(IBinder service, long timeoutMs) throws RemoteException {
        SecondaryBinderHolder receiver = new SecondaryBinderHolder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Token, callback binder, presence marker and object must follow in this order for
            // transaction 46.
            data.writeInterfaceToken(IpcConstants.SECONDARY_DESCRIPTOR);
            data.writeStrongBinder(receiver);
            data.writeInt(1);
            writeRequestHeader(data);
            service.transact(46, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }

        try {
            return (IBinder) receiver.binders.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
            return null;
        }
    }
}
