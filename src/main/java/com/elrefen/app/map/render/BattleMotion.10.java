package com.elrefen.app.map.render;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Mode;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.TerrainSprite;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Gradient;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.Terrain;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.graphics.animation.IndexedAnimation;
import com.elvovex.lib.graphics.animation.ParticleGroup;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.math.MathUtil;
import java.util.Set;

// Draws battle animations, tile effects, map labels and notice icons.
public final class BattleMotion {

    private Unit primaryUnit;
    private Mode mode;
    private Unit secondaryUnit;
    private double battleStart;
    private CharSequence attackerDelta;
    private CharSequence defenderDelta;
    private ParticleGroup attackerEffect;
    private ParticleGroup defenderEffect;
    private int offsetX2;
    private int rowOffset;
    private float scale;
    private double alpha;
    private long animationTick;
    private long previousAnimationTick;
    private final int[] frameOffsets;
    private GameContext game;
    private GameSettings options;
    private boolean paused;
    private TextLayout labelRenderer;
    private Unit selectedUnit;
    private Set selection;
    private float battleStepTime;
    private String statusText;
    private IndexedAnimation explosionAnim;

    private void drawBattleAnimation(Graphics2 graphics, boolean attacker, Unit hitUnit,
                                     HexPosition attackingUnitPos, HexPosition defendingUnitPos) {
        // draw battle animation?
        if (mode == Mode.BATTLE) {
            // get units involved
            Unit attackingUnit = primaryUnit;
            Unit defendingUnit = secondaryUnit;
            HexDirection direction = attackingUnitPos.directionTo(defendingUnitPos);

            // calculate start
            int attackStartX = columnToX(attackingUnitPos.getColumn()) + 64;
            int attackStartY = rowToY(attackingUnitPos.getColumn(), attackingUnitPos.getRow());
            int attackEndX = columnToX(defendingUnitPos.getColumn()) + 64;
            int attackEndY = rowToY(defendingUnitPos.getColumn(), defendingUnitPos.getRow());

            // calculate endpos
            int distance = attackingUnitPos.distanceTo(defendingUnitPos);
            // Flight time grows with distance, e.g. battleStepTime 0.25 over 3 hexes gives 750 ms;
            // alpha and battleStart are in seconds and t is in milliseconds.
            int totalAttackTime = (int)(1000*battleStepTime*distance);
            int t = (int)(1000*(alpha - battleStart)); /* time since attack started */

            // still attacking
            if (t < totalAttackTime) {
                // battle animation requested here?
                if ((hitUnit.equals(attackingUnit) && attackingUnit.getRepair().canAttack(defendingUnit, distance)) ||
                    (hitUnit.equals(defendingUnit) && defendingUnit.getRepair().canAttack(attackingUnit, distance))) {
                    TerrainSprite l = game.getSprites().getSprite(hitUnit.getRepair().getType().getId());
                    // This method is called once for the attacker pass and once for the defender
                    // pass, and the sprite is drawn only in the pass matching its side.
                    if (attacker == l.isAttackerSide()) {
                        // draw animation
                        int ticks = 1;
                        if (hitUnit.hasRepair()) {
                            // One projectile per 12 strength, e.g. strength 40 gives 3; the count
                            // is then clamped to at least 1 and to the number of x/y pairs in
                            // frameOffsets.
                            ticks = hitUnit.getRepair().getStrength()/12;
                        }
                        if (ticks <= 0) {
                            ticks = 1;
                        }
                        else if (ticks > frameOffsets.length/2) {
                            ticks = frameOffsets.length/2;
                        }
                        for (int i = 0; i < ticks; i++) {
                            int arrowDelta; /* height of shooting arc */
                            Gradient arrowGradient;
                            if (l.isArced()) {
                                // Sine over 0..PI gives an arc that starts and ends at zero height
                                // and peaks halfway; each extra projectile i flies 2 pixels lower
                                // per hex, e.g. i=3 over 2 hexes peaks at (32-6)*2 = 52 pixels.
                                arrowDelta = (int)(
                                    MathUtil.sin(t*((float)Math.PI)/totalAttackTime) /* arc */
                                        *((32 - i*2)*distance) /* height scale */);
                                // The flight is split into thirds so the sprite points upward,
                                // level, then downward to match the arc.
                                if (t < totalAttackTime/3) {
                                    arrowGradient = Gradient.RISE;
                                }
                                else if (t < totalAttackTime*2/3) {
                                    arrowGradient = Gradient.EVEN;
                                }
                                else {
                                    arrowGradient = Gradient.FALL;
                                }
                            }
                            else {
                                // Straight shots fly at a fixed 32 pixels above the line, since
                                // arrowY subtracts arrowDelta.
                                arrowDelta = -32;
                                arrowGradient = Gradient.EVEN;
                            }
                            // Progress along the straight line from attacker to defender is
                            // t/totalAttackTime, so the projectile reaches the defender exactly
                            // when the attack phase ends; the multiplication comes before the
                            // division to keep integer precision.
                            int arrowX = (attackStartX + (int)((attackEndX - attackStartX)*t /
                                                               (totalAttackTime)));
                            int arrowY = (attackStartY + (int)((attackEndY - attackStartY)*t /
                                                               (totalAttackTime))) - arrowDelta;
                            // frameOffsets holds x,y pairs, so projectile i uses entries 2*i and
                            // 2*i+1; this relies on ticks never exceeding frameOffsets.length/2.
                            l.draw(graphics, arrowX + frameOffsets[2*i], arrowY + frameOffsets[2*i + 1],
                                         t/1000.0, direction, arrowGradient);
                        }
                    }
                }
            }
            else {
                // done attacking
                if (attacker && attackerEffect != null && defenderEffect != null) {
                    // Once the flight is over, hit effects are drawn only in the attacker pass and
                    // only when a damage value exists for that side.
                    if ((hitUnit.equals(attackingUnit) && attackerDelta != null)) {
                        attackerEffect.draw(graphics, attackStartX, attackStartY);
                    }
                    else if ((hitUnit.equals(defendingUnit) && defenderDelta != null)) {
                        defenderEffect.draw(graphics, attackStartX, attackStartY);
                    }
                }
            }
        }
    }

