/*
 * Receives the result of loading the edited product. On success it subscribes or unsubscribes an
 * ApplyResultCallback for the product. On error it refreshes the progress field, shows the error
 * and re-enables Apply.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextField;

class ApplyCallback extends ThreadedCallback {

	final ApplyAction action;
	final TextField progress;
	final Product product;
	
	ApplyCallback(ApplyAction action, TextField progress, Product product) {
		this.action = action;
		this.progress = progress;
		this.product = product;
	}

	@Override
	public void doSuccess(Object result) {
		onApplied( (Boolean)result );
	}

	@Override
	public void doProgress(float value) {
		// nothing to do...
	}

	/**
	 * True unsubscribes and false subscribes the same new ApplyResultCallback, whose doDone or
	 * doError ends the apply; the result must be a non-null Boolean, since it is unboxed here.
	 */
	public void onApplied(Boolean success) {
		// apply result callback...
		ApplyResultCallback resultCallback = new ApplyResultCallback(this);
		
		if (success) {
			action.editor.session.unsubscribe(resultCallback, product);
		} else {
			action.editor.session.subscribe(resultCallback, product);
		}
	}


	@Override
	public void doError(TaskException exception) {
		progress.refresh();
		
		Ui.showError(exception);
		
        // button state
		action.editor.window.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}

}
