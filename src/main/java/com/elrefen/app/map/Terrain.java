package com.elrefen.app.map;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

public enum Terrain {

	/**
	 * Ordinals are persisted by TileSerializer, so constants should only be appended.
	 */
	WATER("Water", "Water[i18n]: Water", false),
	EARTH_PLAIN("Earth", "Earth[i18n]: Earth", false),
	EARTH_GRASS("Grass", "Grass[i18n]: Grass", true),
	EARTH_GRASS_SPARSE("GrassSparse", "GrassBRCSparseBRC[i18n]: Grass (sparse)", true),
	
	;
	
	private static final Terrain[] VALUES = Terrain.values();

	
	private String code;
	private String labelKey;
	private boolean grassy;
	
	Terrain(String code, String labelKey, boolean grassy) {
		this.code = code;
		this.labelKey = labelKey;
		this.grassy = grassy;
	}
	
	public static Terrain[] getAll() {
		return VALUES;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getLabelKey() {
		return labelKey;
	}
	
	public boolean isWater() {
		return (this == Terrain.WATER);
	}
	
	/**
	 * Every constant other than WATER counts as land.
	 */
	public boolean isLand() {
		return (this != Terrain.WATER);
	}
	
	public boolean isGrassy() {
		return grassy;
	}
	
	/**
	 * Matching ignores case. Returns null for a null or unknown code.
	 */
	public static final Terrain fromCode(String code) {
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
	 * Same as isWater().
	 */
	public boolean isWaterBased() {
		return isWater();
	}

	/**
	 * Same as isLand().
	 */
	public boolean isLandBased() {
		return isLand();
	}

	/**
	 * Water blocks what stands on land; same as isWater().
	 */
	public boolean isBlocking() {
		return isWater();
	}

	/** Same as isLand: rivers run on land. */
	public boolean getTerrainType() {
		return isLand();
	}

	/** Same as isLand: land can carry a river. */
	public boolean getFertility() {
		return isLand();
	}

	/** Land can be fertile; same as isLand. */
	public boolean isFertile() {
		return isLand();
	}

	/** Land can be settled; same as isLand. */
	public boolean isPopulated() {
		return isLand();
	}

	/** Land can be walked on; same as isLand. */
	public boolean isPassable() {
		return isLand();
	}

	/** Open water; same as isWater. */
	public boolean isOpen() {
		return isWater();
	}

	/** Same as isWater: the height lookup of the explore order assumes water with it. */
	public boolean isPolar() {
		return isWater();
	}

	/** Whether the terrain is drawn in variants (the grassy kinds), as isGrassy. */
	public boolean hasVariants() {
		return isGrassy();
	}

	/** Whether plants grow on the terrain, as isFertile. */
	public boolean hasFlora() {
		return isFertile();
	}
}
