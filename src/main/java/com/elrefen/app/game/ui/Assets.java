package com.elrefen.app.game.ui;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.TextLayout;

/**
 * The unit overlays the board renderer (map.render.BattleMotion) draws, read from the media that
 * MapLoadScreen loads into SoundBank. The loaded set has no busy or tools animation, so those two
 * are null and the renderer draws no such icon.
 */
public final class Assets {

	private Assets() {
	}

	/** The spinning busy icon, nine 32 px frames; not in the loaded set. */
	public static Scalable getBusyIcon() {
		return null;
	}

	/** The spinning tools icon, nine 32 px frames; not in the loaded set. */
	public static Scalable getToolsIcon() {
		return null;
	}

	/** The pulsing marker over the player's units in battle (the unit marker image). */
	public static Scalable getTargetMarker() {
		return SoundBank.markerImage();
	}

	/** The battle badge (mod_image_rnd_unit_hud_battle, cue slot 79). */
	public static Scalable getBattleBadge() {
		return SoundBank.getCueSlot79();
	}

	/** The small text font (track slot 3). */
	public static TextLayout getSmallFont() {
		return SoundBank.getTrackSlot3();
	}
}
