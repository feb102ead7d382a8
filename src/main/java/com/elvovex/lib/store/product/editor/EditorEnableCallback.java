/*
 * Set as the Viewer's listener; when the Viewer calls it, the Apply button at index 0 becomes
 * enabled and highlighted.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class EditorEnableCallback implements Callback {
  
  final BargainEditor owner;
  
  EditorEnableCallback(BargainEditor owner) {
    this.owner = owner;
  }
  
  @Override
  public void execute() {
    this.owner.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
  }

}
