/*
 * Defines the fixed set of climate zones, each with twelve monthly mean temperatures and a rain
 * pattern, and works out a month's temperature and its rain chance from them. getTemperature maps
 * a date onto the twelve-entry table and interpolates linearly when the calendar has a different
 * number of months. getRainfall passes a temperature on to the zone's RainPattern. Zones are saved
 * by ordinal through ClimateZoneSerializer, so the order of the constants below is part of the
 * saved format.
 */
package com.elrefen.app.climate;

import com.elrefen.app.map.GameDate;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

public enum ClimateZone {
	// Monthly mean temperatures in degrees Celsius, January first, typical of each zone; a southern zone has the
	// temperatures of its northern twin six months on.
	NORTH_POLAR("Polar[i18n]: Polar", true, false, new byte[] {-30, -31, -29, -22, -10, -1, 2, 0, -6, -15, -23, -28}, RainPattern.WET_DRY_DRY),
	NORTH_TUNDRA("Tundra[i18n]: Tundra", true, false, new byte[] {-22, -22, -18, -9, 0, 7, 11, 9, 3, -5, -13, -19}, RainPattern.WET_DRY_DRY),
	NORTH_MODERATE_COLD("ModerateCold[i18n]: Moderate/Cold", true, false, new byte[] {-10, -9, -4, 3, 10, 15, 18, 16, 11, 4, -2, -7}, RainPattern.WET_DRY_DRY),
	NORTH_MODERATE_MEAN("ModerateMean[i18n]: Moderate/Mean", true, false, new byte[] {0, 1, 5, 9, 14, 17, 19, 19, 15, 10, 5, 1}, RainPattern.WET_WET_DRY),
	NORTH_MODERATE_WARM("ModerateWarm[i18n]: Moderate/Warm", true, false, new byte[] {9, 10, 12, 15, 19, 23, 26, 26, 23, 18, 13, 10}, RainPattern.WET_WET_DRY),
	NORTH_TROPICAL("Tropical[i18n]: Tropical", true, false, new byte[] {22, 23, 25, 27, 28, 28, 28, 28, 28, 27, 25, 23}, RainPattern.WET_WET_DRY),
	NORTH_CONTINENTAL("Continental[i18n]: Continental", true, false, new byte[] {-12, -10, -3, 7, 14, 19, 22, 20, 14, 6, -2, -9}, RainPattern.DRY_DRY_WET),
	NORTH_STEPPE("Steppe[i18n]: Steppe", true, false, new byte[] {-8, -6, 1, 10, 17, 22, 25, 23, 17, 9, 1, -5}, RainPattern.WET_DRY_DRY),
	NORTH_DESERT("Desert[i18n]: Desert", true, false, new byte[] {14, 16, 20, 25, 30, 33, 34, 34, 31, 26, 19, 15}, RainPattern.WET_DRY_DRY),
	
	/**
	 * EQUATORIAL is the only zone with both the northern and the southern flag false; every other
	 * zone has exactly one of them set.
	 */
	EQUATORIAL("Equatorial[i18n]: Equatorial", false, false, new byte[] {25, 26, 26, 26, 26, 25, 25, 26, 26, 26, 26, 25}, RainPattern.WET_WET_WET),

	SOUTH_DESERT("Desert[i18n]: Desert", false, true, new byte[] {34, 34, 31, 26, 19, 15, 14, 16, 20, 25, 30, 33}, RainPattern.WET_DRY_DRY),
	SOUTH_STEPPE("Steppe[i18n]: Steppe", false, true, new byte[] {25, 23, 17, 9, 1, -5, -8, -6, 1, 10, 17, 22}, RainPattern.WET_DRY_DRY),
	SOUTH_CONTINENTAL("Continental[i18n]: Continental", false, true, new byte[] {22, 20, 14, 6, -2, -9, -12, -10, -3, 7, 14, 19}, RainPattern.DRY_DRY_WET),
	SOUTH_TROPICAL("Tropical[i18n]: Tropical", false, true, new byte[] {28, 28, 28, 27, 25, 23, 22, 23, 25, 27, 28, 28}, RainPattern.WET_WET_DRY),
	SOUTH_MODERATE_WARM("ModerateWarm[i18n]: Moderate/Warm", false, true, new byte[] {26, 26, 23, 18, 13, 10, 9, 10, 12, 15, 19, 23}, RainPattern.WET_WET_DRY),
	SOUTH_MODERATE_MEAN("ModerateMean[i18n]: Moderate/Mean", false, true, new byte[] {19, 19, 15, 10, 5, 1, 0, 1, 5, 9, 14, 17}, RainPattern.WET_WET_DRY),
	SOUTH_MODERATE_COLD("ModerateCold[i18n]: Moderate/Cold", false, true, new byte[] {18, 16, 11, 4, -2, -7, -10, -9, -4, 3, 10, 15}, RainPattern.WET_DRY_DRY),
	SOUTH_TUNDRA("Tundra[i18n]: Tundra", false, true, new byte[] {11, 9, 3, -5, -13, -19, -22, -22, -18, -9, 0, 7}, RainPattern.WET_DRY_DRY),
	SOUTH_POLAR("Polar[i18n]: Polar", false, true, new byte[] {2, 0, -6, -15, -23, -28, -30, -31, -29, -22, -10, -1}, RainPattern.WET_DRY_DRY),
	;
	
