package com.elrefen.app.map.render;

import com.elrefen.app.manual.GameContext;
import com.elrefen.app.game.client.core.Controller;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.game.model.command.action.Action;
import com.elrefen.app.command.unit.Movement;
import com.elrefen.app.game.model.command.event.Event;
import com.elrefen.app.action.codec.EventAction;
import com.elrefen.app.action.codec.MovePathOrder;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.game.model.unit.DisplayMode;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.graphics.animation.ParticleGroup;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.platform.Platform;

// Animates army movement and battles on the map.
// Covers the conversion between screen and map coordinates, tile and unit lookup,
// and the per-frame update that steps units along their path and runs the combat effects.
public final class BattleMotion {

	private boolean active;
	private double startTime;
	private boolean armyMotion;
	private boolean attackMotion;
	private Unit primaryUnit;
	private HexPosition fromTile;
	private int rntX;
	private int rntY;
	private DisplayMode displayMode;
	private HexPosition[] path;
	private Unit secondaryUnit;
	private HexPosition targetTile;
	private float shakeY;
	private boolean combatFlag;
	private int attackerDamage;
	private int defenderStart;
	private boolean combatStarted;
	private double combatStartTime;
	private boolean impactStarted;
	private double impactTime;
	private HexPosition attackerTile;
	private CharSequence dpsNextTime;
	private CharSequence dpsNextTimeDigit;
	private HexPosition defenderTile;
	private CharSequence dpsNextTime2;
	private CharSequence dpsNextTimeDigit2;
	private boolean motionNotified;
	private boolean combatNotified;
	private boolean impactNotified;
	private boolean invadeNotified;
	private boolean outputNotified;
	private ParticleGroup attackerField;
	private ParticleGroup defenderField;
	private int frame;
	private long lastUpdate;
	private GameContext game;
	private Controller controller;
	private boolean enabled;
	private float TILE_PATH_ANIMATION_TIME;
	private float AGGRESSOR_ANIMATION_TIME;
	private float BATTLE_ANIMATION_TIME;

	/**
	 * Maps a column to its pixel x. Each column is 96 px wide, and non-wrapping maps add a 96 px
	 * margin. For example, column 2 gives 288 when not wrapping and 192 when wrapping.
	 */
	public int columnToX(int column) {
		boolean wrap = ((GameState) game.getState()).getBoard().isWrapping();
		return (wrap ? 0 : 96) + column * 96;
	}
	/**
	 * Odd columns sit 32 px lower, which gives the hex stagger. For example, column 1, row 3 gives
	 * 32 + 192 + 32 = 256.
	 */
	public int rowToY(int column, int row) {
		return (((column & 1) != 0) ? 32 : 0) + (row * 64 + 32);
	}
	/**
	 * Converts a pixel x back to a column. The division truncates, so any x inside a 96 px column
	 * band maps to that column.
	 */
	public int xToColumn(int x) {
		boolean wrap = ((GameState) game.getState()).getBoard().isWrapping();
		int column = (x - (wrap ? 0 : 96) - 16) / 96;
		return column;
	}
	/**
	 * The stagger depends on the column, so the column is worked out from x first. Only then can
	 * the odd-column 32 px offset be removed from y.
	 */
	public int yToRow(int x, int y) {
		int column = xToColumn(x);
		return (y - 32 - (((column & 1) != 0) ? 32 : 0)) / 64;
	}
	/**
	 * Returns null for points outside the board, so callers must handle a missing tile.
	 */
	public Tile getTile(int x, int y) {
		WorldMap map = ((GameState) game.getState()).getBoard();
		int column = xToColumn(x);
		int row = yToRow(x, y);
		if ((column >= 0) && (column < map.getWidth()) && (row >= 0) && (row < map.getHeight())) return map.getTile(column, row);
		else return null;
	}

	/**
	 * Tries the shifted (lower) sample point first and the unshifted one second. A unit is
	 * returned only if it is visible to the current player, so hidden units read as null.
	 */
	public Unit getUnitAt(int x, int y) {
		Unit unit;

		unit = findUnitAt(x, y, true); // get it from the bottom
		if (unit == null) unit = findUnitAt(x, y, false); // get it from the top

		if (unit != null) {
			if (game.getVisibility().isVisible(unit)) return unit;
		}

		// return nothing
		return null;
	}

