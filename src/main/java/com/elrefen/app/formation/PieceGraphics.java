/*
 * Stores a unit's formations in one flat array that acts as a multi-dimensional table, one
 * dimension per listed aspect, indexed in mixed radix with the first aspect as the lowest digit.
 * create fixes the aspect list and sizes the array to the product of the counts. setGraphic fills
 * slots from explicit digits, while getGraphic, resolveGraphic and getNeighborGraphic compute
 * digits from defaults, from unit and map state, or from neighbouring tiles. validate checks that
 * a unit position has the components the aspects read and that key slots are filled. retain,
 * release and flush pass lifecycle calls on to every filled slot.
 */
package com.elrefen.app.formation;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;
import java.util.List;

/**
 * The graphics of a unit.
 */

public final class PieceGraphics implements Retainable {

	/** Serializer for this class. */
	public static final ObjectSerializer serializer = new PieceGraphicsSerializer();

	/**
	 * Aspects in digit order; the aspect at position i has a stride equal to the product of the
	 * counts before it.
	 */
	List aspects;
	/**
	 * Flat table whose size is the product of the aspect counts; null marks a variant that has no
	 * formation.
	 */
	Formation[] graphics; 

	PieceGraphics() {
	}
	
	/**
	 * Creates a new graphics.
	 */
	public static PieceGraphics create(Aspect[] aspects) {
		// The loop stops before the last element, so ARM_DESTROYED or LARGENESS is accepted only
		// in the last position, and at most one of them can appear. Example: [MOV_DIRECTION,
		// ARM_DESTROYED] passes, while [ARM_DESTROYED, LARGENESS] throws at i = 0.
		for (int i= 0; i< aspects.length-1; ++i) {
			if (aspects[i] == Aspect.ARM_DESTROYED) {
				throw new RuntimeException("Aspect destroyed has to always come last.");
			}
			if (aspects[i] == Aspect.LARGENESS) {
				throw new RuntimeException("Aspect largeness has to always come last.");
			}
		}
		
		PieceGraphics graphics = new PieceGraphics();
		graphics.aspects = new ArrayList(aspects.length);
		// The size is the product of the counts, and an empty aspect list gives a one-slot table.
		// Example: MOV_DIRECTION (6) and MOV_ANIMATION (3) give 18 slots.
		int size = 1;
		for (int i = 0; i< aspects.length; ++i) {
			graphics.aspects.add(aspects[i]);
			size = size * aspects[i].getCount();
		}

		graphics.graphics = new Formation[size];
		return graphics;
	}
	
	public void setGraphic(int[] aspectItems, Formation formation)
	{
		if (aspects.size() != aspectItems.length) {
			throw new RuntimeException("Aspect sizes do not match: " + aspects.size() + "=/=" + aspectItems.length);
		}
		
		// Mixed-radix index: each digit is multiplied by the product of the counts before it.
		// Example with [MOV_DIRECTION, MOV_ANIMATION] and items {4, 2}: 4*1 + 2*6 = 16.
		int arrayIndex = 0;
		int factor = 1;
		for (int i= 0; i< aspects.size(); ++i) {
			if (aspectItems[i] >= ((Aspect) aspects.get(i)).getCount())
			{
				throw new RuntimeException("Aspect index invalid: " + aspectItems[i] + ">=" + ((Aspect) aspects.get(i)).getCount());
			}
			arrayIndex = arrayIndex + aspectItems[i]*factor;
			factor = factor * ((Aspect) aspects.get(i)).getCount();
		}

		graphics[arrayIndex] = formation;
	}
	
