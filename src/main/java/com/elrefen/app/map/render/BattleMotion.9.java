package com.elrefen.app.map.render;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Formation;
import com.elrefen.app.formation.Mode;
import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.formation.Placement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.ui.Assets;
import com.elvovex.lib.boot.graphics.BlendMode;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.math.HashUtil;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.font.Alignment;
import java.util.List;

/**
 * Draws one unit on its hex for the map view, including its formation sprites, status icons,
 * battle badge and any garrisoned units, and returns the unit that ended up drawn on top, or null.
 */
public final class BattleMotion {
	private boolean active;
	private Unit primaryUnit;
	private int offsetX;
	private int offsetY;
	private Mode displayMode;
	private Unit secondaryUnit;
	private boolean highlighting;
	private double highlightStart;
	private CharSequence attackerDelta;
	private CharSequence defenderDelta;
	private ImageSource sourceBuffer;
	private ImageSource targetBuffer;
	private int frameIndex;
	private float zoom;
	private double animationTime;
	private long animationTick;
	private long timeOffset;
	private final int[][][] directionalFrames;
	private final int[][] frameRows;
	private final int[] singleFrame;
	private final int[] badgeOffsets;
	private GameContext game;
	private GameSettings options;
	private Tile selectedTile;
	private boolean hasSelection;
	private HexPosition selectedTile2;
	private Unit activeUnit;
	private List pendingMarks;
	private List badges;