	/**
	 * The 21 px shift moves the sample point downward, so a click on the lower part of a unit
	 * still finds it. When a unit carries a garrison, the garrison's unit is returned in its
	 * place.
	 */
	private Unit findUnitAt(int x, int y, boolean shift) {
		// shift for bottom or top?
		y = y + (shift ? 21 : 0);

		// get pos
		int column = xToColumn(x);
		float row = (y - 32 - (((column & 1) != 0) ? 32 : 0)) / 64f;

		float fraction = row - (int) row;
		Tile tile = getTile(x, y);
		Unit unit;
		if (tile != null) {
			// pick priority: upper over base over under
			if (tile.getUnitOn(Elevation.UPPER) != null) unit = tile.getUnitOn(Elevation.UPPER);
			else if (tile.getUnitOn(Elevation.BASE) != null) unit = tile.getUnitOn(Elevation.BASE);
			else unit = tile.getUnitOn(Elevation.UNDER);

			if ((unit != null) && (unit.hasGarrison())) {
				unit = unit.getGarrison().getUnit();
			}
		} else {
			unit = null;
		}

		return unit;
	}

	/**
	 * Sets up an animation for a move or attack event. The result is the tile the view should
	 * center on. Unsupported events return null and leave the motion inactive.
	 */
	public HexPosition startEvent(Event event) {
		// Clears the previous animation first, so no stale path, damage or notification flags
		// carry over into the new one.
		reset();

		GameState state = (GameState) game.getState();
		if (event instanceof MovePathOrder) {
			MovePathOrder moveEvent = (MovePathOrder) event;
			armyMotion = false;
			attackMotion = true;
			primaryUnit = moveEvent.getUnit(state);
			fromTile = primaryUnit.getMovement().getPosition();
			path = moveEvent.getPath();
			secondaryUnit = moveEvent.getTargetUnit(state);
			targetTile = (secondaryUnit != null) ? secondaryUnit.getMovement().getPosition() : null;

			// reset events sent
			motionNotified = false;
			combatNotified = false;
			impactNotified = false;
			invadeNotified = false;
			outputNotified = false;
		} else if (event instanceof EventAction) {
			Action packetEvent = ((EventAction) event).getAction(state);
			if (packetEvent instanceof Movement) {
				Movement movementEvent = (Movement) packetEvent;
				armyMotion = true;
				attackMotion = false;
				primaryUnit = movementEvent.getUnit(state);
				fromTile = primaryUnit.getMovement().getPosition();
				path = movementEvent.getPath();
				secondaryUnit = movementEvent.getTargetUnit(state);
				targetTile = (secondaryUnit != null) ? secondaryUnit.getMovement().getPosition() : null;
				// These are the strengths the units will have after combat. A value of 0 means
				// that side is defeated.
				combatFlag = movementEvent.isAttacking();
				attackerDamage = movementEvent.getAttackerDamage();
				defenderStart = movementEvent.getDefenderDamage();
				motionNotified = false;
				combatNotified = false;
				impactNotified = false;
				invadeNotified = false;
				outputNotified = false;
			} else {
				return null;
			}
		} else {
			return null;
		}
		// The start time is read after setup, so the elapsed time in update() starts counting from
		// here.
		active = true;
		startTime = Platform.get().getTime();

		// return where to center the view to
		return (secondaryUnit != null) ? secondaryUnit.getMovement().getPosition() : (path.length > 0) ? path[path.length - 1] : primaryUnit.getMovement().getPosition();
	}

