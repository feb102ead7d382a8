/*
 * Chooses and carries out one tactical action for each unit of the selected nation: hold, use,
 * trade, train, or move or attack, each rated by an integer score. planUnits scores every unit
 * with positionScore, supportScore and attackScore against its planned route and the planner's
 * difference map. It then executes the best action through the selection's map and charges the
 * treasury. In ranked mode, the first pass orders all units and later passes re-score and act on
 * one unit at a time in that order; otherwise each pass re-scores every remaining unit and acts on
 * the best one.
 */
package com.elrefen.app.ai.tactical.planning;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.budget.Treasury;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.task.Task;
import com.elrefen.app.pathfinding.Path;
import com.elrefen.app.pathfinding.Position;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.AttackType;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.players.AiDifficulty;

import java.util.ArrayList;
import java.util.List;

public final class TacticalMover {
	/** Same as planUnits. */
	public static void move(MapSelection sel, Treasury treasury) {
		planUnits(sel, treasury);
	}

	/**
	 * Acts on one unit per pass and flushes the change before scoring again, so later scores see
	 * earlier moves. Each unit acts at most once.
	 */
	public static void planUnits(MapSelection sel, Treasury treasury) {
		GameState state = sel.getPlayer();
		WorldMap map = state.getBoard();
		int w = map.getWidth();
		int h = map.getHeight();
		Province nation = sel.getSettings();
		// Starts from the nation's own units, then appends every supplied battle unit of that
		// nation not already listed, so each unit is listed once.
		List<Unit> units = new ArrayList<Unit>(nation.getUnits(state));
		for (int i = 0; i < state.getPieceCount(); ++i) {
			Unit unit = state.getPieceAt(i);
			if (unit.hasSupply() && unit.hasBattle() && nation.equals(unit.getBattle().getProvince()) && !units.contains(unit)) {
				units.add(unit);
			}
		}
		
		List<HexPosition>  queryPosition = new ArrayList<HexPosition> (128);
		List<HexPosition>  thread        = new ArrayList<HexPosition> ((w + h) * 4);
		List<Unit> queryOrder = null;
		List<Integer>      queryWeight = null;
		int holdUnits = 0;
		int unusedUnits = 0;
		
		// The ranking is skipped only for INHUMAN difficulty with exact pathing.
		if (sel.getCache() != AiDifficulty.INHUMAN || !Services.getInstance().hasExactPathing()) {
			queryOrder  = new ArrayList<Unit>(units.size());
			queryWeight = new ArrayList<Integer>(units.size());
		}
		int total = units.size();
		
		// action ids: 0 = none, 1 = move, 2 = hold, 3 = use, 4 = trade, 5 = train
		int pass = 0;
		while (true) {
			int     bestScore          = Integer.MIN_VALUE;
			Unit    bestUnit           = null;
			int     bestTaskId         = -1;
			Unit    bestDefender       = null;
			HexPosition  bestAttackCell     = null;
			HighlightType bestHightlight     = null;
			// After the first pass, the list holds only the next ranked unit, re-scored against
			// the changed board. An empty ranking leaves the list empty, which ends the loop.
			if (queryOrder != null && pass != 0) {
				units.clear();
				if (queryOrder.size() > 0) units.add(queryOrder.remove(0));
			}
			for (int i = 0; i < units.size(); ++i) {
				Unit unit = units.get(i);
				int drl = unit.getRepair().getType().getRank();
				HexPosition from = unit.getMovement().getPosition();
				thread.clear(); HexPosition target = null;
				// A limited-supply unit at or above 38 percent (40 of 100 gives 40) looks for a
				// delivery first; the unit in the returned pair's first slot supplies the target.
				if (unit.getSupply().isLimited() && unit.getSupply().getCurrent() * 100 / unit.getSupply().getMaximum() >= 38) {
					Pair req = BrainUtility.planDeliveryWith(sel, from, Services.getInstance().hasExactPathing() ? AttackType.DIRECT_EXACT : AttackType.DIRECT, unit.getPosition());
					if (req != null && req.getFirst() != null) target = ((Unit) req.getFirst()).getMovement().getPosition();
				}
				// Without a delivery target, the current step of the unit's plan picks one; a
				// missing plan or step leaves target null.
				if (target == null) {
					Plan arc = sel.getRelations().findPlan(unit);
					Task task = null;
					if (arc  != null) task = arc.currentStep();
					if (task != null) target = task.findTarget(state, sel.getView(), arc, unit);
				}
				if (target != null) {
					// The last route argument grows with map size: 3200 on a 50 by 30 board. The
					// alternate route is tried only when the first search returns null.
					int mcg = (w + h) * 40;
					Path path = sel.getView().findRoute(unit, from.getColumn(), from.getRow(), target.getColumn(), target.getRow(), mcg);
					if (path == null) path = sel.getView().findAlternateRoute(unit, from.getColumn(), from.getRow(), target.getColumn(), target.getRow(), mcg);
					if (path != null) {
						for (int k = 0, stop = path.size(); k < stop; ++k) {
							Position at = path.get(k);
							thread.add(map.getTile(at.getX(), at.getY()).getPosition());
						}
					}
				}
				int s0 = 0
				         + positionScore(sel.getOverlay(), map, unit, target, unit.getMovement().getTile())
				         + supportScore(from, unit.getMovement().getPosition(), thread);
				Unit   defender   = null;
				HexPosition attackCell = null;
				int    taskId;
				int    score;
				HighlightType   attackTid  = null;
				// Otherwise the unit gets action 0 at Integer.MIN_VALUE + 1, which still beats the
				// starting bestScore, so every scored unit can be chosen.
				if (!unit.getSupply().isImmobile() && s0 > Integer.MIN_VALUE + 1) {
					taskId = 2;
					score  = s0;
				} else {
					taskId = 0;
					score  = Integer.MIN_VALUE + 1;
				}
				if (!unit.getRepair().isDestroyed()) {
					if (unit.getRepair().getType().isOffensive() && treasury.canUse(sel, unit)) {
						int hp = unit.getRepair().getMaxHealth() - unit.getRepair().getHealth();
						// hn is the percentage of health missing: 10 missing of 20 gives 50, which
						// adds 25 after squaring and dividing by 100. A defending unit adds 50
						// more.
						int hn = 100 * hp / unit.getRepair().getMaxHealth();
						int ns = hn * hn / 100 + unit.getRepair().getStrength() / 4 + s0 - treasury.affordableUses(sel, unit);
						if (unit.getBattle().isDefending()) ns += 50;
						if (ns > score) {
							score = ns;
							taskId = 3;
						}
					}
				}
				if (treasury.canTrade(sel, unit)) {
					int ns = unit.getRepair().getBaseValue() + s0 - treasury.affordableTrade(sel, unit) * 5;
					if (ns > score) {
						score = ns;
						taskId = 4;
					}
				}
				if (treasury.canTrain(sel, unit)) {
					int ns = s0 + unit.getRepair().getBonus() - treasury.affordableTrain(sel, unit) * 3;
					if (ns > score) {
						score = ns;
						taskId = 5;
					}
				}
				// Attack cells are scored like moves: position score plus route support, weighted
				// four times when limited supply is above 38 percent.
				queryPosition.clear();
				unit.getSupply().collectHighlights(queryPosition, sel.getView(), state, HighlightType.ATTACK_UNIT);
				for (int k = 0; k < queryPosition.size(); ++k) {
					HexPosition at = queryPosition.get(k);
					Tile cell = map.getTileAt(at);
					int ns = positionScore(sel.getOverlay(), map, unit, target, cell);
					int risk = 1;
					if (unit.getSupply().isLimited()) {
						if (unit.getSupply().getCurrent() * 100 / unit.getSupply().getMaximum() > 38) {
							risk = 4;
						}
					}
					ns += risk * supportScore(from, at, thread);
					Unit enemy = unit.getRepair().findUnitOn(cell);
					// Cells without a living enemy lose 1000, so live targets dominate. Candidates
					// replace the current choice only when strictly higher.
					if (enemy != null && enemy.getRepair().getHealth() >= 1) {
						ns += attackScore(state, unit, drl, enemy, cell);
					} else {
						ns -= 1000;
					}
					if (enemy != null && !enemy.hasSupply()) ns -= 10;
					if (ns > score) {
						taskId = 1;
						attackTid = HighlightType.ATTACK_UNIT;
						attackCell = at;
						defender = enemy;
						score = ns;
					}
				}
				queryPosition.clear();
				unit.getSupply().collectHighlights(queryPosition, sel.getView(), state, HighlightType.NORMAL_TILE);
				// Drops the unit's own cell, so a move always leaves; staying is covered by action
				// 2.
				queryPosition.remove(unit.getMovement().getPosition());
				for (int k = 0; k < queryPosition.size(); ++k) {
					HexPosition at = queryPosition.get(k);
					Tile cell = map.getTileAt(at);
					int ns = positionScore(sel.getOverlay(), map, unit, target, cell);
					int risk = 1;
					if (unit.getSupply().isLimited()) {
						if (unit.getSupply().getCurrent() * 100 / unit.getSupply().getMaximum() > 38) {
							risk = 4;
						}
					}
					ns += risk * supportScore(from, at, thread);
					Unit enemy = unit.getRepair().findUnitOn(cell);
					// attackScore is 0 on an empty cell. An unsupplied enemy at 1 health or less
					// adds 100.
					ns += attackScore(state, unit, drl, enemy, cell);
					if (enemy != null && !enemy.hasSupply()) {
						if (enemy.getRepair().getHealth() <= 1) ns += 100;
					}
					if (ns > score) {
						taskId = 1;
						attackTid = HighlightType.NORMAL_TILE;
						attackCell = at;
						defender = enemy;
						score = ns;
					}
				}
				// Inserts after every equal or higher weight, keeping weights descending and ties
				// in arrival order: weights 90, 50, 50 and a new 50 put it at index 3.
				if (queryOrder != null &&  pass == 0) {
					int start = 0;
					while (start < queryWeight.size() && score <= queryWeight.get(start)) ++start;
					queryOrder.add  (start, unit);
					queryWeight.add (start, score);
					// The stats count units with a target that hold or idle, and units with no
					// target at all.
					if (target != null) {
						       if (taskId == 0 || taskId == 2)
							++holdUnits;
					} else {
						++unusedUnits;
					}
				}
				if (score > bestScore) {
					bestUnit           = unit;
					bestTaskId         = taskId;
					bestDefender       = defender;
					bestAttackCell     = attackCell;
					bestHightlight     = attackTid;
					bestScore          = score;
				}
			}
			// The head of the ranking is the unit acted on in this pass, because both keep the
			// first top score, so it is dropped to avoid acting twice.
			if (queryOrder != null && pass == 0) {
				if (queryOrder.size() > 0) { queryOrder.remove(0); queryWeight.clear(); }
				pass = 1;
			}
			if (bestUnit != null) {
				switch (bestTaskId) {
					case 0: {
						break;
					} case 2: {
						sel.getMap().holdUnit(bestUnit);
						sel.getMap().flush();
						break;
					} case 3: {
						treasury.spendOnUse(sel, bestUnit);
						sel.getMap().useUnit(bestUnit);
						sel.getMap().flush();
						break;
					} case 4: {
						treasury.spendOnTrade(sel, bestUnit);
						sel.getMap().tradeUnit(bestUnit);
						sel.getMap().flush();
						break;
					} case 5: {
						treasury.spendOnTrain(sel, bestUnit);
						sel.getMap().trainUnit(bestUnit);
						sel.getMap().flush();
						break;
					} case 1: {
						// The path is found again for the chosen cell. If none is found, only a
						// debug error is logged and the unit is removed without moving.
						queryPosition.clear();
						HexPosition[] path = bestUnit.getSupply().findPath(queryPosition, sel.getView(), state, bestHightlight, bestAttackCell);
						if (path == null) {
							if (Services.getInstance().getSettings().isDebug())
								Log2.error("Tactical/Coding Error (path null for " + bestHightlight + "): " + bestUnit + " --> " + bestAttackCell);
						} else {
							switch (bestHightlight) {
								case ATTACK_UNIT: {
									sel.getMap().moveUnit(bestUnit, bestHightlight, path, null, bestDefender);
									break;
								} case NORMAL_TILE: {
									sel.getMap().moveUnit(bestUnit, bestHightlight, path, map.getTileAt(bestAttackCell), null);
									break;
								} default: {
									throw (new RuntimeException("Movement not implemented in Tactical: " + bestHightlight));
								}
							}
							sel.getMap().flush();
						}
						break;
					} default: {
						throw (new RuntimeException("Action not implemented: " + bestTaskId));
					}
				}
				units.remove(bestUnit);
			} else {
				break;
			}
		}
		// Uses integer percentages: 2 unused of 8 prints 25%. Both counts stay zero in unranked
		// mode.
		if (Services.getInstance().getSettings().isDebug()) {
			if (total != 0) {
				Log2.debug("Unit Stats (" + total + " total): " + (100 * unusedUnits / total) + "% unused | " + (100 * holdUnits   / total) + "% blocked");
			} else {
				Log2.debug("Unit Stats (" + total + " total): N/A");
			}
		}
	}
	
