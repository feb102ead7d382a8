/*
 * Keeps the game's loaded media in static slots that any code in the process can read: sound
 * effects in a 20-entry array, images in a 90-entry array plus a separate frame array, five fonts
 * and four texture atlases in single fields, and a fixed set of music tracks. Loading code fills
 * the slots through the numbered setters, and views read them through the numbered getters or the
 * named accessors, several of which return the same slot. No getter checks anything, so a read
 * before the slot is set, or after releaseAll, gives null. The music fields do not depend on
 * loading, because each track looks up its file in the platform catalog only when a stream is
 * opened.
 */
package com.elrefen.app.sound;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.SpriteSheet;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;

/**
 * The game's loaded media, held process-wide: the sound effects (effect slots), the images (cue
 * slots), the fonts (track slots), the texture atlases the images are packed into (session
 * slots) and the music tracks of the game's events. MapLoadScreen creates the atlases and
 * SettingsApplier fills the other slots once loading has finished; releaseAll drops them again.
 * The named accessors read the slots under the names the views use; each slot holds the file
 * that MapLoadScreen hands to SettingsApplier at that slot's position.
 */
public final class SoundBank {

	// music of the game's events, resolved from the catalog when played
	public static final Data deathMusic = new Track("mod_music_death.mp3");
	/**
	 * Every track follows one naming scheme, mod_music_ then the event words then .mp3, and the
	 * name is the only key Track uses, so a new event track needs a catalog file of exactly that
	 * name.
	 */
	public static final Data diploAcceptMusic = new Track("mod_music_diplo_accept.mp3");
	public static final Data diploCancelMusic = new Track("mod_music_diplo_cancel.mp3");
	public static final Data diploRejectMusic = new Track("mod_music_diplo_reject.mp3");
	public static final Data diploWarEndMusic = new Track("mod_music_diplo_war_end.mp3");
	public static final Data diploWarNewMusic = new Track("mod_music_diplo_war_new.mp3");
	public static final Data eventCreateMusic = new Track("mod_music_event_create.mp3");
	public static final Data eventDroughtMusic = new Track("mod_music_event_drought.mp3");
	public static final Data eventGoalFailureMusic = new Track("mod_music_event_goal_failure.mp3");
	public static final Data eventGoalSuccessMusic = new Track("mod_music_event_goal_success.mp3");
	public static final Data eventMatterCashDecMusic = new Track("mod_music_event_matter_cash_dec.mp3");
	public static final Data eventMatterCashIncMusic = new Track("mod_music_event_matter_cash_inc.mp3");
	public static final Data eventMatterFoodDecMusic = new Track("mod_music_event_matter_food_dec.mp3");
	public static final Data eventMatterFoodIncMusic = new Track("mod_music_event_matter_food_inc.mp3");
	public static final Data eventMoraleDecMusic = new Track("mod_music_event_morale_dec.mp3");
	public static final Data eventMoraleIncMusic = new Track("mod_music_event_morale_inc.mp3");
	public static final Data eventResearchMusic = new Track("mod_music_event_research.mp3");
	public static final Data eventRevoltMusic = new Track("mod_music_event_revolt.mp3");
	public static final Data eventWeatherColderMusic = new Track("mod_music_event_weather_colder.mp3");
	public static final Data eventWeatherStormMusic = new Track("mod_music_event_weather_storm.mp3");
	public static final Data eventWeatherWarmerMusic = new Track("mod_music_event_weather_warmer.mp3");
	/**
	 * The order of these fields has no effect on playback, since each track is found by its own
	 * name and not by its position in the class.
	 */
	public static final Data inputElectionMusic = new Track("mod_music_input_election.mp3");
	public static final Data inputFestivalMusic = new Track("mod_music_input_festival.mp3");
	public static final Data queryAcceptMusic = new Track("mod_music_query_accept.mp3");
	public static final Data queryRejectMusic = new Track("mod_music_query_reject.mp3");
	public static final Data tradeAcceptMusic = new Track("mod_music_trade_accept.mp3");
	/**
	 * The track fields are final and shared, so every caller that plays an event gets the same
	 * Track object and the same lookup.
	 */
	public static final Data tradeRejectMusic = new Track("mod_music_trade_reject.mp3");

