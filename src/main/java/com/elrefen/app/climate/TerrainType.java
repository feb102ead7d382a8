/*
 * Three surface kinds, whose ordinals are the stored bytes; getValues returns one shared array
 * built once.
 */
package com.elrefen.app.climate;

public enum TerrainType {

    EARTH, WATER, WATER_DENIZEN;

    // ---------------------------------------------------------------------------------------------
    // static

    private static final TerrainType[] cachedValues = values();

    public static TerrainType[] getValues() {
        return cachedValues;
    }
    
}
