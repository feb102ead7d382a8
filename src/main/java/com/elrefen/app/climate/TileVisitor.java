/*
 * Callback receiving each tile a range walk visits and its distance.
 */
package com.elrefen.app.climate;

import com.elrefen.app.map.Tile;

public interface TileVisitor {
    void visit(Tile tile, int distance);
}
