/*
 * Lists the features a tile can carry besides its ground: four tree kinds, a river and three
 * blocking kinds. Each constant carries a lookup code, a label key, a description key and three
 * flags, and exactly one flag is set per constant. fromCode maps a stored code back to its
 * constant, and localize turns the label key into text, which toString does with the default
 * locale.
 */
package com.elrefen.app.map;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * Non-ground tile features such as forests, rivers and blocks (hills, rocks, volcanos).
 */
public enum Flora {

	/**
	 * Constant order is part of saved data: TileSerializer writes a tile's flora as its ordinal
	 * byte and reads it back by indexing getAll(), so reordering or inserting constants changes
	 * what stored tiles decode to.
	 */
	FLORA_PINE("Pines", "Pines[i18n]: Pines", "Pines[i18n]: Pines", true, false, false),
	FLORA_PINE_DENSE("PinesDense", "PinesDense[i18n]: Pines (Dense)", "PinesP[i18n]: Pines+", true, false, false),
	FLORA_PALM("Palms", "Palms[i18n]: Palms", "Palms[i18n]: Palms", true, false, false),
	FLORA_PALM_DENSE("PalmsDense", "PalmsDense[i18n]: Palms (Dense)", "PalmsP[i18n]: Palms+", true, false, false),
	RIVER("River", "River[i18n]: River", "River[i18n]: River", false, true, false),
	BLOCK_HILL("Hill", "Hill[i18n]: Hill", "Hill[i18n]: Hill", false, false, true),
	BLOCK_ROCK("Rock", "Rock[i18n]: Rock", "Rock[i18n]: Rock", false, false, true),
	BLOCK_FIRE("Fire", "Volcano[i18n]: Volcano", "Volcano[i18n]: Volcano", false, false, true),
	
	;
	
	/**
	 * Cached once because values() builds a new array on each call; getAll hands this same array
	 * to every caller.
	 */
	private static final Flora[] VALUES = Flora.values();

	
	private String code;
	private String labelKey;
	private String descriptionKey;
	private boolean flora;
	private boolean river;
	private boolean block;
	
	Flora(String code, String labelKey, String descriptionKey, boolean flora, boolean river, boolean block) {
		this.code = code;
		this.labelKey = labelKey;
		this.descriptionKey = descriptionKey;
		this.flora = flora;
		this.river = river;
		this.block = block;
	}
	
	public static Flora[] getAll() {
		return VALUES;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getLabelKey() {
		return labelKey;
	}
	
	public String getDescriptionKey() {
		return descriptionKey;
	}
	
	public boolean isFlora() {
		return flora;
	}
	
	public boolean isRiver() {
		return river;
	}
	
	public boolean isBlock() {
		return block;
	}
	
	/**
	 * Scans the constants in order and compares codes case-insensitively, so "pinesdense" yields
	 * FLORA_PINE_DENSE; a null or unmatched code returns null.
	 */
	public static final Flora fromCode(String code) {
		if (code != null) {
			for (int i = 0; i < getAll().length; i++) {
				if (getAll()[i].getCode().equalsIgnoreCase(code)) {
					return getAll()[i];
				}
			}
		}
		return null;
	}
	
	public String localize(LocaleSettings localeSettings) {
		return Messages.translateIn(localeSettings, labelKey);
	}

	@Override
	public String toString() {
		return localize(LocaleSettings.getDefault());
	}

	/**
	 * Same as isBlock(): the piece blocks the tile.
	 */
	public boolean isBlocking() {
		return isBlock();
	}

	/**
	 * Same as isFlora(): plants stand tall on a tile.
	 */
	public boolean isTall() {
		return isFlora();
	}
}
