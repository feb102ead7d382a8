/*
 * Previous-arrow handler: lowers the owner's pageIndex by one, then calls updatePaging to show
 * that page and reset both arrows.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class PreviousPageListener extends ButtonAdapter2 {

	final SearchResultsView owner;
	
	PreviousPageListener(SearchResultsView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.pageIndex--;
		owner.updatePaging();
	}

}
