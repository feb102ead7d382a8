package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.text.editor.field.UrlHandler;
import com.elvovex.lib.game.result.model.Row;

/**
 * Forwards a click on a row's link to the view's callback with that row's member.
 */
class RowClickHandler implements UrlHandler {

	// the owning view
	
	final PlayerResultView owner;
	
	
	// the row being clicked at
	
	final Row row;

	
	RowClickHandler(PlayerResultView panel, Row row) {
		this.owner = panel;
		this.row = row;
	}

	
	// implements callback
	
	/** Implements callback handler for clicked href links. */
	@Override
	public void open(String url) {
		// Throws NullPointerException if no callback has been set on the view.
		owner.callback.onSelect(row.getTarget());
	}
	
}
