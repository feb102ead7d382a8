/*
 * Puts a unit on a standing explore order and picks where that unit should head next. The two
 * order factories check the unit and store its id. onPrepare calls apply, which activates supply,
 * sets the explore order and clears any destination. The Movement factory scans the whole board
 * for tiles the unit can end on at its start height and keeps the best unexplored, enemy or
 * ownerless settled, and unsettled candidates. It prefers them in that order, then paths there
 * with the unit's supply and builds a Movement.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

public final class ExploreOrder extends Packet {
	
	public static final ObjectSerializer _CODEC = new ExploreOrderCodec();
	public static final ObjectSerializer CODEC = _CODEC;
	
	UnsignedInt unit;
	
	ExploreOrder() {		
	}
	
	/**
	 * The unit must have no battle side or belong to the given province, have unlocked supply and
	 * not already be exploring. Giving the order twice therefore yields null the second time.
	 */
	public static ExploreOrder create(Province province, GameState state, PathFinder pathFinder, Unit unit) {
		ExploreOrder order = null;		
		if (unit != null && 
				(!unit.hasBattle() || unit.getBattle().getProvince().equals(province)) && 
				unit.hasSupply() && unit.getSupply().getOrder() != ArmyOrder.TARGET_EXPLORE && !unit.getSupply().isLocked()) {
			order = new ExploreOrder();
			order.unit = unit.getTarget();
		}				
		// return
		return order;				
	}
	
	/**
	 * Checks only that the unit still resolves by id and has supply; there is no province, lock or
	 * current-order check.
	 */
	public static ExploreOrder create(GameState state, Unit armyToOrder) {
		ExploreOrder order = null;		
		if (armyToOrder != null && 
				state.getPieceById(armyToOrder.getTarget()) != null &&
				armyToOrder.hasSupply()) {
			order = new ExploreOrder();
			order.unit = armyToOrder.getTarget();
		}				
		// return
		return order;				
	}
	
	/**
	 * Returns null when there is no unit, no supply or no candidate tile, or when findPath returns
	 * null. pathList belongs to the caller and is cleared and refilled here.
	 */
	public static Movement create(GameState state, Unit armyToMove, PathFinder pathFinder, List pathList) {
		Movement computeMovement = null;
		if (armyToMove == null) {						
		} else if (!armyToMove.hasSupply()) {
			// no supply, no go!
		} else { 			
			// get movement end point			
			int maxScore = Integer.MIN_VALUE;
			int maxEnemyScore = Integer.MIN_VALUE;
			int maxUnexploredScore = Integer.MIN_VALUE;
			HexPosition bestEndNormalPoint = null;
			HexPosition bestEndEnemyPoint = null;
			HexPosition bestEndUnexploredPoint = null;
			
			// world dimension
			WorldMap worldMap = state.getBoard();
			int xDim = worldMap.getWidth();
			int yDim = worldMap.getHeight();
			// The polar flag of the start tile is used for every height lookup, so all tiles are
			// compared under the same mode.
			boolean northpole = armyToMove.getMovement().getTile().getTerrain().isPolar();
			// height of the start tile
			int elevationLevel = worldMap.getTileHeight(armyToMove.getMovement().getTile(), northpole);
			HexPosition startPos = armyToMove.getMovement().getPosition();
			
			// moving province
			Province movingProvince = null;
			if (armyToMove.hasBattle()) {
				movingProvince = armyToMove.getBattle().getProvince();
			}
					
			for (int y = 0; y < yDim; y++) {
				for (int x = 0; x < xDim; x++) {
					Tile tile = worldMap.getTile(x, y);
					
					// can end here
					if (armyToMove.getMovement().canEndOn(state, tile) && !tile.isBlocked()) {
						//score
						int currentTileScore = Integer.MIN_VALUE;
						
						// has to stay on the height of the start tile
						if (worldMap.getTileHeight(tile, northpole) == elevationLevel) {
							//Score depends on distance and visibility
							int distanceScore = startPos.distanceTo(x, y) * -100;
							// prefer tiles the moving province can not see
							if (movingProvince != null && !movingProvince.getVisibility().isVisible(tile.getPosition())) {
								// Each hex of distance costs 100 points, so a hidden tile 5 hexes
								// away scores -500 + 1000000 and outranks every visible tile,
								// which scores at most the random shift.
								distanceScore += 1000000;
							}
							currentTileScore = distanceScore;
							// shift tile scores by random
							currentTileScore += state.getElapsed().nextInt(200);
							// check if field is best
							Province destProvince = tile.getOwner();
							// Unsettled tiles compete only for the fallback normal point.
							if (!tile.isSettled() &&
									currentTileScore > maxScore) {
								maxScore = currentTileScore;
								bestEndNormalPoint = tile.getPosition();
							}
							// A settled tile qualifies when it has no owner or when its owner is
							// at war with the moving province. With no moving province, only
							// ownerless settled tiles qualify.
							if (tile.isSettled() && (destProvince == null || 
									(movingProvince  != null && movingProvince.getRelations().getStatus(destProvince) == DiplomacyStatus.AT_WAR)) &&
									currentTileScore > maxEnemyScore) {
								maxEnemyScore = currentTileScore;
								bestEndEnemyPoint = tile.getPosition();
							}
							// This candidate needs a moving province, so a unit with no battle
							// side never gets an unexplored target.
							if (movingProvince != null && !movingProvince.getVisibility().isExplored(tile.getPosition()) &&
									currentTileScore > maxUnexploredScore) {
								maxUnexploredScore = currentTileScore;
								bestEndUnexploredPoint = tile.getPosition();
							}
						}
					}
				}
			}	
			
			HexPosition bestEndPoint;
			// Unexplored tiles win over enemy or ownerless settled ones, which win over unsettled
			// ones. If no category has a tile, no movement is made.
			if (bestEndUnexploredPoint != null) {
				bestEndPoint = bestEndUnexploredPoint;
			} else if (bestEndEnemyPoint != null) {
				bestEndPoint = bestEndEnemyPoint;
			} else if (bestEndNormalPoint != null) {
				bestEndPoint = bestEndNormalPoint;
			} else {
				return null;
			}
						
			HighlightType type = HighlightType.NORMAL_TILE;
			// The list is cleared before findPath fills it, and cleared again before
			// Movement.create so that call starts from an empty list.
			pathList.clear();
			HexPosition[] range = armyToMove.getSupply().findPath(pathList, pathFinder, state, type, bestEndPoint);
			
			if (range != null) {
				// get movement
				pathList.clear();
				// The moving province is null when the unit has no battle side.
				computeMovement = Movement.create(movingProvince, state, pathFinder, pathList, armyToMove, type, range, state.getBoard().getTileAt(bestEndPoint), null);
			}
		}
		return computeMovement;
	}

	@Override
	protected int getTypeId() {
		return 418;
	}

	public Unit getUnit(GameState state) {
		return state.getPieceById(unit);
	}
	
	public static void apply(GameState state, Unit unit) {
		// The destination is cleared because the explore target is chosen afresh by the Movement
		// factory on each call.
		unit.getSupply().setActive(true);
		unit.getSupply().setOrder(ArmyOrder.TARGET_EXPLORE);
		unit.getSupply().setDestination((HexPosition)null);
	}

	@Override
	protected void onPrepare(GameState state) {
		apply(state, getUnit(state));
	}

	@Override
	protected void onFinish(GameState state) {
	}

	// names the turn updater (ai.Updater) carries out standing explore orders under

	/** The movement of the exploring unit along its path, as create(state, unit, pathFinder, pathList). */
	public static Movement createPath(GameState state, Unit armyToMove, PathFinder pathFinder, List pathList) {
		// Forwards to the Movement factory, so the scan, scoring and null cases are the same.
		return create(state, armyToMove, pathFinder, pathList);
	}

	/** The explore order renewed for the unit, as create(state, unit). */
	public static ExploreOrder createMove(GameState state, Unit armyToOrder) {
		return create(state, armyToOrder);
	}

}
