/*
 * Groups a supplied map with a new empty list and an insertion-ordered set; the plain set field is
 * not set by the constructor and starts null.
 */
package io.privonor.wave;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SubscriptionState {
  public final Map map;
  public final ArrayList list;
  public final LinkedHashSet linkedSet;
  public Set set;

  public SubscriptionState(Map map) {
    this.map = map;
    this.list = new ArrayList();
    this.linkedSet = new LinkedHashSet();
  }
}
