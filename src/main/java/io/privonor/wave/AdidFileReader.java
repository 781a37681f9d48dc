/*
 * Reads an identifier string from a serialized object file in the app's private storage. It
 * returns null when the file is absent, holds no ActivityState, holds a blank value, or any step
 * throws. The collection config turns it on through adjIdEnabled.
 */
package io.privonor.wave;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class AdidFileReader extends AdUnitBase {
  public final ContextHolder2 contextHolder;

  public AdidFileReader(ContextHolder2 contextHolder) {
    super(IdentifierKeys.ADJ_ID, StorageConstants.storageKey1());
    this.contextHolder = contextHolder;
  }

  @Override
  public final String getName() {
    ContextHolder2 contextHolder = this.contextHolder;
    try {
      Context context = contextHolder.context;
      File fileStreamPath = context.getFileStreamPath(StorageConstants.STORAGE_KEY_4);
      // Checking for the file first lets a missing file return null instead of letting
      // openFileInput throw.
      if (fileStreamPath == null || !fileStreamPath.exists()) {
        return null;
      }
      FileInputStream input = contextHolder.context.openFileInput(StorageConstants.STORAGE_KEY_4);
      String adid = null;
      try {
        SafeObjectInputStream safeObjectInputStream = new SafeObjectInputStream(input);
        try {
          Object objReadObject = safeObjectInputStream.readObject();
          // Any other deserialized type leaves adid null instead of failing a cast.
          ActivityState activityState = objReadObject instanceof ActivityState ? (ActivityState) objReadObject : null;
          if (activityState != null) {
            adid = activityState.adid;
          }
        } catch (Throwable th) {
          // closeFinally closes the object stream, adding any close failure to th as suppressed,
          // before the rethrow; the outer catch then closes the file stream too.
          CloseableKt.closeFinally(safeObjectInputStream, th);
          throw th;
        }
        CloseableKt.closeFinally(safeObjectInputStream, null);
      } catch (Throwable th) {
        CloseableKt.closeFinally(input, th);
        throw th;
      }
      CloseableKt.closeFinally(input, null);
      if (adid == null || StringsKt.isBlank(adid)) {
        return null;
      }
      return adid;
    } catch (Throwable th) {
      AppLogger.instance.logTrace(LogTag.MMP, "adj adid read failed: ".concat(th.getClass().getSimpleName()));
      return null;
    }
  }

  @Override
  public final boolean matches(MmpCollectionConfig trackingEvent) {
    return trackingEvent.adjIdEnabled;
  }
}
