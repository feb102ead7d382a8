/*
 * Drop-down listener that forwards each change to the owning EventEditPanel's listener through
 * onTrigger.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

class PageShowAction implements DropDownListener {

	final EventEditPanel owner;
	
	PageShowAction(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged() {
		owner.listener.onTrigger();
	}
	
}
