/*
 * A button that draws a translucent fill under its normal painting and whose row height keeps the
 * aspect ratio of the given picture.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.ui.event.listener.ButtonModel;

class ContentListView extends Button2 {

	final PurchaseView owner;
	final Picture cellSize;

	ContentListView(PurchaseView owner, ButtonModel shape, Picture cellSize) {
		super(shape);

		this.owner = owner;
		this.cellSize = cellSize;
	}

	@Override
	public int getRowHeight(int inWidth) {
		// Scales the picture height to the width less 4 (2 on each side), then adds the 4 back.
		// Example: a 300 by 150 picture in a row 104 wide gives 150*100/300 + 4 = 54, using
		// integer division.
		return this.cellSize.getHeight2() * (inWidth - 2 - 2) / this.cellSize.getWidth2() + 2 + 2;
	}

	@Override
	public void paint(TimedMedia boot) {
		// Fills the full bounds first so the button's own painting lands on top.
		boot.fillRectTint(0, 0, getWidth(), getHeight(), 0x80000000);
		super.paint(boot);
	}

}
