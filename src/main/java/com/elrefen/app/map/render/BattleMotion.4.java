package com.elrefen.app.map.render;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Formation;
import com.elrefen.app.formation.Placement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.AnimationSet;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.boot.graphics.BlendMode;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.math.HashUtil;

/**
 * Draws one map tile cell from the four tiles that meet at its corners (right, bottom-left,
 * top-left and bottom), stacking terrain, rivers, units, coast markers, blocks and buildings in a
 * fixed back-to-front order.
 */
public final class BattleMotion {
    private int frameIndex;
    private float zoom;
    private double alpha;
    private long animationTick;
    private GameContext game;
    private GameSettings options;
    private MapLayer viewMode;
    private boolean showOverlays;
    private Tile selectedTile;
    private boolean hasSelection;

    /**
     * The four tile arguments may each be null where the cell runs past the map edge. Missing
     * corners are filled with values derived from the corners that are present, and the choice of
     * edge-mask strip follows from which corners exist.
     */
    private void drawTile(Graphics2 renderer, int x, int y, ComputerPosition referenceTile, Tile topLeftTile, Tile bottomTile, Tile rightTile, Tile bottomLeftTile) {
        VisibilityRule visibility = game.getVisibility();
        // corner bits: right 128, bottom-left 256, top-left 512, bottom 1024
        int fogMask = (rightTile != null && !visibility.canSeeUnit(rightTile.getPosition())
                ? 128 : 0)
                + (bottomLeftTile != null && !visibility.canSeeUnit(bottomLeftTile.getPosition())
                ? 256 : 0)
                + (topLeftTile != null && !visibility.canSeeUnit(topLeftTile.getPosition())
                ? 512 : 0)
                + (bottomTile != null && !visibility.canSeeUnit(bottomTile.getPosition())
                ? 1024 : 0);
        // nothing is drawn when all four corners are hidden
        if (fogMask != 1920) {
            // The board and the viewer's province are read only after the fog check, so cells
            // whose four corners are all hidden never touch them.
            WorldMap map = ((GameState) game.getState()).getBoard();
            Province province = (Province) game.getProvince();
            Terrain topLeftTerrain;
            Terrain rightTerrain;
            Terrain bottomTileTerrain;
            Terrain bottomLeftTerrain;
            Flora topLeftFlora;
            Flora rightFlora;
            Flora bottomTileFlora;
            Flora bottomLeftFlora;
            boolean topLeftIsLand;
            boolean rightIsLand;
            boolean bottomTileIsLand;
            boolean bottomLeftIsLand;
            int shoreSheetWidth;
            int shoreSheetOffsetX;
            boolean hasTopSprite;
            boolean hasTiles;
            // With all four corners present, every value comes straight from its own tile. The
            // full 128-pixel strip at offset 0 is used, and no top edge mask is drawn.
            if (rightTile != null && bottomLeftTile != null && topLeftTile != null && bottomTile != null) {
                topLeftTerrain = topLeftTile.getTerrain();
                bottomTileTerrain = bottomTile.getTerrain();
                rightTerrain = rightTile.getTerrain();
                bottomLeftTerrain = bottomLeftTile.getTerrain();
                topLeftFlora = topLeftTile.getFlora();
                bottomTileFlora = bottomTile.getFlora();
                rightFlora = rightTile.getFlora();
                bottomLeftFlora = bottomLeftTile.getFlora();
                topLeftIsLand = topLeftTile.getSurface().isLand();
                bottomTileIsLand = bottomTile.getSurface().isLand();
                rightIsLand = rightTile.getSurface().isLand();
                bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                shoreSheetWidth = 128;
                shoreSheetOffsetX = 0;
                hasTopSprite = false;
                hasTiles = true;
            } else if (topLeftTile != null) {
                if (rightTile != null) {
                    if (bottomTile != null) {
                        // A missing corner takes WATER if any present corner is water, and
                        // EARTH_PLAIN otherwise. Its land flag is true only when every present
                        // corner is land, so a single water neighbour keeps the shoreline open at
                        // the map edge.
                        bottomLeftTerrain = topLeftTile.getTerrain().isWater() || rightTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                        topLeftTerrain = topLeftTile.getTerrain();
                        bottomTileTerrain = bottomTile.getTerrain();
                        rightTerrain = rightTile.getTerrain();
                        topLeftFlora = topLeftTile.getFlora();
                        bottomTileFlora = bottomTile.getFlora();
                        rightFlora = rightTile.getFlora();
                        int bottomRow = rightTile.getPosition().getRow();
                        // The missing corner borrows the right tile's flora only when that row is
                        // neither the first nor the last. On the outermost rows it stays null, so
                        // no river is carried into the edge.
                        bottomLeftFlora = bottomRow > 0 && bottomRow < map.getHeight() - 1 ? rightTile.getFlora() : null;
                        bottomLeftIsLand = topLeftTile.getSurface().isLand() && rightTile.getSurface().isLand() && bottomTile.getSurface().isLand();
                        topLeftIsLand = topLeftTile.getSurface().isLand();
                        bottomTileIsLand = bottomTile.getSurface().isLand();
                        rightIsLand = rightTile.getSurface().isLand();
                        // Each combination of present corners picks its own strip of the edge mask
                        // through shoreSheetWidth and shoreSheetOffsetX. Changing one pair without
                        // the matching art shifts which mask is drawn.
                        shoreSheetWidth = 38;
                        shoreSheetOffsetX = 1230;
                        hasTopSprite = true;
                        hasTiles = true;
                    } else {
                        bottomTileTerrain = topLeftTile.getTerrain().isWater() || rightTile.getTerrain().isWater() || bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                        topLeftTerrain = topLeftTile.getTerrain();
                        rightTerrain = rightTile.getTerrain();
                        bottomLeftTerrain = bottomLeftTile.getTerrain();
                        topLeftFlora = topLeftTile.getFlora();
                        int bottomRow = rightTile.getPosition().getRow();
                        bottomTileFlora = bottomRow > 0 && bottomRow < map.getHeight() - 1 ? rightTile.getFlora() : null;
                        rightFlora = rightTile.getFlora();
                        bottomLeftFlora = bottomLeftTile.getFlora();
                        bottomTileIsLand = topLeftTile.getSurface().isLand() && rightTile.getSurface().isLand() && bottomLeftTile.getSurface().isLand();
                        topLeftIsLand = topLeftTile.getSurface().isLand();
                        rightIsLand = rightTile.getSurface().isLand();
                        bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                        shoreSheetWidth = 38;
                        shoreSheetOffsetX = 1188;
                        hasTopSprite = true;
                        hasTiles = true;
                    }
                } else if (bottomLeftTile != null) {
                    rightTerrain = topLeftTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() || bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    topLeftTerrain = topLeftTile.getTerrain();
                    bottomTileTerrain = bottomTile.getTerrain();
                    bottomLeftTerrain = bottomLeftTile.getTerrain();
                    topLeftFlora = topLeftTile.getFlora();
                    bottomTileFlora = bottomTile.getFlora();
                    rightFlora = topLeftTile.getFlora();
                    bottomLeftFlora = bottomLeftTile.getFlora();
                    rightIsLand = topLeftTile.getSurface().isLand() && bottomTile.getSurface().isLand() && bottomLeftTile.getSurface().isLand();
                    topLeftIsLand = topLeftTile.getSurface().isLand();
                    bottomTileIsLand = bottomTile.getSurface().isLand();
                    bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 396;
                    hasTopSprite = true;
                    hasTiles = true;
                } else if (bottomTile != null) {
                    bottomLeftTerrain = topLeftTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    topLeftTerrain = topLeftTile.getTerrain();
                    bottomTileTerrain = bottomTile.getTerrain();
                    topLeftFlora = topLeftTile.getFlora();
                    bottomTileFlora = bottomTile.getFlora();
                    rightFlora = topLeftTile.getFlora();
                    bottomLeftIsLand = topLeftTile.getSurface().isLand() && bottomTile.getSurface().isLand() ? true : false;
                    topLeftIsLand = topLeftTile.getSurface().isLand();
                    bottomTileIsLand = bottomTile.getSurface().isLand();
                    // Corners absent on both sides reuse the single synthetic terrain and land
                    // flag. All missing corners therefore always agree with each other.
                    rightTerrain = bottomLeftTerrain;
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 528;
                    hasTopSprite = true;
                    bottomLeftFlora = null;
                    rightIsLand = bottomLeftIsLand;
                    hasTiles = true;
                } else {
                    bottomLeftTerrain = topLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    topLeftTerrain = topLeftTile.getTerrain();
                    topLeftFlora = topLeftTile.getFlora();
                    rightFlora = topLeftTile.getFlora();
                    bottomLeftIsLand = topLeftTile.getSurface().isLand();
                    topLeftIsLand = topLeftTile.getSurface().isLand();
                    rightTerrain = bottomLeftTerrain;
                    bottomTileTerrain = bottomLeftTerrain;
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 264;
                    hasTopSprite = true;
                    bottomTileFlora = null;
                    bottomTileIsLand = bottomLeftIsLand;
                    hasTiles = true;
                    bottomLeftFlora = null;
                    rightIsLand = bottomLeftIsLand;
                }
            } else if (rightTile != null) {
                if (bottomTile != null) {
                    if (bottomLeftTile != null) {
                        topLeftTerrain = rightTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() || bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                        bottomTileTerrain = bottomTile.getTerrain();
                        rightTerrain = rightTile.getTerrain();
                        bottomLeftTerrain = bottomLeftTile.getTerrain();
                        topLeftFlora = rightTile.getFlora();
                        bottomTileFlora = bottomTile.getFlora();
                        rightFlora = rightTile.getFlora();
                        bottomLeftFlora = bottomLeftTile.getFlora();
                        topLeftIsLand = rightTile.getSurface().isLand() && bottomTile.getSurface().isLand() && bottomLeftTile.getSurface().isLand();
                        bottomTileIsLand = bottomTile.getSurface().isLand();
                        rightIsLand = rightTile.getSurface().isLand();
                        bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                        shoreSheetWidth = 128;
                        shoreSheetOffsetX = 792;
                        hasTopSprite = true;
                        hasTiles = true;
                    } else {
                        bottomLeftTerrain = rightTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                        bottomTileTerrain = bottomTile.getTerrain();
                        rightTerrain = rightTile.getTerrain();
                        topLeftFlora = rightTile.getFlora();
                        bottomTileFlora = bottomTile.getFlora();
                        rightFlora = rightTile.getFlora();
                        bottomLeftIsLand = rightTile.getSurface().isLand() && bottomTile.getSurface().isLand() ? true : false;
                        bottomTileIsLand = bottomTile.getSurface().isLand();
                        rightIsLand = rightTile.getSurface().isLand();
                        topLeftTerrain = bottomLeftTerrain;
                        shoreSheetWidth = 128;
                        shoreSheetOffsetX = 924;
                        hasTopSprite = true;
                        bottomLeftFlora = null;
                        topLeftIsLand = bottomLeftIsLand;
                        hasTiles = true;
                    }
                } else if (bottomLeftTile != null) {
                    bottomTileTerrain = rightTile.getTerrain().isWater() || bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    rightTerrain = rightTile.getTerrain();
                    bottomLeftTerrain = bottomLeftTile.getTerrain();
                    topLeftFlora = rightTile.getFlora();
                    rightFlora = rightTile.getFlora();
                    bottomLeftFlora = bottomLeftTile.getFlora();
                    bottomTileIsLand = rightTile.getSurface().isLand() && bottomLeftTile.getSurface().isLand() ? true : false;
                    rightIsLand = rightTile.getSurface().isLand();
                    bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                    topLeftTerrain = bottomTileTerrain;
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 1056;
                    hasTopSprite = true;
                    bottomTileFlora = null;
                    hasTiles = true;
                    topLeftIsLand = bottomTileIsLand;
                } else {
                    bottomLeftTerrain = rightTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    rightTerrain = rightTile.getTerrain();
                    topLeftFlora = rightTile.getFlora();
                    rightFlora = rightTile.getFlora();
                    bottomLeftIsLand = rightTile.getSurface().isLand();
                    rightIsLand = rightTile.getSurface().isLand();
                    bottomTileTerrain = bottomLeftTerrain;
                    topLeftTerrain = bottomLeftTerrain;
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 660;
                    hasTopSprite = true;
                    bottomTileIsLand = bottomLeftIsLand;
                    bottomTileFlora = null;
                    hasTiles = true;
                    bottomLeftFlora = null;
                    topLeftIsLand = bottomLeftIsLand;
                }
            } else if (bottomLeftTile != null) {
                rightTerrain = bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                bottomLeftTerrain = bottomLeftTile.getTerrain();
                int bottomRow = bottomLeftTile.getPosition().getRow();
                // The only present corner lends its flora to the top-left slot, again only away
                // from the first and last rows.
                topLeftFlora = bottomRow > 0 && bottomRow < map.getHeight() - 1 ? bottomLeftTile.getFlora() : null;
                bottomLeftFlora = bottomLeftTile.getFlora();
                bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                rightIsLand = bottomLeftTile.getSurface().isLand();
                rightFlora = null;
                bottomTileTerrain = rightTerrain;
                topLeftTerrain = rightTerrain;
                shoreSheetWidth = 128;
                shoreSheetOffsetX = 0;
                hasTopSprite = true;
                bottomTileFlora = null;
                bottomTileIsLand = bottomLeftIsLand;
                hasTiles = true;
                topLeftIsLand = bottomLeftIsLand;
            } else if (bottomTile != null) {
                bottomLeftTerrain = bottomTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                bottomTileTerrain = bottomTile.getTerrain();
                int bottomRow = bottomTile.getPosition().getRow();
                topLeftFlora = bottomRow > 0 && bottomRow < map.getHeight() - 1 ? bottomTile.getFlora() : null;
                bottomTileFlora = bottomTile.getFlora();
                rightIsLand = bottomTile.getSurface().isLand();
                bottomTileIsLand = bottomTile.getSurface().isLand();
                rightFlora = null;
                rightTerrain = bottomLeftTerrain;
                topLeftTerrain = bottomLeftTerrain;
                shoreSheetWidth = 128;
                shoreSheetOffsetX = 132;
                hasTopSprite = true;
                bottomLeftIsLand = rightIsLand;
                topLeftIsLand = rightIsLand;
                hasTiles = true;
                bottomLeftFlora = null;
            } else {
                topLeftIsLand = false;
                bottomTileIsLand = false;
                rightIsLand = false;
                bottomLeftIsLand = false;
                bottomTileTerrain = null;
                topLeftTerrain = null;
                shoreSheetWidth = 128;
                shoreSheetOffsetX = 0;
                hasTopSprite = false;
                bottomLeftFlora = null;
                rightFlora = null;
                bottomTileFlora = null;
                topLeftFlora = null;
                bottomLeftTerrain = null;
                hasTiles = false;
                rightTerrain = null;
            }

            // Without a weather effect, every surface flag is cleared. shorelineMask then stays 0,
            // and neither the full nor the edge surface layer is drawn.
            if (!map.getClimate().hasWeatherEffect()) {
                topLeftIsLand = false;
                bottomTileIsLand = false;
                rightIsLand = false;
                bottomLeftIsLand = false;
            }

            if (hasTiles) {
                // Corner bits are 128, 256, 512 and 1024, so a mask minus 128 is directly the x
                // offset into an edge sheet. For example, right only gives 128, which maps to
                // offset 0. Bottom-left plus top-left gives 768, which maps to offset 640. The
                // value 1920 means all four corners are set.
                int shorelineMask = (rightIsLand ? 128 : 0) + (bottomLeftIsLand ? 256 : 0)
                        + (topLeftIsLand ? 512 : 0) + (bottomTileIsLand ? 1024 : 0);
                if (shorelineMask == 1920) {
                    // A full cell picks one of eight 128-pixel variants from the position hash.
                    // For example, a hash ending in 13 gives 13 & 7 = 5, and 5 << 7 = 640.
                    shorelineMask = (HashUtil.hash(x, y) & 7) << 7;
                    renderer.draw(SoundBank.surfaceFull(), x, y, 128.0f, 64.0f, shorelineMask, 1.0f, 128.0f, 64.0f);
                } else {
                    boolean alternateBiome;
                    // The diplomacy layer always uses the alternate art. Other layers use it
                    // unless all four corners exist and are owned.
                    if (this.viewMode == MapLayer.DIPLOMACY) {
                        alternateBiome = true;
                    } else {
                        alternateBiome = !(rightTile != null && rightTile.hasOwner() && bottomLeftTile != null && bottomLeftTile.hasOwner()
                                && topLeftTile != null && topLeftTile.hasOwner() && bottomTile != null && bottomTile.hasOwner());
                    }
                    // Layers go from most specific to least specific: grass, then grassy mix, then
                    // land. A full match on a finer layer replaces all coarser layers beneath it.
                    // Edge overlays of each layer are drawn over the coarser base.
                    int grassShorelineMask = (rightTerrain == Terrain.EARTH_GRASS ? 128 : 0)
                            + (bottomLeftTerrain == Terrain.EARTH_GRASS ? 256 : 0)
                            + (topLeftTerrain == Terrain.EARTH_GRASS ? 512 : 0)
                            + (bottomTileTerrain == Terrain.EARTH_GRASS ? 1024 : 0);
                    if (grassShorelineMask == 1920) {
                        int grassShift = (HashUtil.hash(x, y) & 7) << 7;
                        renderer.draw(alternateBiome ? SoundBank.grassFullAlternate() : SoundBank.grassFull(), x, y, 128.0f, 64.0f, grassShift, 1.0f, 128.0f, 64.0f);
                    } else {
                        // This dereferences all four terrains, which is sound here because
                        // hasTiles guarantees each was assigned a non-null value above.
                        int terrainShorelineMask = (rightTerrain.isGrassy() ? 128 : 0)
                                + (bottomLeftTerrain.isGrassy() ? 256 : 0)
                                + (topLeftTerrain.isGrassy() ? 512 : 0)
                                + (bottomTileTerrain.isGrassy() ? 1024 : 0);
                        if (terrainShorelineMask == 1920) {
                            int mixShift = (HashUtil.hash(x, y) & 7) << 7;
                            renderer.draw(alternateBiome ? SoundBank.mixFullAlternate() : SoundBank.mixFull(), x, y, 128.0f, 64.0f, mixShift, 1.0f, 128.0f, 64.0f);
                        } else {
                            int landShorelineMask = (rightTerrain.isLand() ? 128 : 0)
                                    + (bottomLeftTerrain.isLand() ? 256 : 0)
                                    + (topLeftTerrain.isLand() ? 512 : 0)
                                    + (bottomTileTerrain.isLand() ? 1024 : 0);
                            switch (landShorelineMask) {
                                case 0: {
                                    int waterShift = (HashUtil.hash(x, y) & 7) << 7;
                                    renderer.draw(SoundBank.water(), x, y, 128.0f, 64.0f, waterShift, 1.0f, 128.0f, 64.0f);
                                    // The wave frame advances once every 150 ticks and is offset
                                    // per tile by the hash, so neighbouring water cells are out of
                                    // step. For example, tick 1500 gives 10; with a hash of 3, (10
                                    // + 3) % 8 = 5, which is x offset 640.
                                    int foamIndex = (int) ((animationTick / 150L + HashUtil.hash(x, y)) % 8L) << 7;
                                    renderer.draw(SoundBank.waterWaves(), x, y, 128.0f, 64.0f, foamIndex, 1.0f, 128.0f, 64.0f);
                                    break;
                                }
                                case 1920: {
                                    int tileShift = (HashUtil.hash(x, y) & 7) << 7;
                                    renderer.draw(alternateBiome ? SoundBank.landFullAlternate() : SoundBank.landFull(), x, y, 128.0f, 64.0f, tileShift, 1.0f, 128.0f, 64.0f);
                                    break;
                                }
                                default: {
                                    // The mask is shifted down by 128 to become the edge sheet's x
                                    // offset. For example, 1024 becomes 896.
                                    renderer.draw(alternateBiome ? SoundBank.landEdgeAlternate() : SoundBank.landEdge(), x, y, 128.0f, 64.0f, landShorelineMask -= 128, 1.0f, 128.0f, 64.0f);
                                    break;
                                }
                            }
                            if (terrainShorelineMask != 0) {
                                renderer.draw(alternateBiome ? SoundBank.mixEdgeAlternate() : SoundBank.mixEdge(), x, y, 128.0f, 64.0f, terrainShorelineMask - 128, 1.0f, 128.0f, 64.0f);
                            }
                        }
                        if (grassShorelineMask != 0) {
                            renderer.draw(alternateBiome ? SoundBank.grassEdgeAlternate() : SoundBank.grassEdge(), x, y, 128.0f, 64.0f, grassShorelineMask - 128, 1.0f, 128.0f, 64.0f);
                        }
                    }
                    if (shorelineMask != 0) {
                        renderer.draw(SoundBank.surfaceEdge(), x, y, 128.0f, 64.0f, shorelineMask - 128, 1.0f, 128.0f, 64.0f);
                    }
                }
                // River bits are 1 for right, 2 for bottom-left, 4 for top-left and 8 for bottom.
                // Masks 2, 8 and 10 draw nothing, so a river touching only the lower corners is
                // left to the neighbouring cell.
                int river = (rightFlora == Flora.RIVER ? 1 : 0)
                        + (bottomLeftFlora == Flora.RIVER ? 2 : 0)
                        + (topLeftFlora == Flora.RIVER ? 4 : 0)
                        + (bottomTileFlora == Flora.RIVER ? 8 : 0);
                if (river != 0 && river != 2 && river != 8 && river != 10) {
                    // A river meeting water at any corner is drawn as a mouth or a special
                    // segment. Otherwise the plain river strip is chosen directly from the mask.
                    if (topLeftTerrain.isWater() && topLeftFlora == Flora.RIVER
                            || bottomTileTerrain.isWater() && bottomTileFlora == Flora.RIVER
                            || rightTerrain.isWater() && rightFlora == Flora.RIVER
                            || bottomLeftTerrain.isWater() && bottomLeftFlora == Flora.RIVER) {
                        // Cases 1 and 4 draw nothing. Combinations of three or more river corners
                        // are flagged on screen with a warning instead of being drawn.
                        switch (river) {
                            case 1:
                            case 4: {
                                break;
                            }
                            case 3: {
                                if (rightTerrain.isWater()) {
                                    drawRiverMouth(renderer, x, y, 576, 64);
                                    break;
                                }
                                drawRiver(renderer, x, y, 128);
                                break;
                            }
                            case 5: {
                                drawRiver(renderer, x, y, rightTerrain.isWater() ? 896 : 1152);
                                break;
                            }
                            case 6: {
                                drawRiverMouth(renderer, x, y, topLeftTerrain.isWater() ? 0 : 128, 128);
                                break;
                            }
                            case 7:
                            case 11:
                            case 13:
                            case 14:
                            case 15: {
                                drawWarning(renderer, x, y, "Illegal:\nRiver");
                                break;
                            }
                            case 9: {
                                drawRiverMouth(renderer, x, y, rightTerrain.isWater() ? 256 : 384, 128);
                                break;
                            }
                            case 12: {
                                if (topLeftTerrain.isWater()) {
                                    drawRiverMouth(renderer, x, y, 512, 64);
                                    break;
                                }
                                drawRiverMouth(renderer, x, y, 640, 128);
                                break;
                            }
                            default: {
                                throw new RuntimeException("Impossible river combination (should never get here): " + river);
                            }
                        }
                    } else if (river == 15) {
                        drawWarning(renderer, x, y, "Illegal:\nRiver");
                    } else {
                        // A plain river uses strip (mask − 1) × 128. For example, mask 5 (right
                        // plus top-left) gives 4 × 128 = 512.
                        --river;
                        drawRiver(renderer, x, y, river *= 128);
                    }
                }
                if (referenceTile != null && shorelineMask != 15) {
                    // Only the lead placement of the formation found for this cell is drawn,
                    // offset from the cell origin.
                    Formation formation = game.getRenderer().formationAt(referenceTile, topLeftTile, rightTile, bottomLeftTile, bottomTile, false);
                    if (formation != null) {
                        Placement leadPlacement = formation.getLead();
                        if (leadPlacement != null) {
                            leadPlacement.getUnit().draw(renderer, leadPlacement.getX() + x, leadPlacement.getY() + y);
                        }
                    }
                }
                if (this.showOverlays && this.zoom >= 0.6f) {
                    // Coast markers appear only when the right and top-left corners agree, both
                    // land or both water. The left marker then needs the bottom corner to match as
                    // well: 0 means all water and 3 means all land. The right marker checks the
                    // bottom-left corner the same way.
                    int nonWaterTiles = (rightTerrain.isLand() ? 1 : 0) + (topLeftTerrain.isLand() ? 1 : 0);
                    if (nonWaterTiles != 1) {
                        int leftCount = (bottomTileTerrain.isLand() ? 1 : 0) + nonWaterTiles;
                        if (leftCount == 0) {
                            renderer.draw(SoundBank.coastMarker(), x + 20, y + 21, 25.0f, 21.0f, 1.0f, 1.0f, 25.0f, 21.0f);
                        } else if (leftCount == 3) {
                            renderer.draw(SoundBank.coastMarker(), x + 20, y + 21, 25.0f, 21.0f, 1.0f, 25.0f, 25.0f, 21.0f);
                        }
                        int rightCount = (bottomLeftTerrain.isLand() ? 1 : 0) + nonWaterTiles;
                        if (rightCount == 0) {
                            renderer.draw(SoundBank.coastMarker(), x + 85, y + 21, 25.0f, 21.0f, 26.0f, 1.0f, 25.0f, 21.0f);
                        } else if (rightCount == 3) {
                            renderer.draw(SoundBank.coastMarker(), x + 85, y + 21, 25.0f, 21.0f, 26.0f, 25.0f, 25.0f, 21.0f);
                        }
                    }
                }
                // With a weather effect, block sprites switch to alternate source columns. That
                // happens only when the land tile they belong to has a land surface.
                boolean silverAdornment = map.getClimate().hasWeatherEffect();
                // Water at the right corner with a block flora draws blocks toward each land
                // neighbour. Land at the right corner instead draws blocks on each water neighbour
                // that carries block flora.
                if (rightTerrain.isWater() && rightFlora != null && rightFlora.isBlock()) {
                    if (topLeftTerrain.isLand()) {
                        renderer.draw(SoundBank.blockCenter(), x + 25, y + 12, 78.0f, 38.0f, silverAdornment && topLeftTile.getSurface().isLand() ? 241.0f : 81.0f, 1.0f, 78.0f, 38.0f);
                    }
                    if (bottomTileTerrain.isLand()) {
                        renderer.draw(SoundBank.blockLeft(), x - 9, y - 8, 48.0f, 46.0f, silverAdornment && bottomTile.getSurface().isLand() ? 151.0f : 51.0f, 1.0f, 48.0f, 46.0f);
                    }
                    if (bottomLeftTerrain.isLand()) {
                        renderer.draw(SoundBank.blockRight(), x + 88, y - 8, 48.0f, 46.0f, silverAdornment && bottomLeftTile.getSurface().isLand() ? 101.0f : 1.0f, 1.0f, 48.0f, 46.0f);
                    }
                } else if (rightTerrain.isLand()) {
                    if (topLeftTerrain.isWater() && topLeftFlora != null && topLeftFlora.isBlock()) {
                        renderer.draw(SoundBank.blockCenter(), x + 25, y + 12, 78.0f, 38.0f, silverAdornment && rightTile.getSurface().isLand() ? 161.0f : 1.0f, 1.0f, 78.0f, 38.0f);
                    }
                    if (bottomTileTerrain.isWater() && bottomTileFlora != null && bottomTileFlora.isBlock()) {
                        renderer.draw(SoundBank.blockLeft(), x - 9, y - 8, 48.0f, 46.0f, silverAdornment && rightTile.getSurface().isLand() ? 101.0f : 1.0f, 1.0f, 48.0f, 46.0f);
                    }
                    if (bottomLeftTerrain.isWater() && bottomLeftFlora != null && bottomLeftFlora.isBlock()) {
                        renderer.draw(SoundBank.blockRight(), x + 88, y - 8, 48.0f, 46.0f, silverAdornment && rightTile.getSurface().isLand() ? 151.0f : 51.0f, 1.0f, 48.0f, 46.0f);
                    }
                }
                // A building is drawn at zoom 0.6 or above when the viewer may see it. That
                // applies to open types, when there is no province, on the viewer's own tiles, or
                // where the viewer may enter the tile.
                if (this.zoom >= 0.6f && rightTile != null && rightTile.hasBuilding() && (rightTile.getBuildingType().isOpen() || province == null || province.equals(rightTile.getOwner()) || province.getMovementRules().canEnter(rightTile.getPosition()))) {
                    Unit unit = rightTile.getUnitFor(Elevation.BASE);
                    if (unit == null || game.getRenderer().getNationAt(unit.getPosition()).isActive()) {
                        AnimationSet buildingAnimationSet = game.getRenderer().getAnimationFor(rightTile.getBuildingType());
                        if (buildingAnimationSet.getMode() == 0) {
                            boolean insideLand = rightTile.getSurface().isLand();
                            // Sprite size scales with the building level against the type's level
                            // plus one. For example, size 64 at level 2 of a type with level 3
                            // gives 64 × 2 / 4 = 32.
                            int adjustedSize = buildingAnimationSet.getSize() * rightTile.getBuilding().getLevel() / (rightTile.getBuildingType().getLevel() + 1);
                            int shiftX = buildingAnimationSet.getOffsetX(insideLand, adjustedSize);
                            int shiftY = buildingAnimationSet.getOffsetY(insideLand, adjustedSize);
                            int column = rightTile.getPosition().getColumn();
                            int row = rightTile.getPosition().getRow();
                            // The hash is masked to 0–65535, so each tile adds a fixed phase of up
                            // to 3276.75 to the shared alpha, and buildings do not move in
                            // lockstep.
                            double jitterAngle = alpha + (HashUtil.hash(column, row) & 0xFFFF) * 0.05;
                            buildingAnimationSet.getEffect(insideLand, adjustedSize).draw(renderer, x + shiftX, y + shiftY - 32, jitterAngle);
                            if (hasSelection && selectedTile != null && selectedTile.equals(rightTile)) {
                                // The selected building is drawn a second time with additive
                                // blending at 0.42 tint as a highlight. The blend and tint are
                                // popped and a new batch is begun before drawing continues.
                                renderer.setFont(BlendMode.ADD_ALPHA);
                                renderer.setTint(0.42f);
                                buildingAnimationSet.getEffect(insideLand, adjustedSize).draw(renderer, x + shiftX, y + shiftY - 32, jitterAngle);
                                renderer.popColor();
                                renderer.beginBatch();
                            }
                        }
                    }
                }
                if (hasTopSprite) {
                    // The narrow 38-pixel strip at offset 1230 is right-aligned in the cell, so it
                    // is moved 128 − 38 = 90 pixels to the right. All other strips start at the
                    // cell's left edge.
                    renderer.draw(SoundBank.edgeMask(), (shoreSheetOffsetX == 1230 ? 128 - shoreSheetWidth : 0) + x, y, shoreSheetWidth, 64.0f, shoreSheetOffsetX, 1.0f, shoreSheetWidth, 64.0f);
                }
            }
        }
    }
}
