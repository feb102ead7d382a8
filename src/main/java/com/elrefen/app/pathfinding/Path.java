/*
 * Declares an ordered route of positions readable by index.
 */
package com.elrefen.app.pathfinding;

public interface Path {
    
    public int size();
    
    public Position get(int i);

}
