/*
 * Defines a fixed palette of named colors, each holding a lookup name, a translation key and a
 * packed ARGB value with alpha 0xFF. fromName scans the cached value array with a case-insensitive
 * match on the lookup name. parseRgb builds on it: a known name yields its stored value, and any
 * other text goes to ColorMath.parseHexInt instead. Display text is never the lookup name;
 * toString and localizedName resolve the translation key through Messages for a locale.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;

public enum NamedColor {

	WHITE("white", "ColorWhite[i18n]: White", 0xFFFFFFFF),
	SILVER("silver", "ColorSilver[i18n]: Silver", 0xFFC0C0C0),
	GRAY("gray", "ColorGray[i18n]: Gray", 0xFF808080),

	BLACK("black", "ColorBlack[i18n]: Black", 0xFF000000),

	RED("red", "ColorRed[i18n]: Red", 0xFFFF0000),
	MAROON("maroon", "ColorMaroon[i18n]: Maroon", 0xFF800000),

	YELLOW("yellow", "ColorYellow[i18n]: Yellow", 0xFFFFFF00),
	OLIVE("olive", "ColorOlive[i18n]: Olive", 0xFF808000),

	LIME("lime", "ColorLime[i18n]: Lime", 0xFF00FF00),
	GREEN("green", "ColorGreen[i18n]: Green", 0xFF008000),

	AQUA("aqua", "ColorAqua[i18n]: Aqua", 0xFF00FFFF),
	TEAL("teal", "ColorTeal[i18n]: Teal", 0xFF008080),
	BLUE("blue", "ColorBlue[i18n]: Blue", 0xFF0000FF),
	NAVY("navy", "ColorNavy[i18n]: Navy", 0xFF000080),

	FUCHSIA("fuchsia", "ColorFuchsia[i18n]: Fuchsia", 0xFFFF00FF),
	PURPLE("purple", "ColorPurple[i18n]: Purple", 0xFF800080),

	PINK("pink", "ColorPink[i18n]: Pink", 0xFFFFC0CB),
	ORANGE("orange", "ColorOrange[i18n]: Orange", 0xFFFFA500),
	BROWN("brown", "ColorBrown[i18n]: Brown", 0xFF964B00),

	// metallic colors
	GOLD("gold", "ColorGold[i18n]: Gold", 0xFFFFD700),
	BRONZE("bronze", "ColorBronze[i18n]: Bronze", 0xFFCD7F32);

	
	/**
	 * Cached once, so each getAll call returns this same array instance rather than the fresh copy
	 * that values() makes.
	 */
	private static final NamedColor[] ALL = values();

	
	public static NamedColor[] getAll() {
		return ALL;
	}

	
	private String name;
	private String i18nKey;
	private int rgb;

	NamedColor(String name, String i18nKey, int rgb) {
		this.name = name;
		this.i18nKey = i18nKey;
		this.rgb = rgb;
	}
	
	public final String getName() {
		return name;
	}
	
	public final int getRgb() {
		return rgb;
	}

	/**
	 * Linear case-insensitive search, so "RED" and "red" both match RED; returns null for an
	 * unknown name and for a null name, because equalsIgnoreCase(null) is false.
	 */
	public static final NamedColor fromName(String name) {
		for (int i=0; i < NamedColor.getAll().length; i++) {
			if (NamedColor.getAll()[i].getName().equalsIgnoreCase(name)) {
				return NamedColor.getAll()[i];
			}
		}
		return null;
	}
	
	/**
	 * A matching name wins over hex parsing; any failure from ColorMath.parseHexInt passes out as
	 * its TaskException.
	 */
	public static final int parseRgb(String name) throws TaskException {
		NamedColor result = NamedColor.fromName(name);
		if (result != null) {
			return result.getRgb();
		} else {
			return ColorMath.parseHexInt(name);
		}	
	}

	public String localizedName(LocaleSettings locale) {
		return Messages.translateIn(locale, i18nKey);
	}
	
	@Override
	public String toString() {
		// Uses the current LocaleSettings, so the text changes with the active locale.
		return localizedName(LocaleSettings.get());
	}
	
}
