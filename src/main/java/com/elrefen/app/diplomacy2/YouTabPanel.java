/*
 * Draws a fixed 49 by 33 tab for a MessagePanel with a translated "you" label written sideways.
 * Both hint-based size methods ignore their hints and return the preferred sizes.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.BaseLayout;

class YouTabPanel extends BaseLayout {
	
	final MessagePanel owner;
	private String youText;
	
	YouTabPanel(MessagePanel owner) {
		this.owner = owner;
		this.youText = Messages.translate("you[i18n]: you");
	}
	
	@Override
	public int getPreferredWidth() {
		return 49;
	}

	@Override
	public int getColumnWidth(int hintHeight) {
		return getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		return 33;
	}

	@Override
	public int getRowHeight(int hintWidth) {
		return getPreferredHeight();
	}
	
	@Override
	public void draw(TimedMedia media) {
		final int w = getWidth();
		final int h = getHeight();
		
		// draw background
		media.fillRect(0.0F, -5.0F, w, h + 10, 285212671);
		
		// draw shade
		media.drawShade(w/2, -5.0F, w/2, h + 5, 553648127);

		// draw text, rotated by 3/2 pi
		media.rotate(4.712389F);
		SoundBank.getTrackSlot2().drawText(media, youText, -1056964609, Alignment.CENTRED, Alignment.POPULAR, -h, 27, h, w);
		// Resetting undoes the rotation, so later drawing on the same media is not turned.
		media.resetTransform();
	}

}
