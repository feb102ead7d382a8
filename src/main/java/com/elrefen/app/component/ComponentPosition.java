package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;

/**
 * Position component: the altitude of a unit and the kinds of tiles it may be placed on.
 */
public final class ComponentPosition extends HostBinding
{
	/**
	 * Shared codec for saving the altitude and the placement flags.
	 */
	public static final KeyValueCodec serializer=new ComponentPositionSerializer();
	
	Elevation altitude;
	
	boolean visible;			// allowed on open (non-coastal) water
	boolean allowedAtSameTile;	// allowed on coastal water
	boolean allowedOnTile;		// allowed on land
	
	boolean allowedAbove;	// allowed on tall flora
	boolean allowedBelow;	// allowed on low flora
	
	/**
	 * The neighbour check lives in canStackWithin. Setting it without allowedAbove or allowedBelow
	 * has no effect.
	 */
	boolean requiresFlag;	// flora placement needs land with an open passage through the tile
	
	boolean hasAltitudeLimit;
	
	ComponentPosition() {}

	public static ComponentPosition create(Elevation altitude, boolean visible, 
			boolean allowedAtSameTile, boolean allowedOnTile, 
			boolean allowedAbove, boolean allowedBelow, boolean requiresFlag,
			boolean hasAltitudeLimit) 
	{
		ComponentPosition entry=new ComponentPosition();
		{
			entry.altitude=altitude;
			entry.visible=visible;
			entry.allowedAtSameTile=allowedAtSameTile;
			entry.allowedOnTile=allowedOnTile;
			entry.allowedAbove=allowedAbove;
			entry.allowedBelow=allowedBelow;
			entry.requiresFlag=requiresFlag;
			entry.hasAltitudeLimit=hasAltitudeLimit;
		}
		
		return entry;
	}

	/**
	 * Call this after bindHost. It dereferences getHost, and UNDER or UPPER altitudes need a host
	 * with movement.
	 */
	public void validate() throws TaskException
	{
		if (altitude == null)
			throw new TaskException("CompPos: altitude cannot be null.");
	
		if (!getHost().hasMovement()) 
			if (altitude == Elevation.UNDER || altitude == Elevation.UPPER)
				throw new TaskException("CompPos: only CompMov units can have altitude UNDER or UPPER.");		
	}

