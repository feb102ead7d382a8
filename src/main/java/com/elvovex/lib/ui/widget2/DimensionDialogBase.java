/*
 * Abstract dimension dialog painter. KEY is one static DimensionKey shared by every
 * DimensionBinding's getKey, and subclasses supply the prefill and listener setup.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class DimensionDialogBase extends Painter {
  
  public static final Key KEY = new DimensionKey();

  protected DimensionDialogBase(Resolver context) {
    super(context);
  }

  public abstract void setSize(int width, int height);
  public abstract void setListener(DimensionCallback listener);

}
