/*
 * Labels coin values for the coin menu. Zero is shown as "n/a" and any other value as plain
 * decimal text, so 25 becomes "25".
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.IntFormatter;

class CoinLabelFormatter implements IntFormatter {

	final ProductFormEditor editor;
	
	CoinLabelFormatter(ProductFormEditor editor) {
		this.editor = editor;
	}

	@Override
	public CharSequence format(int i) {
		return (i == 0) ? "n/a" : String.valueOf(i);
	}

}
