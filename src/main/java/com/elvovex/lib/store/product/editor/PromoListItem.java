/*
 * Single-line editor built from a feed and a count, holding a reference to its ProductSearchView.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.ui.event.listener.Feed;

class PromoListItem extends LineEditor {

    final ProductSearchView owner;
	
    PromoListItem(ProductSearchView owner, Feed feed, int count) {
		super(feed, count);
		this.owner = owner;
	}

	@Override
	protected boolean isMultiLine() {
		return false;
	}

}