	/**
	 * Picks a representative slot without a unit. Most aspects get fixed digits: connector 4,
	 * crossover 1, direction DEG_240 and the top destroyed level. For LARGENESS it takes the first
	 * filled slot at or above the base.
	 */
	public Formation getGraphic() {
		int arrayIndex = 0;
		int factor = 1;
		for (int i= 0; i< aspects.size(); ++i) {
			Aspect aspect = (Aspect) aspects.get(i);
			switch (aspect) {
				case SNOWY:
					break;
				case MOV_ANIMATION:
					break;
				case POS_CONNECTOR:
					arrayIndex += 4*factor;
					break;
				case POS_CROSSOVER:
					arrayIndex += 1*factor;
					break;
				case MOV_DIRECTION:
					arrayIndex += HexDirection.DEG_240.ordinal()*factor;
					break;
				case POS_BEACHOVER:
					break;
				case ARM_FORTIFIED:
					break;
				case ARM_DESTROYED:
					// count-1 is the highest destroyed variant, 9 for a count of 10, which
					// resolveGraphic reaches at full strength.
					arrayIndex += (Aspect.ARM_DESTROYED.count-1)*factor;
					break;
				case LARGENESS:
					// Steps by this aspect's stride to the next larger variant until a slot is
					// filled. Because LARGENESS comes last in tables built by create, this only
					// walks its own digit.
					while (graphics[arrayIndex] == null) {
						arrayIndex += factor;
					}
					break;
			}
			factor = factor * aspect.getCount();
		}
		return graphics[arrayIndex];
	}
	
	/**
	 * Computes a raw table slot from four neighbouring tiles, independent of the aspect strides.
	 * Each neighbour's base-elevation unit counts as connected if it has an upgrade or its
	 * position category is a connector or is linkable. An absent tile or unit counts as not
	 * connected.
	 */
	public Formation getNeighborGraphic(Tile n000, Tile n060, Tile n120, Tile n240, boolean invert) {
		Unit u000 = null;
		if (n000 != null) {
		  u000 = n000.getUnitFor(Elevation.BASE);
		}
		Unit u060 = null;
		if (n060 != null) {
		  u060 = n060.getUnitFor(Elevation.BASE);
		}
		Unit u120 = null;
		if (n120 != null) {
		  u120 = n120.getUnitFor(Elevation.BASE);
		}
		Unit u240 = null;
		if (n240 != null) {
		  u240 = n240.getUnitFor(Elevation.BASE);
		}

		// The flags are named by their weight, not by the tile they come from: u000 sets n240c,
		// u060 sets n300c, u120 sets n060c and u240 sets n120c.
		boolean n240c = false;
		if (u000 != null) {
			n240c = (u000.hasUpgrade() || u000.getPosition().getCategory().isConnector() || u000.getPosition().getCategory().isLinkable());				
		}

		boolean n300c = false;
		if (u060 != null) {
			n300c = (u060.hasUpgrade() || u060.getPosition().getCategory().isConnector() || u060.getPosition().getCategory().isLinkable());				
		}

		boolean n060c = false;
		if (u120 != null) {
			n060c = (u120.hasUpgrade() || u120.getPosition().getCategory().isConnector() || u120.getPosition().getCategory().isLinkable());				
		}

		boolean n120c = false;
		if (u240 != null) {
			n120c = (u240.hasUpgrade() || u240.getPosition().getCategory().isConnector() || u240.getPosition().getCategory().isLinkable());				
		}

		int arrayIndex;
		
		if (invert) {
			
			// With invert, a flag also needs its tile's surface to be joinable. The &&
			// short-circuits, so a surface is read only when the flag is set, which implies the
			// tile was non-null. The weights are n300c 1, n060c 2, n240c 4 and n120c 8, and the
			// result lands on odd slots. For example, n300c and n120c give 9, offset 8, slot 17.
			int offset = (n300c && n060.getSurface().isJoinable() ? 1 : 0) +
						  (n060c && n120.getSurface().isJoinable() ? 2 : 0) + 
						  (n240c && n000.getSurface().isJoinable() ? 4 : 0) +
						  (n120c && n240.getSurface().isJoinable() ? 8 : 0);
			offset -= 1;
			
			arrayIndex = offset*2;
			if (arrayIndex >= 0) {
				arrayIndex += 1;
			}
						
		} else {
			
			// Without invert, the same 4-bit mask maps to even slots: n060c and n240c give 6,
			// offset 5, slot 10. With no flag set, in either branch, the offset is -1 and the slot
			// is -2.
			int offset = ((n300c ? 1 : 0)) +
						  ((n060c ? 1 : 0) * 2) + 
						  ((n240c ? 1 : 0) * 4) +
						  ((n120c ? 1 : 0) * 8);
			offset -= 1;
			
			arrayIndex = offset*2;
		}
		
		if (arrayIndex >= 0) {
			return graphics[arrayIndex];
		} else {  // a negative index is not a graphic
			return null;
		}
	}
	
