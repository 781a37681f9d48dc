package com.google.android.finsky.externalreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands in for the Play Store's install referrer service (IGetInstallReferrerService): the binder
 * a bind to it returns. Transaction 1 (getInstallReferrer) answers with the referrer bundle it was
 * given (none when given null) and keeps the package name it was asked for and how often.
 */
public final class GetInstallReferrerServiceStandIn extends Binder {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    private final Bundle answer;
    public volatile String askedPackage;
    public volatile int calls;

    public GetInstallReferrerServiceStandIn(Bundle answer) {
        this.answer = answer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        askedPackage = request.getString("package_name");
        calls++;
        reply.writeNoException();
        if (answer == null) {
            reply.writeInt(0);
        } else {
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
        }
        return true;
    }
}