    private void drawTileMarkers(Graphics2 graphics, int x, int y, Tile center, Tile left,
                                 Tile topRight, Tile topLeft) {
        final VisibilityRule visibility = game.getVisibility();

        // draw animations on the center tile?
        if (center != null) {
            Terrain surface = center.getSurface();
            if (surface.isAnimated()) {
                HexPosition centerPos = center.getPosition();

                // tint "unseen" hex grey
                int color = 0xFFFFFFFF;
                if (!visibility.canSee(centerPos)) {
                    color = 0xFF6F6F6F;
                }

                // draw hot or cold fog?
                if (surface.isWarmAndExplored()) {
                    // Hashing the position gives each hex its own phase, so neighbouring fog tiles
                    // do not animate in step.
                    int positionOffset = HashUtil.hash(centerPos.getColumn(), centerPos.getRow());
                    int frame = (int)((long)((long)(animationTick/80/* 80 ticks per frame */)
                        + positionOffset) % (5)); /* cycle every 5 frames */

                    graphics.drawImage(SoundBank.getCueSlot67(), x, y + 16, 128.0F, 64.0F, 128*frame, 1.0F,
                            128.0F, 64.0F, color);
                }
                if (surface.isColdAndExplored()) {
                    int positionOffset = HashUtil.hash(centerPos.getColumn(), centerPos.getRow());
                    int frame = (int)((long)((long)(animationTick/110/* 110 ticks per frame */)
                        + positionOffset) % (9)); /* cycle every 9 frames */

                    graphics.drawImage(SoundBank.getCueSlot69(), x, y + 26, 128.0F, 66.0F, 128*frame,
                            0.0F, 128.0F, 66.0F, color);
                }

                // draw random explosions?
                if (scale >= 0.6f && explosionAnim != null && !paused) {
                    int positionOffset = HashUtil.hash(centerPos.getColumn(), centerPos.getRow());
                    // Masking with 0xffffffffL turns a negative hash into a non-negative offset
                    // before the modulo, so time stays in 0..639999.
                    int time = (int)((animationTick + (positionOffset & 0xffffffffL))
                        % 640000L); /* cycle every 640000 ticks */
                    // The explosion is visible only in the first part of each 640000-tick cycle,
                    // so a given hex flares rarely.
                    if (time < explosionAnim.getDuration() - 1) {
                        // draw explosion
                        graphics.setTint(color);
                        explosionAnim.draw(graphics, x - 10, y - 72, time/1000.0);

                        // end overlay
                        graphics.resetTint();

                        // play sound if the explosion just started
                        GainControl effect = SoundBank.getEffectSlot18();
                        if (effect != null) {
                            // The sound plays only on the frame where the previous tick was still
                            // outside the explosion window, so it plays once per explosion and not
                            // once per frame.
                            int previousTime = (int)((previousAnimationTick
                                + (HashUtil.hash(centerPos.getColumn(), centerPos.getRow()) & 0xffffffffL))
                                % 640000L);
                            if (previousTime >= explosionAnim.getDuration() - 1) {
                                effect.play(options.getSoundVolume());
                            }
                        }
                    }
                }
            }
        }

        // draw fog-of-war?
        int deepFog = 0;

        // Each hidden neighbour sets one bit, scaled by the 128-pixel cell width, so the four bits
        // choose one of 15 fog patterns in the sheet.
        if ((topRight != null && !visibility.canSeeUnit(topRight.getPosition()))) {
            deepFog += 1*128; /* top-right */
        }
        if ((topLeft != null && !visibility.canSeeUnit(topLeft.getPosition()))) {
            deepFog += 2*128; /* top-left */
        }
        if ((center != null && !visibility.canSeeUnit(center.getPosition()))) {
            deepFog += 4*128; /* center */
        }
        if ((left != null && !visibility.canSeeUnit(left.getPosition()))) {
            deepFog += 8*128; /* left */
        }
        if (deepFog > 0) {
            // Subtracting 128 maps mask values 1..15 to source columns 0..14, because the
            // all-visible case (0) draws nothing.
            graphics.drawImage(SoundBank.getCueSlot52(), x, y, 128.0F, 64.0F,
                               deepFog - 128, 1.0F, 128.0F, 64.0F);
        }
    }