	/**
	 * Resolves without a game: snow comes only from land temperature, the crossover digit is 0,
	 * beachover is DEG_180, direction is DEG_240 and the mode is static.
	 */
	public Formation getGraphic(Unit unit) {
		return this.resolveGraphic(unit, null, HexDirection.DEG_240, Mode.STATIC);
	}
	
	public Formation getGraphic(Unit unit, GameState game, Mode mode) {
		// The direction comes from the unit's supply component when it has one, otherwise it is
		// DEG_240.
		return this.resolveGraphic(unit, game, unit.hasSupply() ? unit.getSupply().getDirection() : HexDirection.DEG_240, mode);
	}
	
	/**
	 * Builds the mixed-radix index aspect by aspect, choosing each digit from the unit, the game
	 * board, the given direction and the mode. A listed aspect outside the handled cases throws.
	 */
	private Formation resolveGraphic(Unit unit, GameState game, HexDirection direction, Mode mode) {
		int arrayIndex = 0;
		int factor = 1;
		for (int i= 0; i< aspects.size(); ++i) {
			Aspect aspect = (Aspect) aspects.get(i);
			switch (aspect) {
				case SNOWY:
					// A land tile snows below zero temperature regardless of game. Other tiles
					// snow only when a game is given, its climate is snowing and the surface is
					// snowy; otherwise the digit stays 0.
					Tile tile = unit.getMovement().getTile();
					if (tile.getTerrain().isLand()) {
						// land tile: snow when the temperature is below zero
						boolean b = tile.getSurface().getTemperature() < 0;
						arrayIndex += (b ? 1 : 0) * factor;
					} else if (game != null) {
						// otherwise the climate decides
						boolean b = game.getBoard().getClimate().isSnowing();
						if (b) {
							b = tile.getSurface().isSnowy();
						}
						arrayIndex += (b ? 1 : 0) * factor;
					}
					break;
				case POS_CONNECTOR:
					// A connector table has no unit-derived slot: the method returns null at once,
					// discarding any digits gathered so far.
					return null;
				case POS_CROSSOVER:
					if (game == null) {
						arrayIndex += 0 * factor; // none
					} else {
						WorldMap map = game.getBoard();
						HexPosition navy = unit.getMovement().getTile().getLocation();
						
						// Digits by open-water pattern: 000-180 with 060-240 gives 1, 000-180 with
						// 300-120 gives 5, 000-180 alone gives 0. Otherwise 060-240 with 120-300
						// gives 3, 060-240 alone gives 2, and anything else gives 4. Example: only
						// 060 and 240 open gives 2.
						Tile t000 = map.getNeighborTile(navy, HexDirection.DEG_000);									
						Tile t060 = map.getNeighborTile(navy, HexDirection.DEG_060);
						Tile t120 = map.getNeighborTile(navy, HexDirection.DEG_120);
						
						Tile t180 = map.getNeighborTile(navy, HexDirection.DEG_180);									
						Tile t240 = map.getNeighborTile(navy, HexDirection.DEG_240);
						Tile t300 = map.getNeighborTile(navy, HexDirection.DEG_300);
						
						// A side counts as open when its tile exists, is water and is not
						// flora-blocked; a missing tile counts as closed.
						boolean c000 = (t000 != null ? (t000.getTerrain().isWater() && !t000.isFloraBlocked()) : false);
						boolean c060 = (t060 != null ? (t060.getTerrain().isWater() && !t060.isFloraBlocked()) : false);
						boolean c120 = (t120 != null ? (t120.getTerrain().isWater() && !t120.isFloraBlocked()) : false);
						
						boolean c180 = (t180 != null ? (t180.getTerrain().isWater() && !t180.isFloraBlocked()) : false);
						boolean c240 = (t240 != null ? (t240.getTerrain().isWater() && !t240.isFloraBlocked()) : false);
						boolean c300 = (t300 != null ? (t300.getTerrain().isWater() && !t300.isFloraBlocked()) : false);
	
						// check all 6 directions
						if (c000 && c180) {
							// straight vertical waters
							if (c060 && c240) {
								arrayIndex += 1 * factor;
							} else if (c300 && c120) {
								arrayIndex += 5 * factor;
							} else {
								arrayIndex += 0 * factor;
							}
						} else if (c060 && c240) {
							// straight horizontal (60°) waters
							if (c120 && c300) {
								// crossover
								arrayIndex += 3 * factor;								
							} else {
								// straight only
								arrayIndex += 2 * factor;								
							}
						} else {
							// inverted
							arrayIndex += 4 * factor;								
						}
					}
					break;
				case MOV_DIRECTION:
					arrayIndex = arrayIndex + direction.ordinal()*factor;
					break;
				case POS_BEACHOVER:
					if (game == null) {
						// Without a game, the beachover digit is DEG_180's ordinal; with one,
						// getDirection picks it from the surrounding tiles.
						arrayIndex = arrayIndex + HexDirection.DEG_180.ordinal()*factor;
					} else {
						HexPosition navy = unit.getMovement().getTile().getLocation();
						arrayIndex += getDirection(game.getBoard(), navy).ordinal()*factor;							
					}
					break;
				case ARM_FORTIFIED:
					arrayIndex += (unit.getRepair().isFortified() ? 1 : 0)*factor;
					break;
				case ARM_DESTROYED:
					// This evaluates left to right as (strength*9/maxStrength)*factor with integer
					// division, giving 0..9 for a strength between 0 and the max. Strength 5 of 10
					// gives 45/10 = 4, and full strength gives 9. A max strength of zero makes the
					// division throw ArithmeticException.
					arrayIndex = arrayIndex + unit.getRepair().getStrength()*9/unit.getRepair().getMaxStrength()*factor;
					// If that level has no formation, the index steps up by the stride to the next
					// filled level, so a gap falls back to a variant with more strength.
					while (graphics[arrayIndex] == null) {
						arrayIndex += factor;
					}
					break;
				case MOV_ANIMATION:
					arrayIndex += mode.ordinal()*factor;
					break;
				case LARGENESS:
					// The size comes from the upgrade level, else from the cargo enhancement, else
					// it stays at variant 0. It then moves up to the nearest filled size.
					if (unit.hasUpgrade()) {
						arrayIndex = arrayIndex + unit.getUpgrade().getLevel().ordinal()*factor;
					} else if (unit.hasCargo()) {
						arrayIndex = arrayIndex + unit.getCargo().getEnhancement().ordinal()*factor;
					}
					while (graphics[arrayIndex] == null) {
						arrayIndex += factor;
					}
					break;
				default:
					throw new RuntimeException("Aspect not implemented: "+aspect);
			}
			// The stride for the next aspect grows by this aspect's count, matching the index
			// setGraphic stores under.
			factor = factor * aspect.getCount();
		}
		return graphics[arrayIndex];		
	}
	