	public void reset() {
		active = false;
		armyMotion = false;
		primaryUnit = null;
		fromTile = null;
		rntX = 0;
		rntY = 0;
		displayMode = null;
		path = null;
		secondaryUnit = null;
		targetTile = null;
		shakeY = 0;
		combatFlag = false;
		attackerDamage = 0;
		defenderStart = 0;
		combatStarted = false;
		combatStartTime = 0;
		impactStarted = false;
		impactTime = 0;
		attackerTile = null;
		dpsNextTime = null;
		defenderTile = null;
		dpsNextTime2 = null;
		motionNotified = false;
		combatNotified = false;
		impactNotified = false;
		invadeNotified = false;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Called every frame. Elapsed time is split into three phases. First the unit moves along the
	 * path. Then it attacks and the battle plays. Last, the unit may move on to the final tile.
	 * Each phase is derived from the segment counts below.
	 */
	void update() {
		//not supposed to update when we are not active
		if (!active) return;

		// get the state
		GameState state = (GameState) game.getState();

		// identify the different movement segments
		int segAs; //movement of primary
		int segAc; //combat part of primary
		int segAr; //repair for primary
		// With fewer than two path entries there is no movement, only combat against the target at
		// its distance, or at distance 1 when no target is known.
		if (path.length < 2) {
			segAs = 0;
			segAc = combatFlag ? (targetTile != null ? fromTile.distanceTo(targetTile) : 1) : 0;
			segAr = 0;
		} else {
			HexPosition target = path[path.length - 1];
			if (!combatFlag) {
				boolean adjascent = primaryUnit.getMovement().canEnter(state, state.getBoard().getTileAt(target));
				segAs = adjascent ? path.length - 1 : path.length - 2;
				segAc = 0;
				segAr = 0;
			} else {
				// Example: a path of 5 positions that ends on the target gives segAs = 3 motion
				// steps and segAc = 1 attack step.
				segAs = path[path.length - 1].isAt(targetTile) ? path.length - 2 : path.length - 1;
				segAc = path[path.length - 1].isAt(targetTile) ? 1 : (targetTile != null) ? path[path.length - 1].distanceTo(targetTile) : 1;
				boolean repair = (primaryUnit.getStatus().getMovePoints() > 0) && (primaryUnit.getMovement().canEnter(state, state.getBoard().getTileAt(target)));
				// The repair steps are the path steps left after the motion segment. They are only
				// taken if the unit still has move points and can enter the last tile.
				segAr = repair ? (path.length - 1 - segAs) : 0;
			}
		}

		// calculate movement length
		float animPosA = segAs * TILE_PATH_ANIMATION_TIME;
		float animTimeAr = TILE_PATH_ANIMATION_TIME * segAr;

		// calculate combat length
		float animTimeAc = (segAc > 0) ? AGGRESSOR_ANIMATION_TIME * segAc : 0;
		float animTimeBattle = (segAc > 0) ? BATTLE_ANIMATION_TIME : 0;
		float animTimeB = animTimeAc + animTimeBattle;

		// ok, now get the current animation time
		float time = (float) (Platform.get().getTime() - startTime);
		// A negative elapsed time is clamped to 0, so positions are never computed before the path
		// start.
		if (time < 0) time = 0;
		else if (time >= animTimeAr + (animPosA + animTimeB)) {
			active = false;
			// send a finished move order?
			if (!armyMotion && attackMotion) {
				game.getEffects().create(primaryUnit, ActionType.ATTACK).play();
			}
		}

		// if we're still active
		if (active) {
			// get the path item (if any)
			float path_pos;

			// which part are we in?
			if (time < animPosA) {
				// pure motion movement!
				path_pos = time / (TILE_PATH_ANIMATION_TIME * (path.length - 1));
				displayMode = DisplayMode.MOTION;
			} else if (time < animPosA + animTimeB) {
				// During combat the unit holds its position at the end of the motion segment.
				path_pos = (path.length < 2) ? 0 : animPosA / (TILE_PATH_ANIMATION_TIME * (path.length - 1));
				// check what time it is
				if (time > animPosA + animTimeAc) {
					Unit a = primaryUnit;
					Unit b = secondaryUnit;
					if (a.getMovement().isEngaged() && b.getMovement().isEngaged()) {
						displayMode = DisplayMode.BATTLE;
					} else {
						displayMode = DisplayMode.STATIC;
					}
				} else {
					// we are in the combat part
					displayMode = DisplayMode.BATTLE;
				}
			} else {
				// pure motion movement!
				path_pos = (time - animTimeAc - animTimeBattle) / (TILE_PATH_ANIMATION_TIME * (path.length - 1));
				displayMode = DisplayMode.MOTION;
			}

			// now take care of the path movement...
			if (primaryUnit.getStatus().getMovePoints() > 0) {
				// Rounds to the nearest path index. Example: 5 positions with path_pos 0.6 give
				// (int)(0.5 + 2.4) = 2.
				int stopPathA = (int) (0.5f + (path.length - 1) * path_pos);
				int startPath = 0;
				// Finds where the unit already stands, so that steps taken on earlier frames are
				// not stepped again.
				for (int i = 0; i < path.length; i++) {
					HexPosition pos = path[i];
					if (!primaryUnit.getMovement().getPosition().isAt(pos)) continue;
					startPath = i;
					break;
				}

				// the last step is only taken as far as the motion segment goes
				int stopPathMotion = (stopPathA == path.length - 1) ? segAs : stopPathA;

				// step the unit onto the stopover
				for (int stop_path = startPath + 1; stop_path <= stopPathMotion; stop_path++) {
					Unit unit = null;

					Tile tile = state.getBoard().getTileAt(path[stop_path]);
					for (int j = 0; j < Elevation.getAll().length; j++) {
						final Unit t2 = tile.getUnitOn(Elevation.getAll()[j]);
						if ((t2 == null) || (!t2.isDeployed())) continue;
						if (!t2.hasGarrison()) continue;
						unit = t2;
						break;
					}
					// Garrison capture state is read before and after the step. A change from not
					// captured to captured means this step invaded the tile, and INVADE plays
					// once.
					boolean combatReady = (unit == null) || (!unit.getBattle().isCaptured());

					Movement.stepOntoTile(state, primaryUnit, path[stop_path], armyMotion, (stop_path == path.length - 1));

					// send motion (first time)
					if (!motionNotified) {
						motionNotified = true;
						game.getEffects().create(primaryUnit, ActionType.MOTION).play();
					}

					// see if we HAVE invaded...
					boolean combatReady2 = (unit == null) || (!unit.getBattle().isCaptured());
					if (combatReady && !combatReady2 && !invadeNotified) {
						invadeNotified = true;
						game.getEffects().create(unit, ActionType.INVADE).play();
					}

					// did we arrive at the cargo destination?
					if ((primaryUnit.hasCargo()) && (primaryUnit.getCargo().getDestination().contains(state.getBoard().getTileAt(path[stop_path]))) && !outputNotified) {
						outputNotified = true;
						game.getEffects().create(primaryUnit, ActionType.OUTPUT).play();
					}
					startPath = stop_path;
				}

				// face along the path until the combat starts
				if (!combatStarted && (path.length >= 2)) {
					int stopPathAi = (int) (time / TILE_PATH_ANIMATION_TIME);
					// The index is clamped to path.length - 2, so that stopPathAi + 1 stays inside
					// the path.
					if (stopPathAi > path.length - 2) stopPathAi = path.length - 2;
					Movement.setFacing(primaryUnit, path[stopPathAi], path[stopPathAi + 1]);
				}

				// run the combat
				if (combatFlag && !impactStarted && ((path.length < 2) || (startPath == segAs)) && time >= animPosA) {
					Unit a = primaryUnit;
					Unit b = secondaryUnit;
					if (!combatStarted) {
						// switch states
						combatStarted = true;
						combatStartTime = Platform.get().getTime();
						attackerTile = a.getMovement().getPosition();
						defenderTile = b.getMovement().getPosition();
						Movement.setEdgeFacing(a, attackerTile, defenderTile);
						Movement.setEdgeFacing(b, defenderTile, attackerTile);
					}

					// send combat (attacker, and defender if in range)
					if (!combatNotified) {
						combatNotified = true;
						game.getEffects().create(a, ActionType.COMBAT).play();
						int defenseRange = b.getStatus().getType().getRange();
						if (attackerTile.distanceTo(defenderTile) <= defenseRange) game.getEffects().create(b, ActionType.COMBAT).play();
					}

					// Impact happens a single time, after the aggressor phase ends. The
					// impactStarted flag keeps the damage from being resolved twice.
					if (time >= animPosA + animTimeAc) {
						impactStarted = true;
						impactTime = Platform.get().getTime();
						if (attackerField != null && defenderField != null) {
							attackerField.stop();
							attackerField.start();
							defenderField.stop();
							defenderField.start();
						}

						// time to calculate damage
						int attackerDamageStart = a.getStatus().getStrength();
						int defenderDamageStart = b.getStatus().getStrength();
						int attackerNewDamage = attackerDamageStart - attackerDamage;
						int defenderNewDamage = defenderDamageStart - defenderStart;

						if (attackerDamage != 0) {
							if (attackerNewDamage != 0) {
								dpsNextTime = "-" + attackerNewDamage / 10 + ".";
								dpsNextTimeDigit = String.valueOf(attackerNewDamage % 10);
							} else dpsNextTime = null;
						} else dpsNextTime = null;

						if (defenderStart != 0) {
							if (defenderNewDamage != 0) {
								dpsNextTime2 = "-" + defenderNewDamage / 10 + ".";
								dpsNextTimeDigit2 = String.valueOf(defenderNewDamage % 10);
							} else dpsNextTime2 = null;
						} else dpsNextTime2 = null;

						// resolve the damages
						Movement.resolveCombat(state, a, attackerDamage, b, defenderStart);

						// send the impact (attacker)
						if (!impactNotified) {
							impactNotified = true;
							game.getEffects().create(a, ActionType.IMPACT).play();

							// send impact (defender) / defeat
							int defenseRange = b.getStatus().getType().getRange();
							if (attackerTile.distanceTo(defenderTile) <= defenseRange) game.getEffects().create(b, ActionType.IMPACT).play();
							// A resulting strength of 0 marks that side as defeated.
							if (attackerDamage == 0) game.getEffects().create(a, ActionType.DEFEAT).play();
							if (defenderStart == 0) game.getEffects().create(b, ActionType.DEFEAT).play();
						}
					}
				}

				// recover (get repair)
				if ((time >= animPosA + animTimeB) && (path.length >= 2) && segAr > 0 && primaryUnit.getMovement().getPosition().isAt(path[path.length - 2])) {
					Movement.setFacing(primaryUnit, primaryUnit.getMovement().getPosition(), path[path.length - 1]);
				}
				for (int stop_path = startPath + 1; stop_path <= stopPathA; stop_path++) {
					Unit unit = null;

					Tile tile = state.getBoard().getTileAt(path[stop_path]);
					for (int j = 0; j < Elevation.getAll().length; j++) {
						final Unit t2 = tile.getUnitOn(Elevation.getAll()[j]);
						if ((t2 == null) || (!t2.isDeployed())) continue;
						if (!t2.hasGarrison()) continue;
						unit = t2;
						break;
					}
					boolean combatReady = (unit == null) || (!unit.getBattle().isCaptured());

					Movement.stepOntoTile(state, primaryUnit, path[stop_path], armyMotion, (stop_path == path.length - 1));
					// see if we HAVE invaded...
					boolean combatReady2 = (unit == null) || (!unit.getBattle().isCaptured());
					if (combatReady && !combatReady2 && !invadeNotified) {
						invadeNotified = true;
						game.getEffects().create(unit, ActionType.INVADE).play();
					}

					// did we arrive at the cargo destination?
					if ((primaryUnit.hasCargo()) && (primaryUnit.getCargo().getDestination().contains(state.getBoard().getTileAt(path[stop_path]))) && !outputNotified) {
						outputNotified = true;
						game.getEffects().create(primaryUnit, ActionType.OUTPUT).play();
					}
				}

				// now calculate the exact path
				if (path.length < 2) {
					rntX = 0;
					rntY = 0;
				} else {
					// This is the offset from the current tile toward a neighbor, clamped to half
					// a tile in either direction. Negative values point back toward the previous
					// tile.
					float animPathStep = (path.length - 1) * path_pos - stopPathA;
					if (animPathStep < -0.5f) animPathStep = -0.5f;
					else if (animPathStep > 0.5f) animPathStep = 0.5f;

					HexPosition pos1 = path[stopPathA];
					HexPosition pos2;
					if (animPathStep < 0) {
						pos2 = path[stopPathA - 1];
					} else {
						int animPathStep2 = stopPathA + 1;
						pos2 = path[(animPathStep2 > path.length - 1) ? (path.length - 1) : animPathStep2];
					}

					// interpolate, taking map wrapping into account
					float tscale = MathUtil.absFloat(animPathStep);
					// On wrapping maps, a column jump of more than half the width means the step
					// crosses the map edge. The second column is moved by one map width so the
					// unit slides the short way across the edge.
					if (state.getBoard().isWrapping() && (MathUtil.absInt(pos2.getColumn() - pos1.getColumn()) > (state.getBoard().getWidth() / 2))) {
						int col1 = pos1.getColumn();
						int col2 = (pos2.getColumn() > (state.getBoard().getWidth() / 2) ? pos2.getColumn() - state.getBoard().getWidth() : state.getBoard().getWidth() + pos2.getColumn());
						rntX = MathUtil.roundHalfUp((columnToX(col2) - columnToX(col1)) * tscale);
					} else rntX = MathUtil.roundHalfUp((columnToX(pos2.getColumn()) - columnToX(pos1.getColumn())) * tscale);
					rntY = MathUtil.roundHalfUp((rowToY(pos2.getColumn(), pos2.getRow()) - rowToY(pos1.getColumn(), pos1.getRow())) * tscale);
				}
			}

			// apply shake when the local province's unit got defeated
			if (impactStarted) {
				boolean shake = false;
				if (attackerDamage == 0) {
					Unit a = primaryUnit;
					shake = a.isDeployed() && game.getProvince() != null && ((Province) game.getProvince()).equals(a.getBattle().getProvince());
				} else if (defenderStart == 0) {
					Unit b = secondaryUnit;
					if (b.isDeployed() && game.getProvince() != null && ((Province) game.getProvince()).equals(b.getBattle().getProvince())) {
						shake = true;
					}
				}
				if (shake) {
					float time2 = time - (animPosA + animTimeAc);
					if (time2 < 1.0f) {
						// The sign flips every 1/30 second, and the amplitude falls from 3 px to 0
						// over the first second after impact.
						shakeY = (int) (((((int) (time2 * 30)) & 1) == 0 ? -1 : 1) * ((1 - time2) * 3));
					}
				}
			}
		}
	}
}
