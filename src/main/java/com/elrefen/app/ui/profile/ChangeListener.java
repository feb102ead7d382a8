package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Told when a step button of a SizedPanel has changed the amount.
 */
public interface ChangeListener extends DropDownListener {

	void onAmountChanged();

	@Override
	default void onChanged() {
		onAmountChanged();
	}
}
