package io.privonor.wave;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The store's install referrer service: given the app's package name, answers with its referrer.
 */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
