package com.elrefen.app.map.render;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.core.model.World;
import com.elrefen.app.core.model.realm.Flag;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.core.model.unit.type.UnitType;
import com.elrefen.app.core.model.unit.type.UnitTypeGraphics;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.graphics.Graphics2;

public final class BattleMotion {

    private final int[] armyCounts;
    private final int[] navyCounts;

    private GameContext game;
    private GameSettings options;

    private boolean active2;
    private boolean enabled;

    private int frameIndex;
    private float zoom;
    private double alpha;
    private long animationTick;
    
    private TextLayout label;
    
    private void drawCity(Graphics2 g, int x, int y, Unit u, NationInfoState showMerges){
        if (showMerges == null || !showMerges.enabled) {
            if (this.enabled) {
                // determine whether the unit is our own and whether we see it
                boolean canSeeRealm = game.getViewer().controls(u);
                boolean canSeeUnits = canSeeRealm || game.getViewer().sees(u.getTile().getRegion());

                // centre position on viewport
                int offsetX;
                int offsetY;
                if (u.hasCommand()) {
                    offsetX = 32;
                    offsetY = 24;
                } else {
                    offsetX = 26;
                    offsetY = (u.isArmy() ? 0 : 12) + 20;
                }
                
                // The compact map option lifts the overlay 20 pixels, so an idle army sits at
                // offsetY 0.
                if (((World) game.getWorld()).getConfig().getMapOptions().isCompact()) {
                    offsetY -= 20;
                }
                
                // This is the first of two translates. Both are undone by the two popTranslate
                // calls at the end, so every branch below must push exactly one more before the
                // restore.
                g.translate(x + offsetX, y + offsetY);

                // draw canvas
                boolean draw4X = (this.zoom >= 0.6f);
                if (draw4X) {
                    // When zoomed in, this shifts by the fractional part of the scaled screen
                    // position so that, after scaling by 1/zoom, the overlay lands on whole
                    // pixels. This translate is the second of the two that are popped at the end.
                    g.translate(-((offsetX + x) * this.zoom) % 1f, -((offsetY + y) * this.zoom) % 1f);
                    g.scale(1.0f / this.zoom, 0.0f, 0.0f);
                } else {
                    // Below zoom 0.6 the overlay shrinks less than the map does. strangeScale runs
                    // from 0 at zoom 0.6 up to 1 at zoom 0, so at zoom 0.3 it is 0.5 and the scale
                    // is (1 - 0.2) / 0.3, about 2.67.
                    float strangeScale = (0.6f - this.zoom) / 0.6f;
                    g.translate(32 - offsetX - offsetX * strangeScale * 0.5f, 24 - offsetY - offsetY * strangeScale * 2.0f);
                    g.scale((1 - (strangeScale / 2.5f)) / this.zoom, 0.0f, 0.0f);
                }

                // health and movement bars
                if (draw4X) {
                    if (canSeeUnits && u.isArmy()) {
                        // draw health bar
                        g.drawImage(SoundBank.barImage(), 11.0f, 2.0f, 45.0f, 8.0f, 0.0f, 0.0f, 45.0f, 8.0f);

                        // determine color
                        int health = u.getArmy().getHealth();
                        // Health in 0..100 is mapped to sprite rows 0..7, then floored at 1.
                        // Health 50 gives 3, so the row offset is 8 + 2*7 = 22. Health 0..14 gives
                        // row 1.
                        int redHealth = health * 7 / 100;
                        if (redHealth < 1) {
                            redHealth = 1;
                        }
                        // Row 1 is the nearly-empty bar. It blinks with a 1000-tick period, shown
                        // for half of it, and the +250 puts it out of phase with the cargo blink
                        // below.
                        if ((redHealth >= 2) || (MathUtil.mod(this.animationTick + 250, 1000) < 500)) {
                            int yHealth = (redHealth - 1) * 7;
                            yHealth += 8;
                            int color = ColorMath.blend(health / 100f, 0xFFFF5400, 0xFFC6FF00, 0xFF00FF00);
                            g.drawImage(SoundBank.barImage(), 11.0f, 2.0f, 45.0f, 8.0f, 0.0f, yHealth, 45.0f, 8.0f, color);
                        }
                    }
                    // The movement bar is shown only for units owned inside the current province,
                    // and only while their command is moving.
                    if ((u.hasOwner()) && (u.getOwner().isOf((Province) game.getCurrentProvince())) && (u.hasCommand()) && (u.getCommand().isMoving())) {
                        // draw movement bar
                        g.drawImage(SoundBank.barImage(), 11.0f, 2.0f, 45.0f, 8.0f, 0.0f, 0.0f, 45.0f, 8.0f);

                        // determine color
                        int used = u.getCommand().getUsedMoves();
                        int max = u.getCommand().getMaxMoves();
                        // This divides by max, so a moving command must report max moves above
                        // zero. With 2 of 10 moves used the row is 8*7/10 = 5.
                        int redMoves = (max - used) * 7 / max;
                        if (redMoves < 1) {
                            redMoves = 1;
                        }
                        if ((redMoves >= 2) || (MathUtil.mod(this.animationTick + 250, 1000) < 500)) {
                            int yMoves = (redMoves - 1) * 7;
                            yMoves += 8;
                            g.drawImage(SoundBank.barImage(), 11.0f, 2.0f, 45.0f, 8.0f, 0.0f, yMoves, 45.0f, 8.0f, 0xFF00C6FF);
                        }
                    }
                }

                // DRAW TENT
                Province province;
                if (u.hasOwner()) {
                    // draw province tent
                    province = u.getOwner().getProvince();

                    if(draw4X && canSeeUnits){
                        g.drawImage(SoundBank.tentImage(), 0.0f, 0.0f, 64.0f, 28.0f, 0.0f, 0.0f, 64.0f, 28.0f);

                    } else {
                        g.drawImage(SoundBank.tentImage(), 0.0f, 0.0f, 28.0f, 28.0f, 64.0f, 0.0f, 28.0f, 28.0f);
                    }
                    (province != null ? this.game.getImages().getFlagImage(province.getFlag())
                            : this.game.getImages().getFlagImage((Flag) null)).getIcon()
                            .draw(g, 5, 7, 16, 16, this.alpha);

                    // DRAW military briefing in province
                    if(draw4X && canSeeUnits && province != null && u.hasBattle()){
                        // The defender index and the attacker index both index into armyCounts and
                        // navyCounts, so those arrays must cover every participant index. The
                        // attacker uses the left column of the briefing sprite (source x 0), and
                        // the defender uses the right column (source x 11).
                        int playerNationIndex = u.getBattle().getDefenderIndex();
                        int playerIndex = u.getBattle().getAttacker().getIndex();
                        int armyCount = this.armyCounts[playerIndex];
                        if(armyCount > 0){
                            // Each count adds 11 pixels of height to the briefing strip. A count
                            // of 3 shows 33 pixels.
                            int armyHeight = armyCount * 11;
                            g.drawImage(SoundBank.briefingImage(), -14, 10, 11.0f, armyHeight, 0.0f, 0.0f, 11.0f, armyHeight);
                        }
                        int navyCount = this.navyCounts[playerIndex];
                        if(navyCount > 0){
                            int navyHeight = navyCount * 11;
                            g.drawImage(SoundBank.briefingImage(), -5, 4, 11.0f, navyHeight, 0.0f, 0.0f, 11.0f, navyHeight);
                        }
                        int playerArmyCount = this.armyCounts[playerNationIndex];
                        if(playerArmyCount > 0){
                            int armyHeight = playerArmyCount * 11;
                            g.drawImage(SoundBank.briefingImage(), -14, 10, 11.0f, armyHeight, 11.0f, 0.0f, 11.0f, armyHeight);
                        }
                        int playerNavyCount = this.navyCounts[playerNationIndex];
                        if(playerNavyCount > 0){
                            int navyHeight = playerNavyCount * 11;
                            g.drawImage(SoundBank.briefingImage(), -5, 4, 11.0f, navyHeight, 11.0f, 0.0f, 11.0f, navyHeight);
                        }
                    }
                } else {
                    province = null;
                }

                // DRAW UNIT
                if (draw4X) {

                    if (u.hasTroop()) {

                        // Armies are drawn even when they cannot be seen. Everything else needs
                        // visibility.
                        if ((canSeeUnits == true) || (u.isArmy())) {
                            int xUnit = 6;

                            // Status icons apply only to non-army units. Each drawn icon moves the
                            // next one 13 pixels to the right, so the icons sit in a row with 1
                            // pixel of overlap.
                            if (!u.isArmy()) {
                            if (u.getTroop().hasLeader()) {
                                g.drawImage(SoundBank.statusImage(), 6, 21, 14.0f, 14.0f, 0.0f, 0.0f, 14.0f, 14.0f);
                                xUnit += 13;
                            }

                            if (u.getTroop().isAssaulting()) {
                                g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 14.0f, 0.0f, 14.0f, 14.0f);
                                xUnit += 13;
                            }

                            if (u.getTroop().isLanded()) {
                                g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 28.0f, 0.0f, 14.0f, 14.0f);
                                xUnit += 13;
                            }

                            // draw the command status icon
                            if (u.hasCommand()) {
                                if (u.getCommand().hasStatus()) {
                                    switch (u.getCommand().getStatus()) {
                                        case ENCAMP: {
                                            g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 42.0f, 0.0f, 14.0f, 14.0f);
                                        }
                                        break;
                                        case TARGET_DISTANT: {
                                            g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 56.0f, 0.0f, 14.0f, 14.0f);
                                        }
                                        break;
                                        case TARGET_EXPLORE: {
                                            g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 70.0f, 0.0f, 14.0f, 14.0f);
                                        }
                                        break;
                                        // Any command status without a sprite column fails loudly
                                        // here instead of drawing nothing.
                                        default:
                                        throw new RuntimeException("Not implemented: " + u.getCommand().getStatus());
                                    }
                                }
                            }
                            }

                            // draw unit type symbol
                            if (canSeeUnits) {
                                int moveTo;
                                // Units you control use grey once their command is finished and
                                // yellow otherwise. Foreign units take the relation colour toward
                                // their province, or -1 when either province is missing.
                                if (canSeeRealm){
                                    // your own realm
                                    if (u.hasCommand() && u.getCommand().isFinished()){
                                        moveTo = 0xFFB0B0B0;
                                    } else {
                                        moveTo = 0xFFFDD224;
                                    }
                                } else {
                                    // someone else's realm
                                    moveTo = this.game.getCurrentProvince() != null && province != null
                                            ? ((Province) this.game.getCurrentProvince()).getRelations().get(province).getColor() : -1;
                                }
                                SoundBank.unitFont().draw(g, u.getTroop().getSymbol(), moveTo, Alignment.CENTRED, Alignment.POPULAR, 21, 9, 28, 32);
                            }

                            // draw army portraits
                            if (canSeeUnits && u.isArmy()) {
                                int layer = 0;
                                int yPortrait = 25;
                                // The portraits are drawn in two layers, 0 and 1. Each layer
                                // starts at x 4, and the next layer moves down by the height of
                                // the last portrait drawn in this layer. If no portrait was drawn,
                                // the next layer does not move down.
                                while (layer < 2) {
                                    int xPortrait = 4;
                                    int nextY = 0;
                                    for (int index = 0; index < ((World)this.game.getWorld()).getUnitTypeCount(); index++) {
                                        UnitType type = ((World)this.game.getWorld()).getUnitType(index);
                                        if(u.getArmy().contains(type)){
                                            UnitTypeGraphics price = this.game.getImages().getUnitTypeGraphics(type);
                                            if((layer == price.getLayer()) && (price.getPortrait() != null)){
                                                price.getPortrait().draw(g, xPortrait, yPortrait);
                                                xPortrait += price.getPortrait().getWidth() + 1;
    
                                                nextY = price.getPortrait().getHeight() + 1;
                                            }
                                        }
                                    }
                                    // advance to next layer
                                    layer++;
                                    yPortrait += nextY;
                                }
                            }

                            // draw the direction arrow
                            if (u.hasCommand()) {
                                // Marked owners get the animated marker below instead of a
                                // direction arrow.
                                if (!u.hasOwner() || (!u.getOwner().isMarked())) {
                                    // Direction 0 means no arrow. Directions 1 and up pick
                                    // 20-pixel-wide frames from the arrow sprite.
                                    int sourceIndex = u.getCommand().getDirection() - 1;
                                    if (sourceIndex >= 0) {
                                        g.drawImage(SoundBank.directionImage(), 4.0f, -8.0f, 19.0f, 16.0f, sourceIndex * 20, 0.0f, 19.0f, 16.0f);
                                    }
                                }
                            }
                        }
                    }

                    // DRAW waiting and cargo status
                    if (canSeeUnits) {
                        // The waiting indicator takes the place of the cargo indicator for your
                        // own units on a waiting tile.
                        if (u.hasOwner() && u.getOwner().isOf((Province) game.getCurrentProvince()) && u.getTile().isWaiting((World) game.getWorld())) {
                            if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                g.drawImage(SoundBank.cargoImage(), 38.0f, 8.0f, 24.0f, 18.0f, 96.0f, 0.0f, 24.0f, 18.0f);
                            }
                        } else {
                            if (u.hasTransport() && u.getTransportType().canLoad()) {
                                // determine cargo load level
                                int loadPercent = u.getTransport().getLoadPercent();
                                if (u.hasTroop()) {
                                    if (u.hasOwner() && u.getOwner().isOf((Province) this.game.getCurrentProvince())) {
                                        if (loadPercent == 100) {
                                            g.drawImage(SoundBank.cargoImage(), 38.0f, 8.0f, 24.0f, 18.0f, 72.0f, 0.0f, 24.0f, 18.0f);
                                        }else if (loadPercent == 0) {
                                            // blink empty
                                            if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                                g.drawImage(SoundBank.cargoImage(), 38.0f, 8.0f, 24.0f, 18.0f, 120.0f, 0.0f, 24.0f, 18.0f);
                                            }
                                        } else if (loadPercent < 100) {
                                            // blink partial
                                            if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                                g.drawImage(SoundBank.cargoImage(), 38.0f, 8.0f, 24.0f, 18.0f, 96.0f, 0.0f, 24.0f, 18.0f);
                                            }
                                        }
                                    }
                                } else {
                                    // Unowned transports count as yours when their tile belongs to
                                    // the current province. Full loads draw nothing, and locked
                                    // transports never blink.
                                    if (((u.hasOwner() && u.getOwner().isOf((Province) this.game.getCurrentProvince()))) || (!u.hasOwner() && u.getTile().getOwner().isOf((Province) this.game.getCurrentProvince()))) {
                                        // don't render anything on full load
                                        if (loadPercent != 100) {
                                            if (loadPercent == 0) {
                                                // blink empty
                                                if (!u.getTransport().isLocked()) {
                                                    if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                                        g.drawImage(SoundBank.cargoImage(), -13.0f, -10.0f, 24.0f, 18.0f, 48.0f, 0.0f, 24.0f, 18.0f);
                                                    }
                                                }
                                            } else if (loadPercent < 100) {
                                                // blink partial
                                                if (!u.getTransport().isLocked()) {
                                                    if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                                        g.drawImage(SoundBank.cargoImage(), -13.0f, -10.0f, 24.0f, 18.0f, 24.0f, 0.0f, 24.0f, 18.0f);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                            
                    if ((u.isArmy()) && (this.options.isShowNames())) {
                        // draw army names
                        this.label.draw(g, u.getArmy().toString(), -1, Alignment.POPULAR, Alignment.POPULAR, 27, -15, 200, 20);
                    }
                            
                    if (province != null) {
                        // draw trade
                        TradeBundle trade = province.getTrade();
                        if (trade != null) {
                            Negotiation n = this.game.getImages().getNegotiation(trade);
                            n.getIcon().draw(g, n.getX() - 16, n.getY() - 18, this.alpha);
                        }
                    }
                            
                    if (u.hasOwner() && u.getOwner().isMarked()) {
                        // draw animated marker
                        g.drawImage(SoundBank.markerImage(), -1, -20, 28.0f, 30.0f, 0.0f, 0.0f, 28.0f, 30.0f);
                        int frameCount = 4;
                        int frameWidth = 12;
                        int frameHeight = 25;
                        // The marker cycles through 4 frames, 120 ticks each. Frames sit 12 pixels
                        // apart after the 28-pixel static marker, so tick 250 shows frame 2 at
                        // source x 52.
                        int frameIndex = (int) (this.animationTick / 120) % frameCount;
                        g.drawImage(SoundBank.markerImage(), 7, -20, 12.0f, 25.0f, frameIndex * frameWidth + 28, 0.0f, 12.0f, 25.0f);
                    }
                }
                
                // restore
                g.resetScale();
                g.popTranslate();
                g.popTranslate();
            }
        }
    }
    
    
}
