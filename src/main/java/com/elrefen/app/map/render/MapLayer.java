/*
 * Gives each map layer a translatable title and, for layers that show a value, a colour scale with
 * three stops. getColor turns a value into a factor from 0 to 1, either linearly or on a base-10
 * log scale, clamps it and blends the low, middle and high colours. Layers without a scale hand
 * the value back as the colour. toColor and colorFor both delegate to getColor.
 */
package com.elrefen.app.map.render;

import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.text.Messages;

/**
 * The layers the map can be drawn with. A layer that shows a value per nation or tile carries a
 * colour scale from its lowest to its highest value; the other layers colour tiles themselves and
 * pass colours through unchanged.
 */
public enum MapLayer {

	NATION("Nations[i18n]: Nations"),
	NATION_W_TROOPS("NationsWithTroops[i18n]: Nations with Troops"),
	/**
	 * Entries with a scale list min, max, the low, middle and high ARGB colours and a log flag;
	 * min and max must differ, since getColor divides by their difference.
	 */
	NATION_CONFLICTS("Conflicts[i18n]: Conflicts", 0, 4, 0xff909090, 0xffe0a040, 0xffd02020, false),
	NATION_ALLIANCES("Alliances[i18n]: Alliances", 0, 4, 0xff909090, 0xff80c080, 0xff20a020, false),
	NATION_FAVORITES("Favorites[i18n]: Favorites", -100, 100, 0xffd02020, 0xffd0d0d0, 0xff20a020, false),
	NATION_RESEARCHS("Researches[i18n]: Researches", 0, 30, 0xff909090, 0xff6090d0, 0xff2040c0, false),
	NATION_TRADE_CALLS("TradeCalls[i18n]: Buys", 0, 1, 0xff909090, 0xffb0a060, 0xffd0b020, false),
	NATION_TRADE_SELLS("TradeSells[i18n]: Sells", 0, 1, 0xff909090, 0xff60b0a0, 0xff20b0d0, false),
	NATION_PIECE_OUT("PiecesOut[i18n]: Pieces Out"),
	NATION_PIECE_MOV("PiecesMoving[i18n]: Pieces Moving"),
	NATION_PIECE_FIX("PiecesFixed[i18n]: Pieces Fixed"),
	NATION_PIECE_CIV("PiecesCivil[i18n]: Pieces Civil"),
	LEAGUE("Leagues[i18n]: Leagues"),
	DIPLOMACY("Diplomacy[i18n]: Diplomacy"),
	DISPATCH("Dispatch[i18n]: Dispatch"),
	OPINIONS("Opinions[i18n]: Opinions", -100, 100, 0xffd02020, 0xffd0d0d0, 0xff20a020, false),
	BALLOT("Ballot[i18n]: Ballot"),
	/**
	 * Cash and residents use the log scale, so their min must be positive for log10 to give a
	 * finite low end.
	 */
	ASSETS_CASH("Cash[i18n]: Cash", 1, 100000, 0xfff0e0a0, 0xffe0b040, 0xffa06000, true),
	DENIZEN_HAPPINESS("Happiness[i18n]: Happiness", 0, 100, 0xffd02020, 0xffe0d040, 0xff20a020, false),
	DENIZEN_RESIDENTS("Residents[i18n]: Residents", 100, 1000000, 0xfff0f0d0, 0xffc08060, 0xff802020, true),
	NATURE("Nature[i18n]: Nature"),
	WEATHER("Weather[i18n]: Weather"),
	WEATHER_TEMPERATURE("Temperature[i18n]: Temperature", -40, 40, 0xff2040d0, 0xfff0f0f0, 0xffd02020, false),
	WEATHER_GROUNDWATER("Groundwater[i18n]: Groundwater", 0, 100, 0xffa07040, 0xff80c0a0, 0xff2060d0, false),
	SPECIAL_EMPTY("Empty[i18n]: Empty"),
	SPECIAL_EMPTY_GENERATE("Generate[i18n]: Generate"),
	SPECIAL_EMPTY_GENERATING("Generating[i18n]: Generating"),
	SPECIAL_HIDDEN("Hidden[i18n]: Hidden"),
	BULLETIN("Bulletin[i18n]: Bulletin"),
	DISEASE("Disease[i18n]: Disease", 0, 100, 0xff20a020, 0xffe0d040, 0xffd02020, false),
	RELIGION("Religion[i18n]: Religion");

	private final String title;
	private final boolean scaled;
	private final int min;
	private final int max;
	private final int lowColor;
	private final int middleColor;
	private final int highColor;
	private final boolean logarithmic;

	/**
	 * Layers with only a title keep scaled false, so their zero range and colours are never read
	 * by getColor.
	 */
	MapLayer(String title) {
		this.title = title;
		this.scaled = false;
		this.min = 0;
		this.max = 0;
		this.lowColor = 0;
		this.middleColor = 0;
		this.highColor = 0;
		this.logarithmic = false;
	}

	MapLayer(String title, int min, int max, int lowColor, int middleColor, int highColor, boolean logarithmic) {
		this.title = title;
		this.scaled = true;
		this.min = min;
		this.max = max;
		this.lowColor = lowColor;
		this.middleColor = middleColor;
		this.highColor = highColor;
		this.logarithmic = logarithmic;
	}

	/**
	 * The untranslated title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * The colour of a value on this layer's scale; values outside the scale take the colour of its
	 * nearest end. A layer without a scale takes the value as the colour.
	 */
	public int getColor(int value) {
		if (!scaled) {
			return value;
		}
		float factor;
		if (logarithmic) {
			// For ASSETS_CASH (1 to 100000), a value of 1000 gives (3 - 0) / (5 - 0) = 0.6; values
			// below min are raised to min first, so zero or negative values give 0 instead of an
			// infinite or NaN factor.
			double low = Math.log10(min);
			double high = Math.log10(max);
			factor = (float) ((Math.log10(Math.max(value, min)) - low) / (high - low));
		} else {
			// For WEATHER_TEMPERATURE (-40 to 40), a value of 0 gives 40 / 80 = 0.5; the float
			// cast makes this a float division rather than an int one.
			factor = (float) (value - min) / (max - min);
		}
		// On a 0 to 100 scale, 150 gives a factor of 1.5, which is clamped to 1.
		factor = Math.max(0f, Math.min(1f, factor));
		return ColorMath.blendThreeStops(factor, lowColor, middleColor, highColor);
	}

	public int toColor(int value) {
		return getColor(value);
	}

	public int colorFor(int value) {
		return getColor(value);
	}

	@Override
	public String toString() {
		// String conversion shows the translated title, while getTitle returns the untranslated
		// key.
		return Messages.translate(title);
	}
}
