/*
 * Holds an app context source beside an empty, insertion-ordered observer set that drops
 * duplicates.
 */
package io.privonor.wave;

import java.util.LinkedHashSet;

public final class ObserverRegistry {
  public final AppContextHolder source;
  public final LinkedHashSet observers;

  public ObserverRegistry(AppContextHolder appContextHolder) {
    this.source = appContextHolder;
    this.observers = new LinkedHashSet();
  }
}
