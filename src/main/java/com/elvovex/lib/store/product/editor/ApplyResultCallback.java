/*
 * Finishes an apply once the subscribe or unsubscribe call reports back. doDone refreshes
 * progress, passes the product to the editor's selection listener and redraws the window. doError
 * shows the error and re-enables Apply.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class ApplyResultCallback extends ThreadedListener {

	private final ApplyCallback parent;
	
	ApplyResultCallback(ApplyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void doProgress(float value) {
		// nothing to do...
	}

	@Override
	public void doDone() {
		// The editor's listener must already have been set through setListener, as it is called
		// next.
		parent.progress.refresh();
		
		// done...
		parent.action.editor.listener.onProductChosen(parent.product);
		
		// refresh screen...
		parent.action.editor.window.refresh();
	}

	@Override
	public void doError(TaskException exception) {
		parent.progress.refresh();
		
		Ui.showError(exception);
		
        // button state
		parent.action.editor.window.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}

}
