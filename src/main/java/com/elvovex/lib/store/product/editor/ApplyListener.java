/*
 * Handles a choice in the editor dialog's button group. Choosing index 0, the Apply item, disables
 * Apply, creates a progress field and asks the owner's billing service to purchase the edited
 * item. An ApplyTask receives the outcome of that purchase.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;

class ApplyListener implements SelectGroupListener {
  
  final BargainEditor owner;
  
  ApplyListener(BargainEditor owner) {
    this.owner = owner;
  }
  
  @Override
  public void onSelect(int index) {
    if (index == 0)
      try {
        Product2 bargain = this.owner.editor.getItem();
        // Apply stays disabled while the purchase runs; ApplyTask or ApplyTaskCallback enable it
        // again only when an error is reported.
        this.owner.dialog.setItemState(0, ButtonState.DISABLED);
        TextField progress = TextField.create(Messages.translate("applyingDOT[i18n]: applying..."));
        this.owner.bargain.purchase(new ApplyTask(this, progress, bargain), bargain.toView());
      } catch (TaskException localTaskException) {
        Ui.showError(localTaskException);
      }
  }
  
  @Override
  public void update() {
    // none
  }
  
}
