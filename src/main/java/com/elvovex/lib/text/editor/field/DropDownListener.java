/*
 * Callback a DropDownList fires when an item gets selected.
 */
package com.elvovex.lib.text.editor.field;

public interface DropDownListener {
	void onChanged();
}
