package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;

/**
 * A null array means cancelled.
 */
public interface SelectionListener {

  /** A callback on selecting files (or null when canceled). */
  public void onSelect(Handle[] target);
 
}
