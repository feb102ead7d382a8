package com.elrefen.app.climate;

import com.elrefen.app.map.GameDate;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

public enum ClimateZone {
	NORTH_POLAR("Polar[i18n]: Polar", true, false, new byte[] {}, RainPattern.WET_DRY_DRY),
	NORTH_TUNDRA("Tundra[i18n]: Tundra", true, false, new byte[] {}, RainPattern.WET_DRY_DRY),
	NORTH_MODERATE_COLD("ModerateCold[i18n]: Moderate/Cold", true, false, new byte[] {}, RainPattern.WET_DRY_DRY),
	NORTH_MODERATE_MEAN("ModerateMean[i18n]: Moderate/Mean", true, false, new byte[] {}, RainPattern.WET_WET_DRY),
	NORTH_MODERATE_WARM("ModerateWarm[i18n]: Moderate/Warm", true, false, new byte[] {}, RainPattern.WET_WET_DRY),
	NORTH_TROPICAL("Tropical[i18n]: Tropical", true, false, new byte[] {}, RainPattern.WET_WET_DRY),
	NORTH_CONTINENTAL("Continental[i18n]: Continental", true, false, new byte[] {}, RainPattern.DRY_DRY_WET),
	NORTH_STEPPE("Steppe[i18n]: Steppe", true, false, new byte[] {}, RainPattern.WET_DRY_DRY),
	NORTH_DESERT("Desert[i18n]: Desert", true, false, new byte[] {}, RainPattern.WET_DRY_DRY),
	
	EQUATORIAL("Equatorial[i18n]: Equatorial", false, false, new byte[] {25, 26, 26, 26, 26, 25, 25, 26, 26, 26, 26, 25}, RainPattern.WET_WET_WET),

	SOUTH_DESERT("Desert[i18n]: Desert", false, true, new byte[] {}, RainPattern.WET_DRY_DRY),
	SOUTH_STEPPE("Steppe[i18n]: Steppe", false, true, new byte[] {}, RainPattern.WET_DRY_DRY),
	SOUTH_CONTINENTAL("Continental[i18n]: Continental", false, true, new byte[] {}, RainPattern.DRY_DRY_WET),
	SOUTH_TROPICAL("Tropical[i18n]: Tropical", false, true, new byte[] {}, RainPattern.WET_WET_DRY),
	SOUTH_MODERATE_WARM("ModerateWarm[i18n]: Moderate/Warm", false, true, new byte[] {}, RainPattern.WET_WET_DRY),
	SOUTH_MODERATE_MEAN("ModerateMean[i18n]: Moderate/Mean", false, true, new byte[] {}, RainPattern.WET_WET_DRY),
	SOUTH_MODERATE_COLD("ModerateCold[i18n]: Moderate/Cold", false, true, new byte[] {}, RainPattern.WET_DRY_DRY),
	SOUTH_TUNDRA("Tundra[i18n]: Tundra", false, true, new byte[] {}, RainPattern.WET_DRY_DRY),
	SOUTH_POLAR("Polar[i18n]: Polar", false, true, new byte[] {}, RainPattern.WET_DRY_DRY),
	;
	
	/**
	 * The serializer for climate-zones.
	 */
	public static final ObjectSerializer SERIALIZER = new ClimateZoneSerializer();
	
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
			throw new RuntimeException("Temperature array needs to have 12 items: " + temperatures.length);
		}
		
		this.displayName = displayName;
		this.northern = northern;
		this.southern = southern;
		this.temperatures = temperatures;
		this.rainPattern = rainPattern;
	}

	public int getTemperature(final GameDate gameDate) {
		final int temperature;
		if (gameDate.getMonthCount()==temperatures.length) {
			temperature = temperatures[gameDate.getDay()-1];
		}
		else {
			// compute by interpolation...
			
			final int index = temperatures.length*gameDate.getDay()/gameDate.getMonthCount()-1;
			final int mod = temperatures.length*gameDate.getDay()%gameDate.getMonthCount();
			
			// current month
			final int first = temperatures[index];
			
			// results
			if (mod==0) {
				// current month only
				temperature = first;
			}
			else {
				final int next = temperatures[(index+1) % temperatures.length];
				// interpolate
				temperature = (first*(gameDate.getMonthCount()-mod)+next*mod)/gameDate.getMonthCount();
			}
		}
		
		return temperature;
	}
	
	public int getRainfall(final int temperature) {
		return rainPattern.getRainChance(temperature);
	}
	
	/** The chance in percent for water (rain or snow) at the given temperature; same as getRainfall. */
	public int getWaterPercent(final int temperature) {
		return getRainfall(temperature);
	}

	@Override
	public String toString() {
		// translated text
		return Messages.translate(displayName);
	}
	
}
