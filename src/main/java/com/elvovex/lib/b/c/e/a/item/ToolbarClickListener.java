/*
 * Close-button handler for PageDetailView: calls the owner's PageListener, which setListener must
 * have set before the click.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ToolbarClickListener extends ButtonAdapter2 {

	final PageDetailView owner;
	
	ToolbarClickListener(PageDetailView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.listener.onAction();
	}
	
}
