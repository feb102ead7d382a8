/*
 * Receives the result of a purchase started by ApplyListener and follows it with a second billing
 * call on the same item: true detaches it and false attaches it. ApplyTaskCallback handles the
 * result of that call. A failed purchase refreshes the progress field, shows the error and
 * re-enables the Apply button.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.a.task.TaskException;

class ApplyTask extends ThreadedCallback {
  
  final ApplyListener owner;
  final TextField progress;
  final Product2 bargain;
  
  ApplyTask(ApplyListener owner, TextField progress, Product2 bargain) {
    this.owner = owner;
    this.progress = progress;
    this.bargain = bargain;
  }
  
  @Override
  public void doSuccess(Object result) {
    // The result must be a Boolean; a null result would throw when it is unboxed in handleResult.
    final Boolean purchased = (Boolean)result;
    this.handleResult(purchased);
  }
  
  @Override
  public void doProgress(float progress) {
    // none
  }
  
  public void handleResult(final Boolean purchased) {
    ThreadedListener listener = new ApplyTaskCallback(this);
    if (purchased) {
      this.owner.owner.bargain.detach(listener, this.bargain);
    } else {
      this.owner.owner.bargain.attach(listener, this.bargain);
    }
  }
  
  @Override
  public void doError(TaskException error) {
    this.progress.refresh();
    Ui.showError(error);
    this.owner.owner.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
  }
  
}