	// the texture atlases: Tile, TileExt, Rend and RendExt
	private static SpriteSheet sessionSound1, sessionSound2, sessionSound3, sessionSound4;
	// the fonts: large, normal and small text, then the small and the large digit font
	private static TextLayout trackSlot1, trackSlot2, trackSlot3, trackSlot4, trackSlot5;
	// the sound effects, numbered as SettingsApplier sets them
	private static final GainControl[] effectSlots = new GainControl[20];
	// the images, numbered as SettingsApplier sets them; slot 1 holds the menu track
	private static final Scalable[] cueSlots = new Scalable[90];
	// the three selection frames
	private static Scalable[] cueSlotArray;

	/**
	 * The only constructor is private and nothing in the class calls it, so all access goes
	 * through the static members.
	 */
	private SoundBank() {
	}

	/**
	 * Releases every loaded effect and image and clears all slots, so they read null until the
	 * next load sets them again.
	 */
	public static void releaseAll() {
		// Each non-null effect is released and its slot then set to null, so a second releaseAll
		// in a row finds nothing to release; index 0, which no setter writes, is skipped as null.
		for (int i = 0; i < effectSlots.length; i++) {
			if (effectSlots[i] != null) {
				effectSlots[i].release();
				effectSlots[i] = null;
			}
		}
		// The same pass over the 90 image slots; slot 1, written by setMenuTrack, is released here
		// like the numbered ones.
		for (int i = 0; i < cueSlots.length; i++) {
			if (cueSlots[i] != null) {
				cueSlots[i].release();
				cueSlots[i] = null;
			}
		}
		// The images in the frame array are released but its elements are not cleared; the field
		// itself is set to null, which is what makes getCueSlotArray return null afterwards.
		if (cueSlotArray != null) {
			for (int i = 0; i < cueSlotArray.length; i++) {
				if (cueSlotArray[i] != null) {
					cueSlotArray[i].release();
				}
			}
			cueSlotArray = null;
		}
		// Fonts get no release call, only their references are cleared, so every font getter
		// returns null until the fonts are set again.
		trackSlot1 = trackSlot2 = trackSlot3 = trackSlot4 = trackSlot5 = null;
		// Atlases are likewise only dropped; the order of these clears does not matter, since
		// nothing in this method reads the slots after clearing them.
		sessionSound1 = sessionSound2 = sessionSound3 = sessionSound4 = null;
	}

	// atlases: set with the track setters of the same number, read as session sounds

	public static void setTrackSlot1(SpriteSheet atlas) { sessionSound1 = atlas; }
	/**
	 * These setters share their names with the font setters and differ only in parameter type, so
	 * the argument type picks the field: a SpriteSheet goes to an atlas, a TextLayout to a font. A
	 * bare null argument would match both overloads and does not compile; cast it to one type.
	 */
	public static void setTrackSlot2(SpriteSheet atlas) { sessionSound2 = atlas; }
	public static void setTrackSlot3(SpriteSheet atlas) { sessionSound3 = atlas; }
	public static void setTrackSlot4(SpriteSheet atlas) { sessionSound4 = atlas; }
	/**
	 * Each getter returns whatever was last set, which is null before the atlases are created and
	 * again after releaseAll.
	 */
	public static SpriteSheet getSessionSound1() { return sessionSound1; }
	public static SpriteSheet getSessionSound2() { return sessionSound2; }
	/**
	 * Atlas 3 is read under three names, getSessionSound3, getStaticSound and getConnectorSound,
	 * so replacing it changes what all three return.
	 */
	public static SpriteSheet getSessionSound3() { return sessionSound3; }
	/**
	 * Atlas 4 is also read as getAnimationSound.
	 */
	public static SpriteSheet getSessionSound4() { return sessionSound4; }
	/** The atlas of the static unit images (Rend). */
	public static SpriteSheet getStaticSound() { return sessionSound3; }
	/** The atlas of the unit animations (RendExt). */
	public static SpriteSheet getAnimationSound() { return sessionSound4; }
	/** The atlas of the ship images (Rend). */
	public static SpriteSheet getConnectorSound() { return sessionSound3; }

	// fonts