	/**
	 * A land unit on land scores 5 on unowned tiles and 6 on tiles of a province at war with its
	 * own.
	 */
	private static int positionScore(TacticalPlanner sim, WorldMap map, Unit unit, HexPosition target, Tile cell) {
		int score = 0;
		HexPosition cellPos = cell.getPosition();
		if (unit.getSupply().getType().isLandUnit() && cell.isLand()) {
			if (cell.getOwner() == null) {
				score = 5;
			} else if (!cell.getOwner().equals(unit.getBattle().getProvince())) {
				if (unit.getBattle().getProvince().getDiplomacy().getStatusWith(cell.getOwner()) == DiplomacyStatus.AT_WAR) {
					score = 6;
				}
			}
		}
		// Cargo units get 150 for staying on a loadable spot. Otherwise the distance is added, and
		// when engaged it is added again for cells not visible, plus 2 when undiscovered.
		if (unit.hasCargo()) {
			if (cellPos.isAt(unit.getMovement().getPosition()) && unit.getCargo().isLoadable()) {
				score += 150;
			} else {
				int d = cellPos.distanceTo(unit.getMovement().getPosition());
				score += d;
				if (unit.hasBattle() && unit.getBattle().isEngaged()) {
					VisibilityGrid visMap = unit.getBattle().getProvince().getVisibility();
					if (!visMap.isDiscovered(cellPos)) {
						score += d + 2;
					} else if (!visMap.isVisible(cellPos)) {
						score += d;
					}
				}
			}
		}
		// Guard stance adds 50 for staying when there is no target, for any cell when the target
		// is the unit's own position, or for cells in the target's region.
		if (unit.getMovement().hasStance() && unit.getMovement().getStance().isGuard()) {
			if (target == null) {
				if (cellPos.isAt(unit.getMovement().getPosition())) score += 50;
			} else if (target.isAt(unit.getMovement().getPosition())) {
				score += 50;
			} else if (map.getRegion(target, true) == map.getRegion(cellPos, true)) {
				score += 50;
			}
		}
		// Patrol stance gives +5 for moving and -5 for staying, reversed for ranged or support
		// units.
		if (unit.getMovement().hasStance() && unit.getMovement().getStance().isPatrol()) {
			if (unit.hasRepair() && (unit.getRepair().getType().isRanged() || unit.getRepair().getType().isSupport())) {
				if (!cellPos.isAt(unit.getMovement().getPosition())) {
					score -= 5;
				} else {
					score += 5;
				}
			} else if (!cellPos.isAt(unit.getMovement().getPosition())) {
				score += 5;
			} else {
				score -= 5;
			}
		}
		// positive values mean more threat than support on this cell
		int threat = sim.getDifferenceMap().valueAtCell(cell);
		// A positive difference lowers a non-defending unit's score by the dampened amount and
		// raises a defending unit's score by four times that amount. A negative difference does
		// the reverse.
		int bias;
		if (threat >= 0) {
			bias = -MathUtil.dampen(threat);
		} else {
			bias = MathUtil.dampen(-threat);
		}
		return unit.hasBattle() && unit.getBattle().isDefending() ? score - bias * 4 : score + bias;
	}
	
