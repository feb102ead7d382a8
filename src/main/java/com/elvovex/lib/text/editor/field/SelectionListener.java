/*
 * Callback that ToggleGroup runs after its selected index actually changes.
 */
package com.elvovex.lib.text.editor.field;

public interface SelectionListener {

	public void onSelectionChanged();
	
}
