/*
 * Computes summary numbers for a game state, keeping no state between calls. Each helper scans
 * either the state's pieces or every tile of its board. Piece scans treat a unit as active when
 * hasUpgrade is true and read strength or level from that upgrade. Battle scans count supplied
 * units whose battle has a target. Tile scans walk rows by y, then columns by x, and use integer
 * division for averages: cost over all tiles, value over fertile tiles only.
 */
package com.elrefen.app.a.b.b.a.stats;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;

/**
 * Stats for armies.
 */
public final class ArmyStats {
    
    // marked //
    
    public static int countMarked(WorldMap map) {
        int width = map.getWidth();
        int height = map.getHeight();
        int count = 0;
        // go check all map squares
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Counts marked tiles over the whole width by height grid, so an empty board gives
                // 0.
                if (map.getTile(x, y).isMarked()) {
                    count++;
                }
            }
        }
        return count;
    }
    
    // strength //
    
    public static int sumStrength(GameState nation) {
        int strength = 0;
        for (int a = 0; a < nation.getPieceCount(); a++) {
            Unit unit = nation.getPieceAt(a);
            // Units without an upgrade add nothing to the sum.
            if (unit.hasUpgrade()) strength += unit.getUpgrade().getStrength();
        }
        return strength;
    }
    
    public static int averageLevel(GameState nation) {
        int count = 0;
        int total = 0;
        for (int a = 0; a < nation.getPieceCount(); a++) {
            Unit unit = nation.getPieceAt(a);
            if (unit.hasUpgrade()) {
                count++;
                total += unit.getUpgrade().getLevelNumber();
            }
        }
        // With no upgraded unit the result is 100 instead of a division by zero. Otherwise the
        // mean is truncated, so levels 3, 4 and 4 give 11 / 3 = 3.
        return (count == 0 ? 100 : total / count);
    }
    
    //cost
    
    public static int averageCost(GameState nation) {
        int count = 0;
        int total = 0;
        WorldMap map = nation.getBoard();
        int width = map.getWidth();
        int height = map.getHeight();
        // go check all map squares
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Tile tile = map.getTile(x, y);
                total += tile.getSurface().getCost();
                count++;
            }
        }
        // count is zero only for a board with no tiles, and total is then zero too, so 0 is
        // returned.
        return (count > 0 ? total / count : total);
    }
    
    //value
    
    public static int averageValue(GameState nation) {
        int count = 0;
        int total = 0;
        WorldMap map = nation.getBoard();
        int width = map.getWidth();
        int height = map.getHeight();
        // go check all map squares
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Tile tile = map.getTile(x, y);
                if (tile.getTerrain().isFertile()) {
                    // Non-fertile tiles add neither value nor count, so values 10 and 15 on two
                    // fertile tiles average 12 however many other tiles exist.
                    total += tile.getSurface().getValue();
                    count++;
                }
            }
        }
        return (count > 0 ? total / count : total);
    }
    
    public static boolean hasActive(GameState nation) {
        for (int a = 0; a < nation.getPieceCount(); a++) {
            Unit unit = nation.getPieceAt(a);
            if (unit.hasUpgrade()) return true;
        }
        return false;
    }
    
    public static Unit findActive(GameState nation, int index) {
        for (int a = 0; a < nation.getPieceCount(); a++) {
            Unit unit = nation.getPieceAt(a);
            if (unit.hasUpgrade()) {
                // index counts only upgraded units. Index 1 skips the first upgraded unit and
                // returns the second, whatever plain pieces lie between them.
                if (index == 0) return unit;
                else index--;
            }
        }
        // Reached when index is negative or not below countActive.
        throw new RuntimeException("Illegal index.");
    }
    
    public static int countActive(GameState nation) {
        int count = 0;
        for (int a = 0; a < nation.getPieceCount(); a++) {
            Unit unit = nation.getPieceAt(a);
            if (unit.hasUpgrade()) {
                count++;
            }
        }
        return count;
    }
    
    //battle
    
    public static boolean hasTarget(GameState nation) {
        for (int a = 0; a < nation.getPieceCount(); a++) {
            Unit unit = nation.getPieceAt(a);
            // Only units with supply have their battle target read; countTargets uses the same
            // test.
            if (unit.hasSupply() && unit.getBattle().getTarget() != null) return true;
        }
        return false;
    }
    
    public static int countTargets(GameState nation) {
        int count = 0;
        for (int a = 0; a < nation.getPieceCount(); a++) {
            Unit unit = nation.getPieceAt(a);
            if (unit.hasSupply() && unit.getBattle().getTarget() != null) count++;
        }
        return count;
    }
}
