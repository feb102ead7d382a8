package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.core.event.InputPrompt;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * This model shows the bargain editor for a product.
 * 
 */
public class BargainPurchase extends Presenter {
  
  /**
   * May be null. The forwarder checks for null before each call.
   */
  BargainPurchaseHandler listener;

  @Override
  public Painter getRegistry() {
    return getEditor();
  }
  
  /**
   * Creates this bargain purchase with the given billing service, the bargain and the product type
   * to be edited.
   */
  public BargainPurchase(final CashService purchase, Product2 bargain, Product type) {
    // Resolves the editor implementation through the default delegating view.
    this((BargainEditorBase)DelegatingView.RESOLVER.resolve(BargainEditorBase.factory), purchase, bargain, type);
  }

  public BargainPurchase(BargainEditorBase owner, final CashService purchase, Product2 bargain, Product type) {
    super(owner);
    // The forwarder is installed before setBargain so that no purchase can escape the listener.
    owner.setListener(new BargainPurchaseForwarder(this));
    owner.setBargain(purchase, bargain, type);
  }
  
  /**
   * The editor that allows you to select the product or edit individual details about the bargain.
   */
  public BargainEditorBase getEditor() {
    return (BargainEditorBase)super.getRegistry();
  }
  
  public void setListener(BargainPurchaseHandler listener) {
    this.listener = listener;
  }

  /**
   * Asks the user for a unique ID, then opens the editor with a new bargain under that ID.
   */
  public static void purchaseOnce(final BargainPurchaseHandler listener, final CashService purchase, final Product type) {
    // The suggested ID is the package name with dots turned into underscores, plus "_bargain_".
    // For example, "a.b" becomes "a_b_bargain_".
    String id = Services.getScreen().getSettings().getPackageName().replace(".", "_") + "_bargain_";
    InputPrompt.show(new BargainIdListener(type, listener, purchase), "Unique ID", id);
  }

  /**
   * The listener is set before show, so any purchase during display reaches it.
   */
  public static void show(BargainPurchaseHandler listener, CashService purchase, Product2 bargain, Product type) {
    BargainPurchase purchaseDialog = new BargainPurchase(purchase, bargain, type);
    purchaseDialog.setListener(listener);
    purchaseDialog.show();
  }
 
}
