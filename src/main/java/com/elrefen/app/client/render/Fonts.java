package com.elrefen.app.client.render;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.font.TextLayout;

/**
 * The game's fonts, as loaded into the sound bank's track slots.
 */
public final class Fonts {

	private Fonts() {
	}

	/** The small digit font. */
	public static TextLayout getLabelFont() {
		return SoundBank.getLabelFont();
	}

}