	/**
	 * Finds the direction with the most free land on its side and the most free water
	 * on the opposite side.
	 */
	public static HexDirection getDirection(WorldMap board, HexPosition navy) {
		// find a free direction 																			
		int dirInd = 0;
		// Starts below any possible score, so the first direction is taken even when every score
		// is 0. Later directions replace it only on a strictly higher score, so ties keep the
		// earliest.
		int dirFree = -1;
		
		for (int j= 0; j< HexDirection.getAll().length; ++j) {
			HexDirection dir = HexDirection.getAll()[j];
			int isFreeLand = 0;
			
			Tile t180 = board.getNeighborTile(navy, dir);					
			// Land straight along dir is worth 6, and land on each side of it 1. Water straight
			// opposite is worth 6, and water on each side of that 1. Missing or flora-blocked
			// tiles are worth 0, so the best score is 16. Example: land only at dir and water only
			// opposite scores 12.
			isFreeLand += (t180 != null ? (t180.getTerrain().isLand() && !t180.isFloraBlocked() ? 6 : 0) : 0);

			Tile t210 = board.getNeighborTile(navy, dir.getCounterClockwise());					
			isFreeLand += (t210 != null ? (t210.getTerrain().isLand() && !t210.isFloraBlocked() ? 1 : 0) : 0);
			
			Tile t150 = board.getNeighborTile(navy, dir.getClockwise());					
			isFreeLand += (t150 != null ? (t150.getTerrain().isLand() && !t150.isFloraBlocked() ? 1 : 0) : 0);
			
			int isFreeWater = 0;
			HexDirection o = dir.getOpposite();
			
			Tile o000 = board.getNeighborTile(navy, o);					
			isFreeWater += (o000 != null ? (o000.getTerrain().isWater() && !o000.isFloraBlocked() ? 6 : 0) : 0);

			Tile o300 = board.getNeighborTile(navy, o.getCounterClockwise());					
			isFreeWater += (o300 != null ? (o300.getTerrain().isWater() && !o300.isFloraBlocked() ? 1 : 0) : 0);
			
			Tile o210 = board.getNeighborTile(navy, o.getClockwise());					
			isFreeWater += (o210 != null ? (o210.getTerrain().isWater() && !o210.isFloraBlocked() ? 1 : 0) : 0);
									
			int isFree = isFreeLand+isFreeWater;
			if (isFree > dirFree) {
				dirInd = j;
				dirFree = isFree;
			}							
		}
		
		return HexDirection.getAll()[dirInd];
	}
	
