package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Product2;

/** Abstract view of an item, created through its delegate {@link #factory}. */
public abstract class Display extends ViewHost {

  /**
   * One shared key for every display; bindings resolve views through it.
   */
  public final static Key factory = new DisplayFactory();
  
  protected Display(Resolver resolver) {
    super(resolver);
  }

  // show a message for the given item
  public abstract void setMessage(Product2 item, CharSequence message);

  /**
   * Turns input on or off for the whole display.
   */
  public abstract void setEnabled(boolean enabled);

  // --- events ---
  
  public abstract void setCallback(DisplayCallback callback);
  
}
