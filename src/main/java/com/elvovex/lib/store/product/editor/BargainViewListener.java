/*
 * Turns a product editor change into a refresh of the BargainViewer's listener, if one is set.
 */
package com.elvovex.lib.store.product.editor;

class BargainViewListener implements ChangeListener {
  
  final BargainViewer owner;
  
  BargainViewListener(BargainViewer owner) {
    this.owner = owner;
  }

  @Override
  public void changed() {
    if (owner.listener != null) {
      owner.listener.refresh();
    }
  }

}
