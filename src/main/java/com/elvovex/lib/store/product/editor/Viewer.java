/*
 * Wraps a BargainComponent delegate, passing it the cash service and the product and bargain pair,
 * and reading the resulting item back. The constructor wires a ViewerListener so the component's
 * close event reaches whatever Callback is later set through setListener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.Product2;

public class Viewer extends DelegatingView {

  Callback listener;
  
  public Viewer() {
    // Looks up the controller in the shared registry under the BargainComponent.factory key.
    this((BargainComponent) DelegatingView.registry.resolve(BargainComponent.factory));
  }
  
  public Viewer(BargainComponent controller) {
    // Hands null cash, product and bargain to the controller through setPurchase and setBargain.
    this(controller, null, null, null);
  }
  
  public Viewer(BargainComponent controller, CashService cash, Product2 product, Product bargain) {
    super(controller);
    
    controller.setCallback(new ViewerListener(this));

    setIcon(cash);
    show(product, bargain);
  }

  public BargainComponent getController() {
    return (BargainComponent) super.getDelegate();
  }

  public void setListener(Callback listener) {
    this.listener = listener;
  }
  
  public void setIcon(CashService cash) {
    getController().setPurchase(cash);
  }

  public Product2 getItem() throws TaskException {
    return getController().getBargain();
  }

  public void show(Product2 product, Product bargain) {
    getController().setBargain(product, bargain);
  }

}
