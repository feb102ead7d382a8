package com.elrefen.app.climate;

/**
 * Something placed on a tile, such as an army or terrain.
 */
public interface Placeable {

}
