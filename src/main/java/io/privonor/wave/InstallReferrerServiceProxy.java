/*
 * Binder client proxy for the store's install-referrer service: getInstallReferrer marshals a
 * Bundle, makes a blocking call with transaction code 1 and unmarshals the Bundle in the reply.
 */
package io.privonor.wave;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService {
  public final IBinder remote;

  public InstallReferrerServiceProxy(IBinder iBinder) {
    this.remote = iBinder;
  }

  public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      // The 1 marks a non-null Bundle to follow, the same marker the reply is read with below.
      data.writeInt(1);
      bundle.writeToParcel(data, 0);
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the service wrote into the reply before the payload is read.
      reply.readException();
      return reply.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(reply) : null;
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }
}