	public void validate(ComputerPosition pos) throws TaskException {
		// Tracks the same stride as the lookups, so slot checks address the index a lookup with
		// earlier digits at 0 would use.
		int factor = 1;
		for (int i= 0; i< aspects.size(); ++i) {
			Aspect aspect = (Aspect) aspects.get(i);
			switch (aspect) {
				case SNOWY:
					break;
				case POS_CONNECTOR:
					break;
				case POS_CROSSOVER:
					break;
				case MOV_DIRECTION:
					if (!pos.hasSupply()) {
						throw new TaskException(pos.toString()+": Direction graphics without CompMov.");
					}
					break;
				case MOV_ANIMATION:
					if (!pos.hasSupply()) {
						throw new TaskException(pos.toString()+": Animation graphics without CompMov.");
					}
					break;
				case POS_BEACHOVER:
					if (pos.hasSupply()) {
						throw new TaskException(pos.toString()+": Cannot have beachover wih a CompMov.");
					}
					break;
				case ARM_FORTIFIED:
					if (!pos.hasRepair() || !pos.getRepair().hasDefense()) {
						throw new TaskException(pos.toString()+": Fortified graphics without CompArm.");
					}
					break;
				case ARM_DESTROYED:
					if (!pos.hasRepair()) {
						throw new TaskException(pos.toString()+": Destroyed graphics without CompArm.");
					}
					// Checks the top destroyed level, with other aspects taken at variant zero.
					if (graphics[(Aspect.ARM_DESTROYED.count-1)*factor] == null) {
						throw new TaskException(pos.toString()+": Destroyed graphics for "+pos.toString()+" not set for the non-destroyed.");
					}
					break;
				case LARGENESS:
					Size size;
					if (pos.hasUpgrade()) {
						size = pos.getUpgrade().getLargeness();
					} else if (pos.hasCargo()) {
						size = pos.getCargo().getMaxEnhancement();
					} else {
						throw new TaskException(pos.toString()+": Largeness graphics without CompCiv or CompOut.");
					}
					// Checks the largest size the position can reach, with earlier aspects at
					// variant 0. With a stride of 6 and size ordinal 2, slot 12 must be filled, so
					// an upward LARGENESS scan from such a base stops by that slot.
					int index = size.ordinal()*factor;
					if (graphics[index] == null) {
						throw new TaskException(pos.toString()+": Largeness graphics for "+pos.toString()+" not set for the maximum largeness "+size.ordinal()+".");
					}
					break;
				default:
					throw new RuntimeException("Aspect not implemented: "+aspect);
			}
			factor = factor * aspect.getCount();
		}
	}
	
