/*
 * Prepares a game state for play in a fixed order. First it can drop provinces nothing refers to.
 * It then clears river flora that has no connected river or runs off the map edge, and places
 * every piece again, removing those that cannot be placed. Next it applies the map's improvements,
 * recomputes each tile's climate values and checks the session goal. A fixed series of state
 * refresh calls comes last, so they see the finished map and pieces.
 */
package com.elrefen.app.director.edit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.GameDate;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.ClimateZone;
import com.elrefen.app.climate.Terrain;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;

public final class WorldFinisher {
    public static void prepareWorld(final GameState worldState) {
        // Defaults pruneUnknown to false, so no province is removed.
        prepareWorld(worldState, false);
    }

    public static void prepareWorld(final GameState worldState, final boolean pruneUnknown) {
        final WorldMap map = worldState.getBoard();
        final int mapWidth = map.getWidth();
        final int mapHeight = map.getHeight();

        // remove provinces not referenced by any piece or tile
        if (pruneUnknown) {
            // The index advances only when a province is kept. After removeNation, the same index
            // is examined again.
            for (int i = 0; i < worldState.getCount();) {
                final Province province = worldState.getNationAt(i);

                // referenced by a piece?
                boolean usedProvince = false;
                // A piece counts only if it has a battle whose province equals this one.
                for (int j = 0; j < worldState.getPieceCount(); j++) {
                    final Unit piece = worldState.getPieceAt(j);
                    if (piece.hasBattle() && province.equals(piece.getBattle().getProvince())) {
                        usedProvince = true;
                        break;
                    }
                }
                if (!usedProvince) {
                    // The tile scan runs only when no piece referred to the province.
                    for (int y = 0; y < mapHeight; y++) {
                        for (int x = 0; x < mapWidth; x++) {
                            if (province.equals(map.getTile(x, y).getOwner())) {
                                usedProvince = true;
                                break;
                            }
                        }
                    }
                }

                if (!usedProvince) {
                    worldState.removeNation(province);
                } else {
                    i++;
                }
            }
        }

        // fix river tiles
        for (int y = 0; y < mapHeight; y++) {
            for (int x = 0; x < mapWidth; x++) {
                final Tile tile = map.getTile(x, y);

                // remove rivers without a connected neighbor
                if (tile.getTerrain().getTerrainType() && tile.hasFlora() && tile.getFlora().isRiver()) {
                    // Tiles are changed in place while scanning row by row, so a river cleared
                    // here no longer counts as a neighbour for tiles checked later.
                    boolean riverAdjacent = false;
                    for (int i = 0; i < HexDirection.getAll().length; i++) {
                        final HexDirection direction = HexDirection.getAll()[i];
                        // The neighbour is at x plus the direction's row step and y plus its shift
                        // for x's parity. getTile may return null there, which is checked next.
                        final Tile adjacentTile = map.getTile(x + direction.getRowStep(), y + direction.getParityShift(x));
                        if (adjacentTile != null && adjacentTile.getTerrain().getFertility()) {
                            if (adjacentTile.hasFlora() && adjacentTile.getFlora().isRiver()) {
                                riverAdjacent = true;
                                break;
                            }
                        }
                    }
                    if (!riverAdjacent) {
                        tile.setFlora(null);
                    }
                }

                // remove rivers pointing out of world
                if (tile.hasFlora() && tile.getFlora().isRiver()) {
                    // On a map that does not wrap, a river in the first or last column is cleared
                    // when the tile below it holds Flora.RIVER.
                    if (!map.isWrapping()) {
                        if (x == 0 || x == mapWidth - 1) {
                            final Tile adjacentTile = map.getTile(x, y + 1);
                            if (adjacentTile != null && adjacentTile.getFlora() == Flora.RIVER) {
                                tile.setFlora(null);
                            }
                        }
                    }
                    // This row check applies whether or not the map wraps: a river in the first or
                    // last row is cleared when the tile to its right holds Flora.RIVER.
                    if (y == 0 || y == mapHeight - 1) {
                        final Tile adjacentTile = map.getTile(x + 1, y);
                        if (adjacentTile != null && adjacentTile.getFlora() == Flora.RIVER) {
                            tile.setFlora(null);
                        }
                    }
                }
            }
        }

        // reposition pieces
        for (int i = 0; i < worldState.getPieceCount();) {
            // As with provinces, i advances only when the piece is kept, so after removePiece the
            // same index is read again.
            final Unit piece = worldState.getPieceAt(i);
            // An unlinked piece is taken off its tile and placed again. A linked piece is kept
            // only if it still has a placement.
            if (!piece.getMovement().isLinked()) {
                final Tile tile = piece.getMovement().getPlacement();
                // For a piece with an upgrade, the tile's owner is saved before placement and
                // written back after it, so the tile keeps its earlier owner.
                final Province backupControl = piece.hasUpgrade() && tile != null ? tile.getOwner() : null;
                piece.getMovement().clearPlacement();
                if (tile != null && piece.getMovement().canPlace(worldState, tile)) {
                    piece.getMovement().place(worldState, tile);
                    if (backupControl != null) {
                        tile.setOwner(backupControl);
                    }
                    i++;
                } else {
                    // A warning is logged only when there was no tile; a piece that fails canPlace
                    // on its tile is removed without one.
                    if (tile == null) {
                        Log2.warn("Piece \"" + piece + "\" has placement tile/removed.");
                    }
                    worldState.removePiece(piece);
                }
            } else {
                if (piece.getMovement().getPlacement() == null) {
                    Log2.warn("Piece \"" + piece + "\" has placement host/removed.");
                    worldState.removePiece(piece);
                } else {
                    i++;
                }
            }

            // apply supply amount
            if (piece.hasSupply()) {
                // The supply amount stored in the piece's supply data is applied to its supply.
                piece.getSupply().apply(piece.getSupplyData().getAmount());
            }
        }

        // apply all map upgrades to world state
        map.getImprovements().apply(worldState);

        // update tiles
        final GameDate mapTime = map.getRegion();
        for (int y = 0; y < mapHeight; y++) {
            for (int x = 0; x < mapWidth; x++) {
                final Terrain terrain = map.getTile(x, y).getSurface();
                final ClimateZone climateZone = terrain.getClimate();
                terrain.setTemperature(climateZone.getTemperature(mapTime) + map.getFeature().getOffset());
                terrain.setFertility(climateZone.getRainfall(terrain.getTemperature()));
                // Every tile is marked unexplored again.
                terrain.setExplored(false);
            }
        }

        // validate goal for world
        // (a goal cleared by an earlier preparation leaves none to validate)
        if (worldState.getSession() != null)
        try {
            // A goal that fails validation is logged and cleared instead of stopping preparation.
            worldState.getSession().getSerializer().validate(worldState);
        } catch (final TaskException e) {
            Log2.warn("Goal " + worldState.getSession() + " is not valid for world.", e);
            worldState.setGoal(null);
        }

        // prepare world and facilitate phases
        worldState.resetBoard();
        // These calls run last, after every tile and piece change above.
        worldState.refreshVisibility();
        worldState.updatePieceControl();
        worldState.refreshTileOccupancy();
        worldState.updateCapitalLocations();
        worldState.advanceTurn();
    }
}