	public Elevation getAltitude() {
		return altitude;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isAllowedAtSameTile() {
		return allowedAtSameTile;
	}

	public boolean isAllowedOnTile() {
		return allowedOnTile;
	}
	
	public boolean isAllowedAbove() {
		return allowedAbove;
	}
	
	public boolean isAllowedBelow() {
		return allowedBelow;
	}

	public boolean hasAltitudeLimitFlag() {
		return hasAltitudeLimit;
	}

	public boolean canStackWith(GameState state, Province at, HexPosition location) {
		Tile toTile=state.getBoard().getTile(location);
		return canStackOnTile(state, at, toTile);
	}
	
	/**
	 * Like canStackOnTileCheck, but a unit garrisoning this one only counts if it is not supplied, 
	 * not committed, or committed to the given province.
	 */
	public boolean canStackOnTile(GameState state, Province at, Tile toTile)
	{	
		// A garrison host on the tile allows stacking only if it is unsupplied, uncommitted, or
		// committed to the given province. Otherwise terrain decides.
		for (int i=0; i<Elevation.all().length; i++)
		{
			Unit host=toTile.getUnitFor(Elevation.all()[i]);
			if (host!=null && isOwnedBy(host.getPosition()))
			{
				if (!host.hasSupply() || !host.hasBattle() || !host.getBattle().isCommitted() || host.getBattle().getProvince().equals(at))
					return true;
			}
		}
		
		return canStackWithin(state, toTile);
	}

	public boolean canStackAt(GameState state, int x, int y) {
		Tile toTile = state.getBoard().getTile(x, y);
		return canStackOnTileCheck(state, toTile);
	}

	public boolean canStackOn(GameState state, HexPosition at) {
		Tile to=state.getBoard().getTile(at);
		return canStackOnTileCheck(state, to);
	}
	
	/** A tile holding a unit that can garrison this one is always allowed; otherwise terrain decides */
	public boolean canStackOnTileCheck(GameState state, Tile toTile)
	{	
		// Any unit on the tile whose garrison already holds this unit allows it, whatever the
		// terrain.
		for (int i=0; i<Elevation.all().length; i++)
		{
			Unit host=toTile.getUnitFor(Elevation.all()[i]);
			if (host!=null && isOwnedBy(host.getPosition()))
				return true;
		}
		
		return canStackWithin(state, toTile);
	}

		/** Return whether the unit may be placed on the given tile by its terrain and flora */
		private boolean canStackWithin(GameState state, Tile tile)
		{
			if (tile==null)
				return false;
			
			// Flora rules apply to non-UPPER units on tiles with non-blocking flora. Tall flora on
			// water is excluded and falls through to the water rules below.
			if (altitude!=Elevation.UPPER && tile.hasFlora() && !tile.getFlora().isBlocking() && 
					(!tile.getFlora().isTall() || !tile.getTerrain().isWaterBased()))
			{
				if (tile.getFlora().isTall() ? !allowedAbove : !allowedBelow)
					return false;
	
				// needs land with at least one pair of opposite open neighbours
				if (requiresFlag)
				{
					if (!tile.getTerrain().isLandBased())
						return false;
					
					WorldMap board=state.getBoard();
					HexPosition pos=tile.getPosition();
					
					Tile neighbor000=board.getNeighbor(pos, HexDirection.DEG_000);
					Tile neighbor060=board.getNeighbor(pos, HexDirection.DEG_060);
					Tile neighbor120=board.getNeighbor(pos, HexDirection.DEG_120);
					Tile neighbor180=board.getNeighbor(pos, HexDirection.DEG_180);
					Tile neighbor240=board.getNeighbor(pos, HexDirection.DEG_240);
					Tile neighbor300=board.getNeighbor(pos, HexDirection.DEG_300);
					
					boolean isOpen000=(neighbor000!=null) && neighbor000.getTerrain().isLandBased() && !neighbor000.isFloraBlocked();
					boolean isOpen060=(neighbor060!=null) && neighbor060.getTerrain().isLandBased() && !neighbor060.isFloraBlocked();
					boolean isOpen120=(neighbor120!=null) && neighbor120.getTerrain().isLandBased() && !neighbor120.isFloraBlocked();
					boolean isOpen180=(neighbor180!=null) && neighbor180.getTerrain().isLandBased() && !neighbor180.isFloraBlocked();
					boolean isOpen240=(neighbor240!=null) && neighbor240.getTerrain().isLandBased() && !neighbor240.isFloraBlocked();
					boolean isOpen300=(neighbor300!=null) && neighbor300.getTerrain().isLandBased() && !neighbor300.isFloraBlocked();
					
					// At least one opposite pair must both be open land: 000 with 180, 060 with
					// 240, or 120 with 300. A missing neighbour at the map edge counts as closed.
					if ((!isOpen000 || !isOpen180) && 
							(!isOpen060 || !isOpen240) && 
							(!isOpen120 || !isOpen300))
						return false;
				}
			}
			else
			{
				boolean allowed;
				// On water, coastal tiles use allowedAtSameTile and open water uses visible.
				if (tile.getTerrain().isWaterBased())
					allowed=state.getBoard().isCoastal(tile.getPosition()) ? allowedAtSameTile : visible;
				else
					allowed=allowedOnTile;
				
				if (!allowed)
					return false;
				
				// a unit without movement whose cargo has a target needs a tile with that building type
				if (getHost().hasCargo() && getHost().getCargo().getTarget()!=null && !getHost().hasMovement() && 
						(tile.getBuildingType()==null || !tile.getBuildingType().equals(getHost().getCargo().getTarget())))
					return false;
			}
				
			return true;
		}

		/** Return whether the given position's garrison contains the unit this component belongs to */
		public boolean isOwnedBy(ComputerPosition position) {
			return position!=null && position.hasGarrison() && position.getGarrison().containsUnit(getHost()); 
		}

		// the abilities the movement part checks, under its names

		/** Same as getAltitude. */
		public Elevation getElevation() {
			return getAltitude();
		}

		/** Whether the unit may be on open water; same as isVisible. */
		public boolean hasWater() {
			return isVisible();
		}

		/** Whether the unit may be on coastal water; same as isAllowedAtSameTile. */
		public boolean hasBeach() {
			return isAllowedAtSameTile();
		}

		/** Whether the unit may be on land; same as isAllowedOnTile. */
		public boolean hasEarth() {
			return isAllowedOnTile();
		}

		// the same under the names the hosting partitions (ItemSlot) compare

		/** Same as getAltitude. */
		public Elevation getItemType() {
			return getAltitude();
		}

		/** Same as hasWater. */
		public boolean hasOutpost() {
			return hasWater();
		}

		/** Same as hasBeach. */
		public boolean hasWall() {
			return hasBeach();
		}

		/** Same as hasEarth. */
		public boolean hasRoad() {
			return hasEarth();
		}

		// names the generator (GeneratorComponent) checks a placement under

		/** Whether the unit may be placed on the tile, as canStackOnTileCheck. */
		public boolean canPlaceOn(GameState state, Tile tile) {
			return canStackOnTileCheck(state, tile);
		}

		/** Whether the unit may be placed at the position, as canStackOn. */
		public boolean canPlaceOn(GameState state, HexPosition at) {
			return canStackOn(state, at);
		}

		/** The altitude the unit takes up on a tile, as getAltitude. */
		public Elevation getProvince() {
			return getAltitude();
		}

		/** Whether the unit may be on open water; same as hasWater. */
		public boolean isWater() {
			return hasWater();
		}

		// the module's "pos:" flags under the names the unit graphics and the AI read them

		/** Whether the unit is a street ("streets"), which joins its neighbours; same as hasAltitudeLimitFlag. */
		public boolean isConnector() {
			return hasAltitudeLimitFlag();
		}

		/** Whether the unit must cross its tile exactly ("exactlyCross"), as a bridge does; the flag requiresFlag. */
		public boolean isLinkable() {
			return requiresFlag;
		}

		/** Same as isLinkable: the unit crosses exactly, as a bridge. */
		public boolean isBridge() {
			return isLinkable();
		}

		/** Whether the unit moves: its schema has the movement (supply) part. */
		public boolean isMobile() {
			return getHost().hasSupply();
		}

		/** Whether the unit is bound to water: it may be on open water but not on land. */
		public boolean isNaval() {
			return hasWater() && !hasEarth();
		}

		/** Whether the unit may be on water and on land alike. */
		public boolean isAmphibious() {
			return hasWater() && hasEarth();
		}

		/** Whether the unit may enter the tile for the province, as canStackOnTile. */
		public boolean canEnter(GameState state, Province at, Tile tile) {
			return canStackOnTile(state, at, tile);
		}

		/** Whether the unit may be placed at the cell, as canStackAt. */
		public boolean canPlaceAt(GameState state, int x, int y) {
			return canStackAt(state, x, y);
		}

		// names the commands and the AI read the placement part under

		// whether the schema is where units enter or leave the board; no module key sets them
		boolean entrance;
		boolean exit;

		/** Whether the unit may be placed on the tile, as canPlaceOn. */
		public boolean matches(GameState state, Tile tile) {
			return canPlaceOn(state, tile);
		}

		public boolean isEntrance() {
			return entrance;
		}

		public boolean isExit() {
			return exit;
		}

		/** Whether the unit may be placed on the tile, as canPlaceOn. */
		public boolean canEnter(GameState state, Tile tile) {
			return canPlaceOn(state, tile);
		}

		/** Whether the unit may be disbanded: it moves, as isMobile. */
		public boolean isDisbandable() {
			return isMobile();
		}

		/** Whether units can be unloaded from it: it may be on land. */
		public boolean isUnloadable() {
			return hasEarth();
		}

	/** Whether the unit may stand on a tile, as isAllowedOnTile. */
	public boolean isEnabled() {
		return isAllowedOnTile();
	}

	/** The kind of unit, named as the schema this part belongs to ("Horsemen"). */
	@Override
	public String toString() {
		return String.valueOf(getHost());
	}
}
