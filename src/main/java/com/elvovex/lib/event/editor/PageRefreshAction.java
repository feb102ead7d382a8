/*
 * Drop-down listener that forwards each change to the owning EventEditPanel's listener through
 * onTrigger.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

class PageRefreshAction implements DropDownListener {

	final EventEditPanel owner;
	
	PageRefreshAction(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged() {
		owner.listener.onTrigger();
	}
	
}
