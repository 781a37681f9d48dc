/*
 * Every caller gets the id and scope fixed at construction. Play services instead works out the id
 * for the calling developer or app.
 */
package com.google.android.gms.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands in for the Play services app set id service (the binder its bind returns): transaction 46
 * of the service broker answers its callback with the app set binder; transaction 1 of that binder
 * answers its callback with the id and scope this stand-in was given.
 */
public final class AppSetServiceStandIn extends Binder {
    private static final String BROKER = "com.google.android.gms.common.internal.IGmsServiceBroker";
    private static final String BROKER_CALLBACK = "com.google.android.gms.common.internal.IGmsCallbacks";
    private static final String APP_SET = "com.google.android.gms.appset.internal.IAppSetService";
    private static final String APP_SET_CALLBACK = "com.google.android.gms.appset.internal.IAppSetIdCallback";

    private final String id;
    private final int scope;

    public AppSetServiceStandIn(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 46) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(BROKER);
        // Whatever follows the callback in the parcel is left unread, so the service that was
        // asked for is never checked.
        IBinder callback = data.readStrongBinder();
        reply.writeNoException();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(BROKER_CALLBACK);
            answer.writeInt(0);
            answer.writeStrongBinder(new AppSet());
            callback.transact(1, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }

    private final class AppSet extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(APP_SET);
            // The request object, then the callback binder.
            data.readInt();
            int header = data.readInt();
            int length = (header & 0xFFFF0000) == 0xFFFF0000 ? data.readInt() : (header >> 16) & 0xFFFF;
            data.setDataPosition(data.dataPosition() + length);
            IBinder callback = data.readStrongBinder();
            reply.writeNoException();
            Parcel answer = Parcel.obtain();
            try {
                answer.writeInterfaceToken(APP_SET_CALLBACK);
                answer.writeInt(0);
                answer.writeInt(1);
                answer.writeInt(0xFFFF0000 | 20293);
                int lengthAt = answer.dataPosition();
                answer.writeInt(0);
                int start = answer.dataPosition();
                answer.writeInt(0xFFFF0001);
                int idLengthAt = answer.dataPosition();
                answer.writeInt(0);
                int idStart = answer.dataPosition();
                answer.writeString(id);
                int idEnd = answer.dataPosition();
                answer.setDataPosition(idLengthAt);
                answer.writeInt(idEnd - idStart);
                answer.setDataPosition(idEnd);
                answer.writeInt((4 << 16) | 2);
                answer.writeInt(scope);
                int end = answer.dataPosition();
                answer.setDataPosition(lengthAt);
                answer.writeInt(end - start);
                answer.setDataPosition(end);
                callback.transact(1, answer, null, FLAG_ONEWAY);
            } finally {
                answer.recycle();
            }
            return true;
        }
    }
}
