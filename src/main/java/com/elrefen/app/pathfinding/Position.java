/*
 * Declares read access to a tile's x and y coordinates.
 */
package com.elrefen.app.pathfinding;

public interface Position {

    public int getX();
    
    public int getY();
    
}
