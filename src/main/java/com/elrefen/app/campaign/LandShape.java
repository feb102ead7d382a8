/*
 * Fixed set of land shapes for map generation, each with a key and a translatable label. Labels
 * are localized on demand for the given settings, and toString uses the current settings.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/** Enumerated land shapes. */
public enum LandShape {
	/**
	 * Declaration order sets the ordinals that LandShapeSerializer stores as bytes, so reordering
	 * or inserting constants changes what saved data reads back as.
	 */
	ISLANDS("Islands", "Islands[i18n]: Islands"),
	CONTINENTS("Continents", "Continents[i18n]: Continents"),
	GREAT_PLAIN("GreatPlain", "GreatPlain[i18n]: Great Plain"),
	INLAND_SEA("InlandSea", "InlandSea[i18n]: Inland Sea"),
	INLAND_SEA_WITH_ISLAND("InlandSeaWithIsland", "InlandSeaWithIsland[i18n]: Inland Sea with Island"),
	PANGEA("Pangea", "Pangea[i18n]: Pangea"),
	PANGEA_WITH_CRATER("PangeaWithCrater", "PangeaWithCrater[i18n]: Pangea with Crater"),
	CENTRAL_ISLAND("CentralIsland", "CentralIsland[i18n]: Central Island"),
	;
	
	public static final ObjectSerializer serializer = new LandShapeSerializer();
	
	// use a array cache to avoid cloning the same array again and again
	private static final LandShape[] cachedValues = values();
	
	// the key and label
	private String key, label;

	private LandShape(String key, String label) {
		this.key = key;
		this.label = label;
	}

	/**
	 * Returns the one shared array; writing into it would change what every later caller and the
	 * serializer see.
	 */
	public static LandShape[] allValues() {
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
