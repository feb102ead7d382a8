package com.elrefen.app.climate;

import com.elrefen.app.map.WorldMap;

public final class HexRange {

    /**
     * Scans the square of side 2 * range + 1 and keeps only tiles within hex distance range that
     * are in map bounds. A negative range visits nothing.
     */
    public static void visitRange(WorldMap map, TileVisitor visitor, HexPosition center, int range) {
        int column = center.getColumn();
        int row = center.getRow();

        for (int rowd = -range; rowd <= range; rowd++) {
            int tileRow = row + rowd;
            for (int cold = -range; cold <= range; cold++) {
                int tileColumn = column + cold;
                // this draws a rectangular area around position
                // we remove everything outside the hexagon of the given range
                int distance = center.distanceTo(tileColumn, tileRow);
                if (distance <= range) {
                    // within the boundaries, is the tile even on map?
                    if (map.isInBounds(tileColumn, tileRow)) {
                        // call visitor
                        visitor.visit(map.getTile(tileColumn, tileRow), distance);
                    }
                }
            }
        }
    }

}
