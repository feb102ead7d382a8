/*
 * Declares getting and setting the Pict an object holds.
 */
package com.elvovex.lib.core.pict;

import com.elvovex.lib.pict.Pict;

public interface PictProvider {
  
  public Pict getPict();

  public void setPict(final Pict pict);
  
}
