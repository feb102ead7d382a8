/*
 * Abstract offset dialog painter. KEY is a single static OffsetKey, and subclasses receive the
 * OffsetDialogListener that Apply reports to.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class OffsetDialogBase extends Painter {
  
  public static final Key KEY = new OffsetKey();

  protected OffsetDialogBase(Resolver context) {
    super(context);
  }

  public abstract void setListener(OffsetDialogListener listener);

}
