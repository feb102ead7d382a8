/*
 * Handles the editor's Apply button. Selecting item 0 takes the edited product from the list and
 * disables the button. It then asks the editor's cash service session to load the product's info
 * with an ApplyCallback, which carries the follow-up steps.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;

class ApplyAction implements SelectGroupListener {

	final ProductEditorWindow editor;

	ApplyAction(ProductEditorWindow editor) {
		this.editor = editor;
	}

	@Override
	public void onSelect(int item) {
		// apply...
		if (item == 0) {
			applyProduct();
		}
	}

	@Override
	public void update() {
		// nothing to release
	}

	/**
	 * getComponent runs before the button is disabled, so if it throws a TaskException the error
	 * is shown and the button keeps its current state.
	 */
	private void applyProduct() {
		// get new data
		Product product;
		try {
			product = editor.list.getComponent();
	        
	        // button state
	        editor.window.setItemState(0, ButtonState.DISABLED);
			
			// progress...
			TextField progress = TextField.create(Messages.translate("applyingDOT[i18n]: applying..."));

			// apply product...
			editor.session.load(new ApplyCallback(this, progress, product), product.getInfo());
		} catch (TaskException exception) {
			// error handling..
			Ui.showError(exception);
		}
	}

}
