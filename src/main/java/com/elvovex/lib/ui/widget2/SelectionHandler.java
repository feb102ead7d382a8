package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;

/**
 * A null target means cancelled; an empty array may also arrive.
 */
public interface SelectionHandler {

  /** A callback on selecting files (or null when canceled). */
  public void onSelect(Handle[] target);
 
}