	public static void setTrackSlot1(TextLayout font) { trackSlot1 = font; }
	/**
	 * Each font setter writes one field; fonts 4 and 5 have no numbered getter and are read only
	 * through getLabelFont, unitFont and getTitleFont.
	 */
	public static void setTrackSlot2(TextLayout font) { trackSlot2 = font; }
	public static void setTrackSlot3(TextLayout font) { trackSlot3 = font; }
	public static void setTrackSlot4(TextLayout font) { trackSlot4 = font; }
	public static void setTrackSlot5(TextLayout font) { trackSlot5 = font; }
	/**
	 * Font 2 is returned by getTrackSlot2 and by getFont and its three aliases; fonts 1 and 3 have
	 * only their numbered getters.
	 */
	public static TextLayout getTrackSlot1() { return trackSlot1; }
	public static TextLayout getTrackSlot2() { return trackSlot2; }
	public static TextLayout getTrackSlot3() { return trackSlot3; }
	/** The normal text font (track slot 2). */
	public static TextLayout getFont() { return trackSlot2; }
	/** Same as getFont. */
	public static TextLayout getTextFont() { return trackSlot2; }
	/** Same as getFont. */
	public static TextLayout getFontStyle() { return trackSlot2; }
	/** Same as getFont. */
	public static TextLayout getImage() { return trackSlot2; }
	/** The small digit font (track slot 4). */
	public static TextLayout getLabelFont() { return trackSlot4; }
	/** Same as getLabelFont. */
	public static TextLayout unitFont() { return trackSlot4; }
	/** The large digit font (track slot 5). */
	public static TextLayout getTitleFont() { return trackSlot5; }

	// sound effects
	public static void setEffectSlot1(GainControl effect) { effectSlots[1] = effect; }
	/**
	 * Effects live at indices 1 to 19 of the 20-entry array; index 0 has neither setter nor getter
	 * and stays null.
	 */
	public static void setEffectSlot2(GainControl effect) { effectSlots[2] = effect; }
	public static void setEffectSlot3(GainControl effect) { effectSlots[3] = effect; }
	public static void setEffectSlot4(GainControl effect) { effectSlots[4] = effect; }
	public static void setEffectSlot5(GainControl effect) { effectSlots[5] = effect; }
	public static void setEffectSlot6(GainControl effect) { effectSlots[6] = effect; }
	public static void setEffectSlot7(GainControl effect) { effectSlots[7] = effect; }
	public static void setEffectSlot8(GainControl effect) { effectSlots[8] = effect; }
	public static void setEffectSlot9(GainControl effect) { effectSlots[9] = effect; }
	public static void setEffectSlot10(GainControl effect) { effectSlots[10] = effect; }
	public static void setEffectSlot11(GainControl effect) { effectSlots[11] = effect; }
	public static void setEffectSlot12(GainControl effect) { effectSlots[12] = effect; }
	public static void setEffectSlot13(GainControl effect) { effectSlots[13] = effect; }
	public static void setEffectSlot14(GainControl effect) { effectSlots[14] = effect; }
	public static void setEffectSlot15(GainControl effect) { effectSlots[15] = effect; }
	public static void setEffectSlot16(GainControl effect) { effectSlots[16] = effect; }
	public static void setEffectSlot17(GainControl effect) { effectSlots[17] = effect; }
	public static void setEffectSlot18(GainControl effect) { effectSlots[18] = effect; }
	public static void setEffectSlot19(GainControl effect) { effectSlots[19] = effect; }
	/**
	 * Numbered getters start at 2, so slot 1 is read only through selectTile.
	 */
	public static GainControl getEffectSlot2() { return effectSlots[2]; }
	public static GainControl getEffectSlot3() { return effectSlots[3]; }
	public static GainControl getEffectSlot4() { return effectSlots[4]; }
	public static GainControl getEffectSlot5() { return effectSlots[5]; }
	public static GainControl getEffectSlot6() { return effectSlots[6]; }
	/**
	 * Slot 6 is also returned by selectUnit, and slots 3 and 4 by getConstructSound and
	 * getDemolishSound, so each pair hands out the same control.
	 */
	public static GainControl getEffectSlot7() { return effectSlots[7]; }
	public static GainControl getEffectSlot8() { return effectSlots[8]; }
	public static GainControl getEffectSlot9() { return effectSlots[9]; }
	public static GainControl getEffectSlot10() { return effectSlots[10]; }
	public static GainControl getEffectSlot11() { return effectSlots[11]; }
	public static GainControl getEffectSlot12() { return effectSlots[12]; }
	public static GainControl getEffectSlot13() { return effectSlots[13]; }
	public static GainControl getEffectSlot14() { return effectSlots[14]; }
	public static GainControl getEffectSlot15() { return effectSlots[15]; }
	public static GainControl getEffectSlot16() { return effectSlots[16]; }
	public static GainControl getEffectSlot17() { return effectSlots[17]; }
	public static GainControl getEffectSlot18() { return effectSlots[18]; }
	/**
	 * Slot 19 is the last valid index: the array has 20 entries, 0 to 19, so a slot 20 accessor
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	public static GainControl getEffectSlot19() { return effectSlots[19]; }
	/** The tile selection sound (effect slot 1). */
	public static GainControl selectTile() { return effectSlots[1]; }
	/** The unit selection sound (effect slot 6). */
	public static GainControl selectUnit() { return effectSlots[6]; }
	/** The create sound (effect slot 3). */
	public static GainControl getConstructSound() { return effectSlots[3]; }
	/** The remove sound (effect slot 4). */
	public static GainControl getDemolishSound() { return effectSlots[4]; }