	/**
	 * Returns null when the unit is not in the game's unit index, or when the selected tile holds
	 * this position and nothing selected is attached to this unit. Otherwise it returns the
	 * topmost unit drawn, which is this unit itself when it is in battle and lit.
	 */
	private Unit drawUnit(final Graphics2 g, final int X, final int Y, final Unit unit) {
		Unit topUnit;
		
		HexPosition position = unit.getMovement().getPosition();
		
		// figure out level...
		double level = animationTime;
		if (displayMode == null || unit != primaryUnit && unit != secondaryUnit) {
			// slightly different (staggered) levels for all non-active/picked positions...
			int signature = HashUtil.mixIntPair(position.getColumn(), position.getRow()) & 0x0000FFFF;
			// The signature is masked to 16 bits, so the shift is between 0 and 6553.5. For
			// example, a signature of 1000 puts the animation 100 time units ahead, which keeps
			// sprites on neighbouring hexes from moving in step.
			level = level + signature * 0.1;
		}
		
		if (!game.getUnitIndex().contains(unit)) return null;  // can't draw units not in state!
		
		// are we the selection?
		if (selectedTile2 != null && selectedTile2.isSame(position)) {
			if (activeUnit == null) {
				// only care if there actually is a unit
				return null;
			} else if (activeUnit != unit) {
				// only draw if the selected unit is attached (directly or further down) to us...
				boolean found = false;
				Unit u1 = activeUnit;
				// Walks up the attachment chain from the selected unit. The match is only on
				// strict ancestors, because the selected unit itself is handled by the branch
				// above.
				while (u1.getMovement().isAttached()) {
					u1 = u1.getMovement().getAttachedTo();
					if (u1 == unit) {
						found = true;
						break;
					}
				}
				if (!found) return null;
			}  // otherwise we have the selected one...
		}
		
		// check if we have a saved position or not...
		Formation f;
		int unitX;
		int unitY;
		if (active) {
			if (unit == primaryUnit) {
				// attacker...
				unitX = X + offsetX;
				unitY = Y + offsetY;
				// Only the attacker gets the shifted screen position and the current display mode.
				// Every other unit keeps X and Y.
				f = game.getFormations().get(unit, game.getState(), displayMode);
			} else if (unit == secondaryUnit && displayMode == Mode.BATTLE) {
				// defender...
				f = game.getFormations().get(unit, game.getState(), Mode.BATTLE);
				unitX = X;
				unitY = Y;
			} else {
				// other units
				f = game.getFormations().get(unit, game.getState(), Mode.STATIC);
				unitX = X;
				unitY = Y;
			}
		} else {
			f = game.getFormations().get(unit, game.getState(), Mode.STATIC);
			unitX = X;
			unitY = Y;
		}
		
		Province occupier = null;
		boolean inBattle = false;

		Placement lead = null;
		Placement escort = null;
		Placement support = null;
		Placement reserve = null;
		boolean lit = false;
		boolean visible = false;
		boolean scaled = false;
		int layer = 0;
		NationInfoState show = null;
		
		if (f != null) {
			
			// Layer picks when drawCity is called relative to the unit sprites: 0 before, 1 after
			// the lead and escort, 2 after garrisoned units, 3 after support and reserve. Layer 4
			// (in battle) and layer -1 draw no city, and layer 4 also makes this unit the return
			// value.
			layer = unit.hasBattle() ? 4 : f.getCityLayer();
			lead = f.getLead();
			escort = f.getEscort();
			support = f.getSupport();
			reserve = f.getReserve();
			if (unit.hasBattle()) {
				occupier = unit.getBattle().getOccupier();
				inBattle = true;
			}
			
			boolean grouped;
			if (activeUnit == null && primaryUnit == null) {
				// no one selected, light!
				lit = true;
				visible = true;
				grouped = false;
			} else if (activeUnit != unit && primaryUnit != unit) {
				// we're not the main
				if (activeUnit != null) {
					// A non-main unit is lit only when it sits on a different hex from the
					// selected unit, or from the attacker if nothing is selected. Sharing that hex
					// leaves it unlit.
					lit = !position.isSame(activeUnit.getMovement().getPosition());
				} else {
					lit = !position.isSame(primaryUnit.getMovement().getPosition());
				}
				if (lit) {
					// not the same position... light!
					visible = true;
				} else if (unit.hasGarrison() && unit.getGarrison().contains(activeUnit)) {
					// we hold the selected unit: the formation decides
					visible = f.showsInGarrison();
				} else {
					visible = true;
				}
				grouped = false;
			} else {
				// this is the main unit to show at our tile... light!
				lit = true;
				visible = true;
				grouped = true;
			}
		
			// check if we have to show a counter...
			int index = pendingMarks.indexOf(unit.getMovement().getPosition());
			if (index >= 0) {
				show = (NationInfoState) badges.get(index);
				
				// only draw if we're the active unit
				if (show != null && // this is necessary as above we're matching by position
					unit != activeUnit) {
					// The match is by position only, so on a shared hex every unit except the
					// selected one gets layer -1. That removes its city draw and its in-battle
					// return.
					layer = -1;  // turn off
				}
			}
			
			// check if we are a loner or part of a string...
			if (grouped && unit.getMovement().isAttached()) {
				// find bottom of string...
				Unit bottom = unit.getMovement().getAttachedTo();
				while (bottom.getMovement().isAttached()) bottom = bottom.getMovement().getAttachedTo();
				
				// check if we are slightly scaled, and if so prepare to do so
				Formation fo = game.getFormations().get(bottom, game.getState(), Mode.STATIC);
				float scale;
				// When fo is null, scale stays 1 and scaled stays false. The supply and following
				// branches below still dereference fo.
				if (fo != null) {
					int percent = fo.getScalePercent();
					if (percent != 100) {
						scale = percent / 100.0f;
						scaled = true;
					} else {
						scale = 1.0f;
						scaled = false;
					}
				} else {
					scale = 1.0f;
				}
				
				// draw with correct offsets
				if (bottom.hasSupply()) {
					// Offsets are divided by scale because the graphics scale set further down
					// multiplies them again. At 80 percent, 40 pixels becomes 50, which lands at
					// 40 on screen.
					int y = (int) (unitY + fo.getOffsetY() / scale);
					
					// use next attack hex for breaching...
					HexPosition next = bottom.getMovement().getPosition();
					int c2 = next.neighborColumn(bottom.getSupply().getDirection());
					int r2 = next.neighborRow(bottom.getSupply().getDirection());
					float progress = fo.getProgress() / 100.0f;
					// Moves the unit toward the neighbouring hex in its supply direction. A
					// progress of 50 puts it halfway between the two hex centres.
					unitX = (int) (unitX + MathUtil.roundHalfUp((columnToX(c2) - columnToX(next.getColumn())) * progress) / scale);
					unitY = (int) (y + MathUtil.roundHalfUp((rowToY(c2, r2) - rowToY(next.getColumn(), next.getRow())) * progress) / scale);
				} else if (bottom.getMovement().getLocation().isFollowing()) {
					// a unit that follows other units around...
					WorldMap world = game.getState().getBoard();
					HexPosition follow = bottom.getMovement().getPosition();
					HexDirection direction = PieceGraphics.getDirection(world, follow);
					
					float progress = fo.getProgress() / 100.0f;
					if (unit.getMovement().getLocation().isInside()) {
						direction = direction.getOpposite();
						// Inside units face the opposite way and move only half as far, so
						// progress 60 becomes 0.3.
						unitY = (int) (fo.getOffsetY() / scale + unitY);
						progress /= 2.0f;
					}
					
					// go from leading unit to follower...
					HexPosition next = world.getTile(follow, direction).getPosition();
					unitX = (int) (unitX + MathUtil.roundHalfUp(
							(columnToX(next.getColumn()) - columnToX(follow.getColumn())) * progress) / scale);
					unitY = (int) (MathUtil.roundHalfUp(
							progress * (rowToY(next.getColumn(), next.getRow()) - rowToY(follow.getColumn(), follow.getRow()))) / scale + unitY);
				}
				if (scaled) {
					// apply scale
					g.translate(X + 64.0f * (1.0f - scale), Y + 32.0f * (1.0f - scale));
					g.setScale(scale);
					
					// cancel out the outside translation we already did...
					unitY = unitY - Y;
					unitX = unitX - X;
				}
			}
			if (grouped && (animationTick - timeOffset) / 300L % 2L == 0L) {
				// blink phase: nothing extra is drawn
			}
			if (layer == 0 && lit) {
				// city first...
				drawCity(g, unitX, unitY, unit, show);
			}
			// Below 0.4 zoom, units with supply are hidden. Other units are always drawn when
			// visible.
			if ((zoom >= 0.4f || !unit.hasSupply()) && visible) {
				if (f.isModified()) {
					int count = f.getCount();
					float percent = f.getPercent() / 100.0f;
					// Applies the formation's own percentage around the tile's 64 by 32 anchor.
					// The reset after the loop clears both this and any earlier string scaling.
					g.translate(unitX + 64.0f * (1.0f - percent), unitY + 32.0f * (1.0f - percent));
					g.setScale(percent);
					
					// unit is modified, get array for overlay...
					int[] coord;
					float scale;
					if (unit.hasRepair()) {
						// Splits the repair range into count equal blocks and rounds to the
						// nearest one. With a maximum of 100, count 4 and value 60: block is 25
						// and d is (60 - 12) / 25 = 1. The result is clamped to the table size. A
						// count of 0 or a maximum below count divides by zero.
						int block = unit.getRepair().getMaximum() / count;
						int d = (unit.getRepair().getValue() - block/2) / block;
						if (d < 0) {
							d = 0;
						} else if (d >= directionalFrames.length) {
							d = directionalFrames.length - 1;
						}
						int dir = unit.hasSupply() ? unit.getSupply().getDirection().ordinal() : 0;
						// The first index is the supply direction ordinal (0 without supply) and
						// the second is the repair step.
						coord = directionalFrames[dir][d];
						scale = 1.4f * percent;
					} else if (unit.hasCargo()) {
						if (count > 1) {
							int block = unit.getCargo().getType().getCapacity().ordinal() / count;
							// Keeps block at least 1 so a small capacity ordinal does not divide
							// by zero.
							if (block == 0) block = 1;
							int d = (unit.getCargo().getLoad().ordinal() - block/2) / block;
							if (d < 0) {
								d = 0;
							} else if (d >= frameRows.length) {
								d = frameRows.length - 1;
							}
							coord = frameRows[d];
							scale = 1.0f;
						} else {
							// just one load, all the same
							coord = singleFrame;
							scale = 1.0f;
						}
					} else {
						if (count > 1) {
							// not supported...
							throw new RuntimeException("Mixed rendering not supported for " + unit + " (needs implementation).");
						} else {
							coord = singleFrame;
							scale = 1.0f;
						}
					}

					// render...
					for (int i = 0; i < coord.length; i+=2) {
						int x = MathUtil.roundHalfUp(coord[i+0] / scale);
						int y = MathUtil.roundHalfUp(coord[i+1] / scale);
						lead.draw(g, x, y, level);
						if (escort != null) {
							if (occupier != null) {
								// The escort tint time is shifted per copy by 0 to 199, derived
								// from its x,y, so the copies do not animate in step.
								escort.drawTinted(g, x, y, level + MathUtil.floorModInt(HashUtil.mixIntPair(x, y), 200), occupier.getColors().getPrimary());
							} else {
								escort.draw(g, x, y, level);
							}
						}
					}
					
					g.resetScale();
					g.resetTranslate();
				} else {
					lead.draw(g, unitX, unitY, level);
					
					if (escort != null) {
						if (occupier != null) {
							escort.drawTinted(g, unitX, unitY, level, occupier.getColors().getPrimary());
						} else {
							escort.draw(g, unitX, unitY, level);
						}
					}
				}
				if (layer == 1 && lit) {
					// units first...
					drawCity(g, unitX, unitY, unit, show);
				}

				// check for special overlay...
				Scalable icon = null;
				if (unit.hasUpgrade()) {
					if (!unit.getRepair().isDone()) {
						icon = Assets.getBusyIcon();  // spinning cursor/arrow
					} else if (!unit.getUpgrade().isMounting() && !unit.getUpgrade().isMounted()) {
						// The tools icon shows only once the completion turn is already before the
						// current round. Before that, no icon is drawn.
						if (unit.getUpgrade().getCompletionTurn() < game.getState().getBoard().getClimate().getRound()) {
							// upgrading
							icon = Assets.getToolsIcon();  // spinning tools
						}
					} else {
						// mounting or mounted
						icon = Assets.getBusyIcon();  // spinning cursor/arrow
					}
				} else if (unit.hasRepair() && !unit.hasSupply()) {
					if (!unit.getRepair().isDone())
						icon = Assets.getBusyIcon();  // spinning cursor/arrow
				} else if (unit.hasCargo() && unit.getCargo().isLoading()) {
					icon = Assets.getBusyIcon();  // spinning cursor/arrow
				}
				if (icon != null) {
					HexPosition base = unit.getMovement().getPosition();
					
					// coordinate, time shift, animation
					int x = X + 64;
					long t1 = animationTick / 80L;
					// The frame advances every 80 ticks and starts from a per-hex hash, giving
					// each badge copy its own step through the 9 frames.
					int frame = MathUtil.floorModInt((int) (HashUtil.mixIntPair(base.getColumn(), base.getRow()) + t1), 9);
					
					for (int i = 0; i < badgeOffsets.length; i+=2) {
						frame++;
						frame = frame % 9;
						g.drawImage(icon, badgeOffsets[i+0] + x, badgeOffsets[i+1] + Y, 32f, 32f, frame * 32, 0f, 32f, 32f);
					}
				}

				// pulsing marker for the player's own units in battle
				if (!unit.hasSupply() && unit.hasBattle() && unit.hasRepair() && unit.getRepair().appliesTo(game.getState()) &&
						game.getPlayerProvince() != null && game.getPlayerProvince().equals(unit.getBattle().getOccupier())) {
					// The cycle is 1200 ticks long, split into ten 120-tick steps. shift rises
					// from 0 to 5 and falls back, so alpha runs from 1.2 down to 0.2 and back.
					int step = (int)(animationTick % 1200L) / 120;
					int shift = (step >= 5) ? 10 - step : step;  // up or down
					int color = ColorMath.scaleRgbAlpha(-1, 1.0f, (5 - shift) / 5.0f + 0.2f); 
					g.drawImage(Assets.getTargetMarker(), X + 27, (unit.hasUpgrade() ? 0 : 13) + (Y - 7), color);
				}
			}
		}
		
		topUnit = null;
		if (unit.hasGarrison()) {
			if (inBattle) {
				//  we have a big string
				if ((activeUnit != null && activeUnit != unit ||
						primaryUnit != null && primaryUnit != unit && displayMode == Mode.BATTLE) &&
						(activeUnit != null && activeUnit.getMovement().getPosition().isSame(position) ||
						primaryUnit != null)) {
					for (int i = 0; i < unit.getGarrison().size(); i++) {
						Unit u = unit.getGarrison().get(i);
						if (activeUnit == u || primaryUnit == u) {
							// if we found the one in our current position draw right away...
							topUnit = drawUnit(g, X, Y, u);
							break;
						}
						if (u.hasGarrison()) {
							// look one level down for our unit...
							for (int i2 = 0; i2 < u.getGarrison().size(); i2++) {
								Unit u2 = u.getGarrison().get(i2);
								if (activeUnit == u2 || primaryUnit == u2) {
									Unit u3 = drawUnit(g, X, Y, u2);
									if (u3 != null) {
										topUnit = u3;
									}
									break;
								}
							}
						}
					}
				} else {
					// don't draw until we hit our position exactly...
					topUnit = null;
				}
			} else if (unit.getGarrison().size() == 1) {
				topUnit = drawUnit(g, X, Y, unit.getGarrison().get(0));
				if (hasSelection && selectedTile != null && selectedTile.getPosition().isSame(unit.getMovement().getPosition())) {
					Unit unit2 = unit.getGarrison().get(0);
					if (unit2.hasUpgrade() || unit2.hasSupply() || unit2.hasCargo()) {
						// draw the carried unit once more as a light overlay
						g.setBlendMode(BlendMode.ADD_ALPHA);
						if (unit.hasSupply()) {
							g.setAlpha(0.21f);
						} else if (unit.hasUpgrade()) {
							g.setAlpha(0.21f);
						} else {
							g.setAlpha(0.32f);
						}
						Unit unit3 = drawUnit(g, X, Y, unit2);
						topUnit = (unit3 == null) ? topUnit : unit3;
						g.resetAlpha();
						g.resetBlendMode();
					}
				}
			} else {
				// can't show...
				topUnit = null;
			}
		}
		
		if (f != null) {
			if (layer == 2 && lit) {
				// units last...
				drawCity(g, unitX, unitY, unit, show);
			}
			if (visible && support != null && !f.isModified()) {
				support.draw(g, unitX, unitY, level);
				if (reserve != null) {
					if (occupier != null) {
						reserve.drawTinted(g, unitX, unitY, level, occupier.getColors().getPrimary());
					} else {
						reserve.draw(g, unitX, unitY, level);
					}
				}
			}
			if (layer == 3 && lit) {
				drawCity(g, unitX, unitY, unit, show);
			}
			if (highlighting) {
				Unit attacker = primaryUnit;
				Unit defender = secondaryUnit;
				if ((unit.equals(attacker) && attackerDelta != null || 
					 unit.equals(defender) && defenderDelta != null) &&
					 sourceBuffer != null && targetBuffer != null) {
					// The flash fades over 0.8 time units, since fraction reaches 1 at level -
					// highlightStart = 0.8. After that nothing is drawn.
					float fraction = (float)(level - highlightStart) * 1.25f;
					if (fraction < 1.0f) {
						int color = ColorMath.mix(fraction, -1593835521, 16777215);
						
						// prepare...
						int width = lead.getSprite().getWidth();
						int height = lead.getSprite().getHeight();
						// The sprite is drawn alone into a buffer, then blended with COL onto a
						// solid fill, recolouring it while keeping its shape.
						sourceBuffer.clear();
						lead.getSprite().draw(sourceBuffer, 0, 0, level);
						targetBuffer.clear();
						targetBuffer.fillRect(0f, 0f, width, height, -891614);
						
						// operation...
						targetBuffer.setBlendMode(BlendMode.COL);
						targetBuffer.drawImage(sourceBuffer,
								0f,      0f,      width, height,
								0f,      0f,      width, height); 
						targetBuffer.resetBlendMode();
						
						// show...
						g.drawImage(targetBuffer, lead.getX() + unitX, lead.getY() + unitY, width, height, 0f, 0f, width, height, color);
					}
				}
			}
			if (show != null && show.shown && zoom >= 0.75f) {
				// The badge area is 59 by 28 with two 28-wide label slots, at x 0 and at x 31. It
				// is shown only from zoom 0.75 upward.
				g.translate(unitX + 34, unitY - 10);
				g.drawImage(Assets.getBattleBadge(), 0f, 0f, 59f, 28f, 0f, 0f, 59f, 28f);
				
				Assets.getSmallFont().drawText(g, show.rightLabel, -1, Alignment.CENTRED, Alignment.CENTRED, 31, 0, 28, 28);
				Assets.getSmallFont().drawText(g, show.leftLabel, -1, Alignment.CENTRED, Alignment.CENTRED, 0, 0, 28, 28);
				
				if (show.leftIcon) g.drawImage(Assets.getBattleBadge(), -8f, -9f, 22f, 24f, 59f, 0f, 22f, 24f);
				if (show.rightIcon) g.drawImage(Assets.getBattleBadge(), 45f, -9f, 22f, 24f, 59f, 0f, 22f, 24f);
			
				g.resetTranslate();
			}

			// check if we had scaled and restore...
			if (scaled) {
				g.resetScale();
				g.resetTranslate();
			}
		}
		
		// a unit in battle that is lit is the unit set itself
		if (layer == 4 && lit) {
			return unit;
		}

		return topUnit;
	}
}
