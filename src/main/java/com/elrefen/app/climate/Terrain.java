package com.elrefen.app.climate;

/**
 * create gives water at equatorial climate with temperature 0 and fertility 0.
 */
public final class Terrain implements Placeable {

    // ---------------------------------------------------------------------------------------------
    // static

    public static final com.elvovex.lib.a.task.ObjectSerializer serializer = new TerrainSerializer();

    // ---------------------------------------------------------------------------------------------
    // instance

    /** Climate. */
    ClimateZone climate;
    /** Temperature (-80 to 70). */
    byte temperature;
    /** Fertility percent 0 to 100. */
    byte fertility;
    /** Type of terrain surface. */
    TerrainType terrainType;
    /** Set to true if this tile has been revealed/explored already or false otherwise. */
    boolean explored;

    /**
     * Constructor for the serializer.
     */    
    Terrain() {
    }

    public static Terrain create() {
        Terrain result = new Terrain();

        result.climate = ClimateZone.EQUATORIAL;
        result.temperature = 0;
        result.fertility = 0;
        result.terrainType = TerrainType.WATER;
        result.explored = false;

        return result;
    }

    public ClimateZone getClimate() {
        return this.climate;
    }

    public void setClimate(ClimateZone climate) {
        this.climate = climate;
    }

    public int getTemperature() {
        return this.temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = (byte)com.elvovex.lib.math.MathUtil.clamp(temperature, -80, 70);
    }

    public TerrainType getTerrainType() {
        return this.terrainType;
    }
    
    /**
     * Note: Any terrain type other than earth resets the fertility to 100.
     */
    public void setTerrainType(TerrainType terrainType) {
        // Setting any type other than EARTH forces fertility to 100; EARTH keeps the current
        // value.
        if (terrainType != TerrainType.EARTH) {
            // water or water life
            this.fertility = 100;
        }
        this.terrainType = terrainType;
    }

    public int getFertility() {
        return this.fertility;
    }

    /** The yield the statistics average over tiles: the temperature. */
    public int getYield() {
        return getTemperature();
    }

    /** The production the statistics average over productive tiles: the fertility (groundwater). */
    public int getProduction() {
        return getFertility();
    }

    public void setFertility(int fertility) {
        // Water ignores fertility changes, so it keeps whatever value it had, which is 100 once
        // set by setTerrainType.
        if (this.terrainType != TerrainType.WATER) {
            this.fertility = (byte)com.elvovex.lib.math.MathUtil.clamp(fertility, 0, 100);
        }
    }

    public boolean isExplored() {
        return this.explored;
    }

    /**
     * Temperature 0 counts as both warm and cold.
     */
    public boolean isWarmAndExplored() {
        return this.explored && (this.temperature >= 0);
    }

    public boolean isColdAndExplored() {
        return this.explored && (this.temperature <= 0);
    }

    /**
     * Set to true if this tile has been revealed/explored already or false otherwise.
     */
    public void setExplored(boolean explored) {
        this.explored = explored;
    }

    /** Earth is land; water and water with denizens are not. */
    public boolean isLand() {
        return this.terrainType == TerrainType.EARTH;
    }

    /** Connected graphics (walls, roads) join onto earth only. */
    public boolean isJoinable() {
        return this.terrainType == TerrainType.EARTH;
    }

    /** Below zero, snow falls where the climate lets it snow. */
    public boolean isSnowy() {
        return this.temperature < 0;
    }

    public boolean isFrozenLand() {
        // Only negative temperatures count as frozen, and fertility must be above zero.
        return (this.terrainType != TerrainType.WATER) && (this.fertility > 0) && (this.temperature < 0);
    }

    public boolean isFrozenEarth() {
        return (this.terrainType == TerrainType.EARTH) && (this.fertility > 0) && (this.temperature < 0);
    }

    /** Same as setClimate. */
    public void setWeather(ClimateZone climate) {
        setClimate(climate);
    }

    /** The value the global temperature averages over all tiles: the temperature. */
    public int getCost() {
        return getTemperature();
    }

    /** The value the global groundwater averages over fertile tiles: the fertility. */
    public int getValue() {
        return getFertility();
    }

    /** Whether snow falls on the tile ("snowingEffect" applies), as isSnowy. */
    public boolean isHill() {
        return isSnowy();
    }

    /** Same as isHill: the combat's snow effect applies. */
    public boolean isRiver() {
        return isSnowy();
    }

	/** Whether the surface is open (other surfaces join it), as isJoinable. */
	public boolean isOpen() {
		return isJoinable();
	}

	/** Whether the surface is flat, as !isHill. */
	public boolean isFlat() {
		return !isHill();
	}

	/** Whether the surface shows an animated fog: warm or cold, and explored. */
	public boolean isAnimated() {
		return isWarmAndExplored() || isColdAndExplored();
	}

	/** Whether rain or snow may fall here: the climate's rain chance at this temperature is above 0. */
	public boolean hasPrecipitation() {
		return getClimate().getRainfall(getTemperature()) > 0;
	}

	/** Whether the rain chance is at least one half. */
	public boolean isHeavy() {
		return getClimate().getRainfall(getTemperature()) >= 50;
	}

	/** The groundwater percent (0 to 100), which is the fertility; as getFertility. */
	public int getGroundwater() {
		return getFertility();
	}

	/** Whether rain falls here: rain or snow may fall and it is not freezing. */
	public boolean isBlock() {
		return hasPrecipitation() && !isSnowy();
	}

	/** Whether a forest grows on the surface; the stored surface does not say, so false unless set. */
	boolean forest;

	public boolean isForest() {
		return forest;
	}

    /** Whether the alternate (winter) art is shown: snow lies, as isSnowy. */
    public boolean isDark() {
        return isSnowy();
    }
}
