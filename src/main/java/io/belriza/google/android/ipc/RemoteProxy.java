/*
 * Base class for client-side binder proxies: a subclass gets a parcel from newRequest with the
 * interface token written, adds its arguments, and passes it to transact, which sends every call
 * as the first call code and returns the reply.
 */
package io.belriza.google.android.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

  private final IBinder binder;
  private final String descriptor;

  protected RemoteProxy(IBinder binder, String interfaceDescriptor) {
    this.binder = binder;
    this.descriptor = interfaceDescriptor;
  }

  protected final Parcel newRequest() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /**
   * The data parcel is always recycled here; on success the caller owns the returned reply and
   * must recycle it.
   */
  protected final Parcel transact(Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
      // Rethrows an exception the remote side wrote into the reply, so the reply is recycled
      // before it propagates.
      reply.readException();
    } catch (RuntimeException | RemoteException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
