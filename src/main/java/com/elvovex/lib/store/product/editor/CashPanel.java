/*
 * Holds one Product2 and an ItemHandler and drives a Display that shows the item. The constructors
 * resolve the Display from DelegatingView.registry when none is given, push the item and subtitle
 * into it, disable it and register a CashPanelCallback, so the display's confirm and cancel become
 * addItem and removeItem on the handler.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class CashPanel extends DelegatingView {
  
  /**
   * Package-private so CashPanelCallback can read it; it may stay null, which that callback
   * checks.
   */
  ItemHandler listener;
  Product2 item;
  private boolean enabled;
  
  @Override
  public ViewHost getDelegate() {
    return getPresenter();
  }

  
  public CashPanel() {
    // The registry result is cast to Display; anything else throws ClassCastException.
    this((Display) DelegatingView.registry.resolve(Display.factory));
  }

  public CashPanel(Product2 pItem, CharSequence pSubTitle) {
    this((Display) DelegatingView.registry.resolve(Display.factory),pItem,pSubTitle);
  }

  public CashPanel(Display pDisplay) {
    this(pDisplay, null);
  }

  public CashPanel(Display pDisplay, Product2 pItem) {
    this(pDisplay,pItem,null);
  }

  public CashPanel(Display pDisplay, Product2 pItem, CharSequence pSubTitle) {
    super(pDisplay);
    setItem(pItem,pSubTitle);
    setEnabled(false);
    pDisplay.setCallback(new CashPanelCallback(this));
  }

  public Display getPresenter() {
    return (Display) super.getDelegate();
  }

  public void setListener(ItemHandler pListener) {
    listener = pListener;
  }
  
  public void setItem(Product2 pItem, CharSequence pSubTitle) {
    item = pItem;
    getPresenter().setMessage(pItem,pSubTitle);
  }
  
  public void setEnabled(boolean pEnabled) {
    enabled = pEnabled;
    getPresenter().setEnabled(pEnabled);
  }
  
}
