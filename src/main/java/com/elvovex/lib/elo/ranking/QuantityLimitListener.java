/*
 * Forwards drop-down change events to whatever listener the owning QuantityLimitPanel holds at
 * that moment. It does nothing while none is set.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.text.editor.field.DropDownListener;

class QuantityLimitListener implements DropDownListener {
	
	final QuantityLimitPanel panel;

	QuantityLimitListener(QuantityLimitPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onChanged() {
		if (panel.listener != null) {
			panel.listener.onChanged();
		}
	}
	
}