	@Override
	public void retain() {
		// Finds MOV_ANIMATION's stride, the product of the counts of the aspects before it. It
		// stays -1 when the table has no animation aspect.
		int animation = -1;
		for (int i= 0; i< aspects.size(); ++i) {
			if ((Aspect) aspects.get(i) == Aspect.MOV_ANIMATION) {
				animation = 1;
				for (int j= 0; j< i; ++j) {
					animation = animation*((Aspect) aspects.get(j)).getCount();
				}
				break;
			}
		}

		for (int i = 0; i < graphics.length; ++i) {
			if (graphics[i] != null) {
				boolean ship = false;
				int frame = 0;
				// Every formation of a connector table gets the connector sound. Otherwise the
				// slot's animation digit picks the static sound for frame 0 and the animation
				// sound for other frames. Example: stride 6 and slot 10 give 10/6 = 1, a nonzero
				// frame when Mode has more than one mode.
				if (aspects.contains(Aspect.POS_CONNECTOR)) {
					ship = true;
				} else {
					if (animation > 0) {
						frame = i / animation % Mode.getModes().length;
					}
				}
				
				if (ship) {
					// Each push is paired with the pop after graphics[i].retain(), so the push is
					// undone before the next slot.
					Services.getResources().push(SoundBank.getConnectorSound());
				} else if (frame == 0) {
					Services.getResources().push(SoundBank.getStaticSound());
				} else {
					Services.getResources().push(SoundBank.getAnimationSound());
				}
				graphics[i].retain();
				Services.getResources().pop();
			}
		}
	}

	@Override
	public void release() {
		// Unset slots are skipped, so release, like flush below, reaches exactly the filled slots
		// that retain visited.
		for (int i = 0; i < graphics.length; ++i) {
			if (graphics[i] != null) {
				graphics[i].release();
			}
		}
	}

	public void flush() {
		for (int i = 0; i < graphics.length; ++i) {
			if (graphics[i] != null) {
				graphics[i].reset();
			}
		}
	}
	

	/** Whether a unit of this schema leaves the obstacle of its tile shown; false unless set. */
	boolean showsObstacle;

	/** Whether a unit of this schema leaves the town of its tile shown; false unless set. */
	boolean showsTown;

	public boolean showsObstacle() {
		return showsObstacle;
	}

	public boolean showsTown() {
		return showsTown;
	}

	/** The portrait shown for the schema in an army's briefing, and the layer it is drawn in; none unless set. */
	com.elvovex.lib.pict.Pict portrait;

	int layer;

	public com.elvovex.lib.pict.Pict getPortrait() {
		return portrait;
	}

	public int getLayer() {
		return layer;
	}
}