    private void drawMapLabel(Graphics2 graphics, int x, int y, int column, int row) {
        // sanity check! (make sure tile exists on the map)
        if ((column >= 0) && (row >= 0) && (column < ((GameState)game.getGame()).getMap().getWidth()) &&
            (row < ((GameState)game.getGame()).getMap().getHeight())) {
            // get position
            int globalColumn = column + this.offsetX2;
            int globalRow = row + this.rowOffset;

            labelRenderer.drawText(graphics, HexPosition.format(globalColumn, globalRow),
                    // prints column and row value
                    globalRow%2 == 0 ? 0xFFFFFFFF : 0xFFB0B0B0,
                    Alignment.CENTRED, Alignment.POPULAR,
                    x, y + 21, 128, 64);
        }
    }

    private void drawNotice(Graphics2 graphics, int x, int y, String message) {
        // Notices are drawn only in debug mode and only when no dialog is open.
        if (Services.getScreen().getConfig().isDebug() && game.getActiveDialog() == null) {
            SoundBank.getTrackSlot3().drawText(graphics, message, 0xFFFF0000, Alignment.CENTRED,
                    Alignment.CENTRED, x, y, 128, 64);
        }
    }

    private void drawBattleIcon(Graphics2 graphics, int x, int y, int sourceX) {
        if (SoundBank.getCueSlot46() != null) {
            graphics.drawImage(SoundBank.getCueSlot46(), x, y, 128.0F, 64.0F, sourceX, 1.0F,
                               128.0F, 64.0F);
        }
        else {
            // Without the dedicated icon image, a three-frame animation from the shared sheet is
            // used, advancing every 120 ticks; frames are 132 pixels apart, starting at 67.
            int frame = (int)((long)(animationTick/120) % 3);
            graphics.drawImage(SoundBank.getCueSlot48(), x, y, 128.0F, 64.0F, sourceX,
                               frame*(132) + 67, 128.0F, 64.0F);
        }
    }

    private void drawWideIcon(Graphics2 graphics, int x, int y, int sourceX, int width) {
        if (SoundBank.getCueSlot47() != null) {
            graphics.drawImage(SoundBank.getCueSlot47(), x, y, width, 64.0F, sourceX, 1.0F, width,
                               64.0F);
        }
        else {
            int frame = (int)((long)(animationTick/120) % 3);
            // The wide icons in the shared sheet sit 1024 pixels to the right of the battle icons
            // and begin at row 1.
            graphics.drawImage(SoundBank.getCueSlot48(), x, y, width, 64.0F, 1024 + sourceX,
                               1 + frame*(132), width, 64.0F);
        }
    }

}
