/*
 * Fixed set of region filters, each with a key and a translatable label that is localized for the
 * given settings or the current ones.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

public enum RegionFilter {
	/**
	 * Ordinals are what RegionFilterSerializer stores, so the constants must keep their order.
	 */
	ALL("All", "All[i18n]: All"),
	HEMISPHERE_NORTH("NorthernHemisphere", "NorthernHemisphere[i18n]: Northern Hemisphere"),
	HEMISPHERE_SOUTH("SouthernHemisphere", "SouthernHemisphere[i18n]: Southern Hemisphere"),
	TEMPERATURE_TEMPERATE("TemperatureTemperate", "TemperatureTemperate[i18n]: Temperature: Temperate"),
	TEMPERATURE_TROPICAL("TemperatureTropical", "TemperatureTropical[i18n]: Temperature: Tropical"),
	;
	
	public static final ObjectSerializer serializer = new RegionFilterSerializer();
	
	// cache to avoid cloning the same array again and again
	private static final RegionFilter[] cachedValues = values();
	
	// the key and label
	private String key, label;

	private RegionFilter(String key, String label) {
		this.key = key;
		this.label = label;
	}

	/**
	 * Shared cached array; callers must not modify it, since the serializer indexes into it.
	 */
	public static RegionFilter[] allValues() {
		return cachedValues;
	}

	public String localize(LocaleSettings settings) {
		return Messages.translateIn(settings, label);
	}

	@Override
	public String toString() {
		return localize(LocaleSettings.getCurrent());
	}

}
