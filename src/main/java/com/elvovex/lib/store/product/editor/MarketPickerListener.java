/*
 * Handles the answer from the special ID market dialog. Choice 0 (Create) maps the drop-down index
 * to its Store through the parallel markets list, adds a row for that store to the editor and
 * calls the close callback. The dialog is then closed whatever the choice.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;

import java.util.List;

class MarketPickerListener implements SelectGroupListener {
	final MarketPickerAction picker;
	final List markets;
	final DropDownList marketSelect;
	final SelectGroup dialog;

	MarketPickerListener(MarketPickerAction picker, List markets, DropDownList marketSelect, SelectGroup dialog) {
		this.picker = picker;
		this.markets = markets;
		this.marketSelect = marketSelect;
		this.dialog = dialog;
	}

	@Override
	public void onSelect(int choice) {
		if (choice == 0) {
			picker.editor.addSpecialId((Store)markets.get(marketSelect.getSelectedIndex()));
			picker.editor.callback.onClose();
		}
		dialog.close();
	}

	@Override
	public void update() {
	}
}
