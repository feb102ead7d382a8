/*
 * Draws the top edge of a frame from two pieces of the SoundBank.getCueSlot13() image: a middle
 * piece stretched to fill the width and a fixed 28-pixel piece on the right. Every size query
 * returns zero, so this view asks for no space of its own and its size comes from its parent.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.ui.layout.BaseLayout;
import com.elvovex.lib.boot.capture.TimedMedia;

final class BorderPainter extends BaseLayout {
	
	final NationInformationPanel owner;
	
	BorderPainter(NationInformationPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public int getRowHeight(int max) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getColumnWidth(int clientHeight) {
		return 0;
	}

	@Override
	public int getPreferredWidth() {
		return 0;
	}
	
	@Override
	public void paint(TimedMedia g) {
	    // With a width of 200, the middle piece starts at 22 and spans 150 pixels. It ends at 172,
	    // which is where the right piece starts.
	    int x = 0;
	    int w = getWidth();
		int t = 22;
		int wC = 2;
		int wR = 28;
		
	    // top-middle
	    g.drawImage(SoundBank.getCueSlot13(), x + t, 0, w - t - wR, 44, 111, 0, wC, 44);

	    // top-right
	    g.drawImage(SoundBank.getCueSlot13(), w - wR, 0, 28, 44, 113, 0, 28, 44);
	}

}
