package com.elrefen.app.map.render;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Formation;
import com.elrefen.app.formation.Placement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;
import java.util.List;

/**
 * Draws map overlays for tiles.
 */
public final class BattleMotion {

    private int frameIndex;
    private long animationTick;
    private GameContext game;
    private GameSettings options;
    private HexPosition selectedTile2;
    private Unit activeUnit;
    private List pendingMarks;
    private boolean showWarMarks;

    /**
     * Draws formation units and overlay markers for a tile and its neighbouring tiles.
     *
     * @param graphics the graphics context to draw on
     * @param x the x coordinate of the tile
     * @param y the y coordinate of the tile
     * @param computerPosition the computer player's position (may be null)
     */
    private void drawMarkers(Graphics2 graphics, int x, int y, ComputerPosition computerPosition, Tile tileA, Tile tileB,
            Tile tileC, Tile tileD) {
        VisibilityRule visibilityRule = game.getVisibility();
        // one bit per neighbouring tile (128, 256, 512, 1024); the sum less 128 selects the sprite column
        int unexploredMask = (tileC != null && !visibilityRule.isExplored(tileC.getPosition()) ? 128 : 0)
                + (tileD != null && !visibilityRule.isExplored(tileD.getPosition()) ? 256 : 0)
                + (tileA != null && !visibilityRule.isExplored(tileA.getPosition()) ? 512 : 0);
        // All four neighbours unexplored sums to 1920 (128+256+512+1024), so nothing at all is
        // drawn for this tile then; any partly explored set goes on.
        if ((tileB != null && !visibilityRule.isExplored(tileB.getPosition()) ? 1024 : 0) + unexploredMask != 1920) {
            if (computerPosition != null
                    && ((GameState) game.getState()).getSetup().getOptions().isShowFormations()) {
                // The neighbours are passed in the order A, C, D, B, which differs from the bit
                // order used for the masks below.
                Formation formation = game.getFormationFinder().find(computerPosition, tileA, tileC, tileD, tileB, true);
                if (formation != null) {
                    Placement focused = formation.getLead();
                    if (focused != null) {
                        focused.getUnit().draw(graphics, focused.getX() + x, focused.getY() + y + 2);
                    }
                }
            }
            // A missing neighbour counts as not visible here, unlike the unexplored mask where a
            // missing neighbour adds nothing.
            int hiddenMask = (tileC != null && visibilityRule.isVisible(tileC.getPosition()) ? 0 : 128)
                    + (tileD != null && visibilityRule.isVisible(tileD.getPosition()) ? 0 : 256)
                    + (tileA != null && visibilityRule.isVisible(tileA.getPosition()) ? 0 : 512);
            int hiddenMask2 = (tileB != null && visibilityRule.isVisible(tileB.getPosition()) ? 0 : 1024) + hiddenMask;
            // Zero means every neighbour contributes nothing, so the overlay is skipped rather
            // than drawn from a negative offset.
            if (hiddenMask2 > 0) {
                Scalable image = SoundBank.getCueSlot52();
                // Masks run 128..1920 in steps of 128, so subtracting 128 turns them into a source
                // x offset of 0..1792; for example only tileA hidden gives 512 - 128 = 384.
                hiddenMask2 -= 128;
                graphics.drawImage(image, x, y, 128.0F, 64.0F, hiddenMask2, 67.0F, 128.0F, 64.0F, 1073741824);
            }
            int primaryMask = (tileC != null && tileC.getMarkers().hasPrimaryMark() ? 128 : 0)
                    + (tileD != null && tileD.getMarkers().hasPrimaryMark() ? 256 : 0)
                    + (tileA != null && tileA.getMarkers().hasPrimaryMark() ? 512 : 0);
            int primaryMask2 = (tileB != null && tileB.getMarkers().hasPrimaryMark() ? 1024 : 0) + primaryMask;
            if (primaryMask2 > 0) {
                Scalable image = SoundBank.getCueSlot52();
                primaryMask2 -= 128;
                graphics.drawImage(image, x, y, 128.0F, 64.0F, primaryMask2, 67.0F, 128.0F, 64.0F, 806561356);
            }
            int secondaryMask = (tileC != null && tileC.getMarkers().hasSecondaryMark() ? 128 : 0)
                    + (tileD != null && tileD.getMarkers().hasSecondaryMark() ? 256 : 0)
                    + (tileA != null && tileA.getMarkers().hasSecondaryMark() ? 512 : 0);
            int secondaryMask2 = (tileB != null && tileB.getMarkers().hasSecondaryMark() ? 1024 : 0) + secondaryMask;
            if (secondaryMask2 > 0) {
                Scalable image = SoundBank.getCueSlot52();
                secondaryMask2 -= 128;
                graphics.drawImage(image, x, y, 128.0F, 64.0F, secondaryMask2, 67.0F, 128.0F, 64.0F, 808006233);
            }
            if (tileC != null && tileC.getMarkers().hasPrimaryMark()) {
                HexPosition position = tileC.getPosition();
                // -1 draws the marker untinted; a tile that is out of view gets the darker tint.
                int color = visibilityRule.isVisible(position) ? -1 : -9474193;
                long bucket = animationTick / 80L;
                // Hashing column and row offsets each tile's five-frame cycle so neighbours do not
                // animate in step; the frame advances every 80 ticks.
                int frame = (int) ((HashUtil.mixIntPair(position.getColumn(), position.getRow()) + bucket) % 5L);
                graphics.drawImage(SoundBank.getCueSlot68(), x, y - 32, 128.0F, 64.0F, frame * 128, 1.0F, 128.0F, 64.0F,
                        color);
            }
            // Range and target overlays are drawn only while a selection, pending marks or war
            // marks exist.
            if (selectedTile2 != null || pendingMarks.size() > 0 || showWarMarks) {
                // A null tile reaches isInRange and isReachable here, so both must accept null.
                int markMask = !isInRange(tileC) && !isReachable(tileC) ? 0 : 128;
                int markMask2 = (!isInRange(tileD) && !isReachable(tileD) ? 0 : 256) + markMask
                        + (!isInRange(tileA) && !isReachable(tileA) ? 0 : 512);
                int markMask3 = (!isInRange(tileB) && !isReachable(tileB) ? 0 : 1024) + markMask2;
                if (markMask3 > 0) {
                    // Three frames, each held for 120 ticks, cycle through the sprite array.
                    int frame = (int) (animationTick / 120L) % 3;
                    Scalable image = SoundBank.getCueSlotArray()[frame];
                    markMask3 -= 128;
                    graphics.drawImage(image, x, y, 128.0F, 64.0F, markMask3, 1.0F, 128.0F, 64.0F);
                }
                // pulse phase running 0..5 and back
                int phase = (int) (animationTick % 1000L) / 100;
                if (phase >= 5) {
                    phase = 10 - phase;
                }
                if (tileC != null && isTarget(tileC.getPosition())) {
                    int mode;
                    int color2;
                    int sourceY;
                    int inset;
                    Scalable image;
                    // The selected tile takes precedence over path and plain target styling.
                    if (selectedTile2 != null && tileC.getPosition().isAt(selectedTile2)) {
                        image = SoundBank.getCueSlot53();
                        mode = 1;
                        // Alpha factor runs from 1.45 at phase 0 down to 0.45 at phase 5, so the
                        // marker fades as the pulse grows.
                        color2 = ColorMath.scaleRgbAlpha(-520691688, 1.0F, (5 - phase) / 5.0F + 0.45F);
                        sourceY = 512;
                        // Inset runs -2..3, so the selected and path markers can grow slightly
                        // beyond the tile bounds while pulsing.
                        inset = phase - 2;
                    } else {
                        int baseColor;
                        if (activeUnit != null && activeUnit.hasPath() && activeUnit.getPath().contains(tileC)) {
                            baseColor = DiplomacyStatus.AT_WAR.getColor();
                            inset = phase - 2;
                            image = SoundBank.getCueSlot53();
                            sourceY = 256;
                            mode = 1;
                        } else {
                            baseColor = tileC.getTerrain().isWater() ? -262816027 : -265840904;
                            inset = phase + 1;
                            image = SoundBank.getCueSlot52();
                            sourceY = 1792;
                            mode = 67;
                        }
                        // Alpha factor here runs from about 0.76 down to 0.2 over the pulse.
                        color2 = ColorMath.scaleRgbAlpha(baseColor, 1.0F, (5 - phase) / 9.0F + 0.2F);
                    }
                    graphics.drawImage(image, inset * 2 + x, y - 32 + inset, 128 - inset * 4, 64 - inset * 2, sourceY,
                            mode, 128.0F, 64.0F, color2);
                } else if (showWarMarks && tileC != null && activeUnit != null
                        && activeUnit.getRange().covers((GameState) game.getState(), tileC.getPosition())) {
                    // Adding 6 keeps war-range marks inset 6..11 pixels, always inside the
                    // smallest target inset, so they read as a smaller ring.
                    int phase2 = phase + 6;
                    graphics.drawImage(SoundBank.getCueSlot52(), phase2 * 2 + x, y - 32 + phase2, 128 - phase2 * 4,
                            64 - phase2 * 2, 1792, 67, 128.0F, 64.0F,
                            ColorMath.scaleRgbAlpha(Integer.MIN_VALUE, 1.0F, 0.2F + (5 - phase) / 9.0F));
                }
            }
        }
    }
}