	// images

	/** The menu scene's track image, read as cue slot 1. */
	public static void setMenuTrack(Scalable track) { cueSlots[1] = track; }
	/**
	 * Setters 2 to 89 each write the index equal to their number; slot 1 is written only by
	 * setMenuTrack, and slot 0 by nothing.
	 */
	public static void setCueSlot2(Scalable image) { cueSlots[2] = image; }
	public static void setCueSlot3(Scalable image) { cueSlots[3] = image; }
	public static void setCueSlot4(Scalable image) { cueSlots[4] = image; }
	public static void setCueSlot5(Scalable image) { cueSlots[5] = image; }
	public static void setCueSlot6(Scalable image) { cueSlots[6] = image; }
	public static void setCueSlot7(Scalable image) { cueSlots[7] = image; }
	public static void setCueSlot8(Scalable image) { cueSlots[8] = image; }
	public static void setCueSlot9(Scalable image) { cueSlots[9] = image; }
	public static void setCueSlot10(Scalable image) { cueSlots[10] = image; }
	public static void setCueSlot11(Scalable image) { cueSlots[11] = image; }
	public static void setCueSlot12(Scalable image) { cueSlots[12] = image; }
	public static void setCueSlot13(Scalable image) { cueSlots[13] = image; }
	public static void setCueSlot14(Scalable image) { cueSlots[14] = image; }
	public static void setCueSlot15(Scalable image) { cueSlots[15] = image; }
	public static void setCueSlot16(Scalable image) { cueSlots[16] = image; }
	public static void setCueSlot17(Scalable image) { cueSlots[17] = image; }
	public static void setCueSlot18(Scalable image) { cueSlots[18] = image; }
	public static void setCueSlot19(Scalable image) { cueSlots[19] = image; }
	public static void setCueSlot20(Scalable image) { cueSlots[20] = image; }
	public static void setCueSlot21(Scalable image) { cueSlots[21] = image; }
	public static void setCueSlot22(Scalable image) { cueSlots[22] = image; }
	public static void setCueSlot23(Scalable image) { cueSlots[23] = image; }
	public static void setCueSlot24(Scalable image) { cueSlots[24] = image; }
	public static void setCueSlot25(Scalable image) { cueSlots[25] = image; }
	public static void setCueSlot26(Scalable image) { cueSlots[26] = image; }
	public static void setCueSlot27(Scalable image) { cueSlots[27] = image; }
	public static void setCueSlot28(Scalable image) { cueSlots[28] = image; }
	public static void setCueSlot29(Scalable image) { cueSlots[29] = image; }
	public static void setCueSlot30(Scalable image) { cueSlots[30] = image; }
	public static void setCueSlot31(Scalable image) { cueSlots[31] = image; }
	public static void setCueSlot32(Scalable image) { cueSlots[32] = image; }
	public static void setCueSlot33(Scalable image) { cueSlots[33] = image; }
	public static void setCueSlot34(Scalable image) { cueSlots[34] = image; }
	public static void setCueSlot35(Scalable image) { cueSlots[35] = image; }
	public static void setCueSlot36(Scalable image) { cueSlots[36] = image; }
	public static void setCueSlot37(Scalable image) { cueSlots[37] = image; }
	public static void setCueSlot38(Scalable image) { cueSlots[38] = image; }
	public static void setCueSlot39(Scalable image) { cueSlots[39] = image; }
	public static void setCueSlot40(Scalable image) { cueSlots[40] = image; }
	public static void setCueSlot41(Scalable image) { cueSlots[41] = image; }
	public static void setCueSlot42(Scalable image) { cueSlots[42] = image; }
	public static void setCueSlot43(Scalable image) { cueSlots[43] = image; }
	public static void setCueSlot44(Scalable image) { cueSlots[44] = image; }
	public static void setCueSlot45(Scalable image) { cueSlots[45] = image; }
	public static void setCueSlot46(Scalable image) { cueSlots[46] = image; }
	public static void setCueSlot47(Scalable image) { cueSlots[47] = image; }
	public static void setCueSlot48(Scalable image) { cueSlots[48] = image; }
	public static void setCueSlot49(Scalable image) { cueSlots[49] = image; }
	public static void setCueSlot50(Scalable image) { cueSlots[50] = image; }
	public static void setCueSlot51(Scalable image) { cueSlots[51] = image; }
	public static void setCueSlot52(Scalable image) { cueSlots[52] = image; }
	public static void setCueSlot53(Scalable image) { cueSlots[53] = image; }
	public static void setCueSlot54(Scalable image) { cueSlots[54] = image; }
	public static void setCueSlot55(Scalable image) { cueSlots[55] = image; }
	public static void setCueSlot56(Scalable image) { cueSlots[56] = image; }
	public static void setCueSlot57(Scalable image) { cueSlots[57] = image; }
	public static void setCueSlot58(Scalable image) { cueSlots[58] = image; }
	public static void setCueSlot59(Scalable image) { cueSlots[59] = image; }
	public static void setCueSlot60(Scalable image) { cueSlots[60] = image; }
	public static void setCueSlot61(Scalable image) { cueSlots[61] = image; }
	public static void setCueSlot62(Scalable image) { cueSlots[62] = image; }
	public static void setCueSlot63(Scalable image) { cueSlots[63] = image; }
	public static void setCueSlot64(Scalable image) { cueSlots[64] = image; }
	public static void setCueSlot65(Scalable image) { cueSlots[65] = image; }
	public static void setCueSlot66(Scalable image) { cueSlots[66] = image; }
	public static void setCueSlot67(Scalable image) { cueSlots[67] = image; }
	public static void setCueSlot68(Scalable image) { cueSlots[68] = image; }
	public static void setCueSlot69(Scalable image) { cueSlots[69] = image; }
	public static void setCueSlot70(Scalable image) { cueSlots[70] = image; }
	public static void setCueSlot71(Scalable image) { cueSlots[71] = image; }
	public static void setCueSlot72(Scalable image) { cueSlots[72] = image; }
	public static void setCueSlot73(Scalable image) { cueSlots[73] = image; }
	public static void setCueSlot74(Scalable image) { cueSlots[74] = image; }
	public static void setCueSlot75(Scalable image) { cueSlots[75] = image; }
	public static void setCueSlot76(Scalable image) { cueSlots[76] = image; }
	public static void setCueSlot77(Scalable image) { cueSlots[77] = image; }
	public static void setCueSlot78(Scalable image) { cueSlots[78] = image; }
	public static void setCueSlot79(Scalable image) { cueSlots[79] = image; }
	public static void setCueSlot80(Scalable image) { cueSlots[80] = image; }
	public static void setCueSlot81(Scalable image) { cueSlots[81] = image; }
	public static void setCueSlot82(Scalable image) { cueSlots[82] = image; }
	public static void setCueSlot83(Scalable image) { cueSlots[83] = image; }
	public static void setCueSlot84(Scalable image) { cueSlots[84] = image; }
	public static void setCueSlot85(Scalable image) { cueSlots[85] = image; }
	public static void setCueSlot86(Scalable image) { cueSlots[86] = image; }
	public static void setCueSlot87(Scalable image) { cueSlots[87] = image; }
	public static void setCueSlot88(Scalable image) { cueSlots[88] = image; }
	/**
	 * Index 89 is the last of the 90-entry array, 0 to 89, so a setter for slot 90 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void setCueSlot89(Scalable image) { cueSlots[89] = image; }
	/**
	 * Numbered getters cover slots 1 to 15, 19 to 23, 25 to 27, 46 to 48 and 52 to 75; slots
	 * outside these, such as 24 or 28, are read through the named accessors further down.
	 */
	public static Scalable getCueSlot1() { return cueSlots[1]; }
	public static Scalable getCueSlot2() { return cueSlots[2]; }
	public static Scalable getCueSlot3() { return cueSlots[3]; }
	public static Scalable getCueSlot4() { return cueSlots[4]; }
	public static Scalable getCueSlot5() { return cueSlots[5]; }
	public static Scalable getCueSlot6() { return cueSlots[6]; }
	public static Scalable getCueSlot7() { return cueSlots[7]; }
	public static Scalable getCueSlot8() { return cueSlots[8]; }
	public static Scalable getCueSlot9() { return cueSlots[9]; }
	public static Scalable getCueSlot10() { return cueSlots[10]; }
	public static Scalable getCueSlot11() { return cueSlots[11]; }
	public static Scalable getCueSlot12() { return cueSlots[12]; }
	public static Scalable getCueSlot13() { return cueSlots[13]; }
	public static Scalable getCueSlot14() { return cueSlots[14]; }
	public static Scalable getCueSlot15() { return cueSlots[15]; }
	public static Scalable getCueSlot19() { return cueSlots[19]; }
	public static Scalable getCueSlot20() { return cueSlots[20]; }
	public static Scalable getCueSlot21() { return cueSlots[21]; }
	public static Scalable getCueSlot22() { return cueSlots[22]; }
	public static Scalable getCueSlot23() { return cueSlots[23]; }
	public static Scalable getCueSlot25() { return cueSlots[25]; }
	public static Scalable getCueSlot26() { return cueSlots[26]; }
	public static Scalable getCueSlot27() { return cueSlots[27]; }
	/**
	 * getCueSlot48 and blockCenter read the same slot and return the same image.
	 */
	public static Scalable getCueSlot46() { return cueSlots[46]; }
	public static Scalable getCueSlot47() { return cueSlots[47]; }
	public static Scalable getCueSlot48() { return cueSlots[48]; }
	public static Scalable getCueSlot52() { return cueSlots[52]; }
	public static Scalable getCueSlot53() { return cueSlots[53]; }
	public static Scalable getCueSlot54() { return cueSlots[54]; }
	public static Scalable getCueSlot55() { return cueSlots[55]; }
	public static Scalable getCueSlot56() { return cueSlots[56]; }
	public static Scalable getCueSlot57() { return cueSlots[57]; }
	public static Scalable getCueSlot58() { return cueSlots[58]; }
	public static Scalable getCueSlot59() { return cueSlots[59]; }
	public static Scalable getCueSlot60() { return cueSlots[60]; }
	public static Scalable getCueSlot61() { return cueSlots[61]; }
	public static Scalable getCueSlot62() { return cueSlots[62]; }
	public static Scalable getCueSlot63() { return cueSlots[63]; }
	/**
	 * getCueSlot66 and getFlagSheet return the same image.
	 */
	public static Scalable getCueSlot64() { return cueSlots[64]; }
	public static Scalable getCueSlot65() { return cueSlots[65]; }
	public static Scalable getCueSlot66() { return cueSlots[66]; }
	public static Scalable getCueSlot67() { return cueSlots[67]; }
	/**
	 * getCueSlot70 and getCombatEffectSheet return the same image.
	 */
	public static Scalable getCueSlot68() { return cueSlots[68]; }
	public static Scalable getCueSlot69() { return cueSlots[69]; }
	public static Scalable getCueSlot70() { return cueSlots[70]; }
	public static Scalable getCueSlot71() { return cueSlots[71]; }
	public static Scalable getCueSlot72() { return cueSlots[72]; }
	public static Scalable getCueSlot73() { return cueSlots[73]; }
	public static Scalable getCueSlot74() { return cueSlots[74]; }
	public static Scalable getCueSlot75() { return cueSlots[75]; }
	/**
	 * The array is stored by reference, not copied, so later writes into the caller's array show
	 * through getCueSlotArray and decide what releaseAll releases.
	 */
	public static void setCueSlotArray(Scalable[] images) { cueSlotArray = images; }
	/**
	 * Returns the stored array itself, so a caller that writes into it changes the shared frames
	 * for every other reader.
	 */
	public static Scalable[] getCueSlotArray() { return cueSlotArray; }
	/** The extras entry button, four frames side by side (cue slot 17). */
	public static Scalable getDisplay() { return cueSlots[17]; }
	/** The advisor icon, shown where a list has no entry (cue slot 24). */
	public static Picture getPlaceholder() { return cueSlots[24]; }
	/**
	 * The accessors from coastMarker to mixFullAlternate read consecutive slots 28 to 44 in the
	 * order written, so a file moved in the load order must be moved here as well.
	 */
	public static Scalable coastMarker() { return cueSlots[28]; }
	public static Scalable landEdge() { return cueSlots[29]; }
	public static Scalable grassEdge() { return cueSlots[30]; }
	public static Scalable mixEdge() { return cueSlots[31]; }
	public static Scalable surfaceEdge() { return cueSlots[32]; }
	public static Scalable water() { return cueSlots[33]; }
	public static Scalable waterWaves() { return cueSlots[34]; }
	public static Scalable landFull() { return cueSlots[35]; }
	public static Scalable grassFull() { return cueSlots[36]; }
	public static Scalable mixFull() { return cueSlots[37]; }
	public static Scalable surfaceFull() { return cueSlots[38]; }
	public static Scalable landEdgeAlternate() { return cueSlots[39]; }
	public static Scalable grassEdgeAlternate() { return cueSlots[40]; }
	public static Scalable mixEdgeAlternate() { return cueSlots[41]; }
	public static Scalable landFullAlternate() { return cueSlots[42]; }
	public static Scalable grassFullAlternate() { return cueSlots[43]; }
	public static Scalable mixFullAlternate() { return cueSlots[44]; }
	/**
	 * Slots 48 to 51 follow the same pattern; slot 48 is also returned by getCueSlot48.
	 */
	public static Scalable blockCenter() { return cueSlots[48]; }
	public static Scalable blockRight() { return cueSlots[49]; }
	public static Scalable blockLeft() { return cueSlots[50]; }
	public static Scalable edgeMask() { return cueSlots[51]; }
	public static Scalable getFlagSheet() { return cueSlots[66]; }
	/**
	 * Slots 76 to 78 have no numbered getter and are read only through these three accessors.
	 */
	public static Scalable barImage() { return cueSlots[76]; }
	public static Scalable briefingImage() { return cueSlots[77]; }
	public static Scalable statusImage() { return cueSlots[78]; }
	/**
	 * Slot 70 sits out of order among the names and is also returned by getCueSlot70.
	 */
	public static Scalable getCombatEffectSheet() { return cueSlots[70]; }
	/**
	 * Slots 80 to 82 are likewise read only through their named accessors.
	 */
	public static Scalable cargoImage() { return cueSlots[80]; }
	public static Scalable tentImage() { return cueSlots[81]; }
	public static Scalable markerImage() { return cueSlots[82]; }
	/** The battle badge of the units (mod_image_rnd_unit_hud_battle, cue slot 79). */
	public static Scalable getCueSlot79() { return cueSlots[79]; }
	/**
	 * Slots 83 to 86 are read only through these names, each slot by exactly one accessor.
	 */
	public static Scalable getNamePlate() { return cueSlots[83]; }
	public static Scalable getResourceMarker() { return cueSlots[84]; }
	public static Scalable getOwnPin() { return cueSlots[85]; }
	public static Scalable getForeignPin() { return cueSlots[86]; }
	/**
	 * Slot 88 is read only as directionImage.
	 */
	public static Scalable directionImage() { return cueSlots[88]; }

	/**
	 * A music file of the catalog, looked up by name each time it is opened, so the fields above
	 * can be made before the platform is up.
	 */
	private static final class Track implements Data {

		/**
		 * The catalog key, and also what toString returns.
		 */
		private final String name;

		/**
		 * Only the name is stored, so building a Track never touches Services and can run during
		 * the class's static initialisation, before the platform is up.
		 */
		Track(String name) {
			this.name = name;
		}

		@Override
		public ByteInput openStream() {
			// The name is looked up again on every open, nothing is cached, and the result is cast
			// to Data; if the catalog holds another kind of object under the name, the cast throws
			// ClassCastException.
			return ((Data) Services.getCatalog().find(name)).openStream();
		}

		@Override
		public ByteInput openStreamAt(int position) {
			// Same fresh lookup as openStream, then the stream is opened at the given position;
			// the position is passed on unchanged, with no range check here.
			return ((Data) Services.getCatalog().find(name)).openStreamAt(position);
		}

		@Override
		public String toString() {
			// Only the file name, so a track prints as its catalog key.
			return name;
		}
	}
}
