package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.base.ui.view.component.Action;

/**
 * Reports each change of the coin value as a change to the editor.
 */
class CoinChangeListener implements Action {

	final ProductEditor2 editor;
	
	CoinChangeListener(ProductEditor2 editor) {
		this.editor = editor;
	}

	@Override
	public void perform() {
		editor.triggerListener.changed();
	}

}
