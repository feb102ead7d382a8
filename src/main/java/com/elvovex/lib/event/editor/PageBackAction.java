/*
 * Toggle listener that forwards each toggle to the owning EventEditPanel's listener through
 * onTrigger.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class PageBackAction extends ToggleButtonAdapter {

	final EventEditPanel owner;
	
	PageBackAction(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onToggle() {
		owner.listener.onTrigger();
	}
	
}