	/**
	 * The serializer for climate-zones.
	 */
	public static final ObjectSerializer SERIALIZER = new ClimateZoneSerializer();
	
	/**
	 * values() returns a new array on each call, so it is cached once here. getAll returns this
	 * same array, so a caller that writes into it changes it for every user.
	 */
	private static final ClimateZone[] VALUES = ClimateZone.values();

	public static ClimateZone[] getAll() {
		return VALUES;
	}

	private String displayName;

	private boolean northern;

	private boolean southern;

	private byte[] temperatures;

	private RainPattern rainPattern;

	ClimateZone(final String displayName, final boolean northern, final boolean southern, final byte[] temperatures, final RainPattern rainPattern) {
		// validate
		if (temperatures.length!=12) {
			// Each table must have exactly twelve entries, because getTemperature indexes it and
			// wraps on its length. A wrong length fails enum initialization, so the class cannot
			// load.
			throw new RuntimeException("Temperature array needs to have 12 items: " + temperatures.length);
		}
		
		this.displayName = displayName;
		this.northern = northern;
		this.southern = southern;
		this.temperatures = temperatures;
		this.rainPattern = rainPattern;
	}

	/**
	 * Months are 1-based, from 1 up to gameDate.getMonthCount(), since month 1 maps to table entry
	 * 0.
	 */
	public int getTemperature(final GameDate gameDate) {
		final int temperature;
		// With a twelve-month calendar each month reads its own entry directly; for example, month
		// 3 reads temperatures[2].
		if (gameDate.getMonthCount()==temperatures.length) {
			temperature = temperatures[gameDate.getMonth()-1];
		}
		else {
			// compute by interpolation...
			
			final int index = temperatures.length*(gameDate.getMonth()-1)/gameDate.getMonthCount();
			// index is the table month where this month begins, and mod is the remainder in units
			// of 1/monthCount of a table month. For example, with 8 months, month 4 gives 12*3=36,
			// so index is 36/8=4 and mod is 36%8=4, which puts it halfway between table months 4
			// and 5.
			final int mod = temperatures.length*(gameDate.getMonth()-1)%gameDate.getMonthCount();
			
			// current month
			final int first = temperatures[index];
			
			// results
			if (mod==0) {
				// current month only
				temperature = first;
			}
			else {
				// The modulo wraps from the last table month back to January, so the year is
				// treated as a cycle. Continuing the example for NORTH_MODERATE_MEAN: first is 14
				// and next is 17, so (14*4+17*4)/8 = 124/8 = 15, because integer division
				// truncates.
				final int next = temperatures[(index+1) % temperatures.length];
				// interpolate
				temperature = (first*(gameDate.getMonthCount()-mod)+next*mod)/gameDate.getMonthCount();
			}
		}
		
		return temperature;
	}
	
	/**
	 * Returns a chance in percent from the zone's RainPattern for a temperature in degrees
	 * Celsius, such as one from getTemperature.
	 */
	public int getRainfall(final int temperature) {
		return rainPattern.getRainChance(temperature);
	}
	
	/** The chance in percent for water (rain or snow) at the given temperature; same as getRainfall. */
	public int getWaterPercent(final int temperature) {
		return getRainfall(temperature);
	}

	/**
	 * Northern and southern twin zones share a display name, so toString alone cannot tell them
	 * apart.
	 */
	@Override
	public String toString() {
		// translated text
		return Messages.translate(displayName);
	}
	
}