	/**
	 * Returns 0 without an enemy. In either hit-point branch, rtidA >= rtidB divides the hit-point
	 * gap by 5 and adds 1000 only if the enemy defends and the unit does not; otherwise the gap is
	 * divided by 10 and 1000 is added whenever the enemy defends. Example: rates 10 and 4, hit
	 * points 50 and 30, nobody defending: 4 - 10 + (30 - 50) / 5 = -10.
	 */
	private static int attackScore(GameState campaign, Unit unit, int drl, Unit enemy, Tile cell) {
		int e = 0;
		if (enemy != null) {
			int rtidA = unit.getRepair().rate(campaign, false, enemy, cell, drl);
			int rtidB = enemy.getRepair().rate(campaign, true, unit, cell, drl);
			int msuA  = unit.getRepair().getHitPoints();
			int msuB  = enemy.getRepair().getHitPoints();
			boolean hAtt = unit.hasBattle()  && unit.getBattle().isDefending();
			boolean hDef = enemy.hasBattle() && enemy.getBattle().isDefending();
			if (msuA > msuB) {
				if (rtidA >= rtidB) {             e += rtidB - rtidA + (msuB - msuA) / 5; if (hDef && !hAtt) e += 1000;
				} else {                          e += rtidB - rtidA + (msuB - msuA) / 10;    if (hDef)      e += 1000; }
			} else if (rtidA < rtidB) {            e += rtidB - rtidA + (msuB - msuA) / 10; if (hDef)         e += 1000;
			} else {                              e += rtidB - rtidA + (msuB - msuA) / 5;     if (hDef && !hAtt) e += 1000; }
		}
		return e;
	}

	/**
	 * Skips the route's first entry. Among later entries within distance 1 of aj, the best (index
	 * * 2 - distance) * 30 - 20 wins: index 3 at distance 1 gives 130. An empty route gives 0; no
	 * nearby entry, including on a one-entry route, gives -distance(aj, me) * 30 - 20, which is
	 * -80 at distance 2.
	 */
	private static int supportScore(HexPosition me, HexPosition aj, List<HexPosition> thread) {
		int e;
		if (thread.size() == 0) {
			e = 0;
		} else {
			int bestGradient = Integer.MIN_VALUE;
			for (int ui = 1; ui < thread.size(); ++ui) {
				HexPosition maj = thread.get(ui);
				int         mcg = aj.distanceTo(maj);
				if (mcg <= 1) {
					int gradient = (ui * 2 - mcg) * 30 - 20;
					if (gradient > bestGradient) {
						bestGradient = gradient;
					}
				}
			}
			if (bestGradient == Integer.MIN_VALUE) {
				e = -aj.distanceTo(me) * 30 - 20;
			} else {
	    		e = bestGradient;
	    	}
		}
		return e;
	}
}
