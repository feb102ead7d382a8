/*
 * Close-button handler: hides the owner's results popup, then calls the owner's ResultsListener,
 * which setListener must already have set.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RefreshListener extends ButtonAdapter2 {

	final SearchResultsView owner;
	
	RefreshListener(SearchResultsView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.root.hide();
		owner.listener.onAction();
	}

}
