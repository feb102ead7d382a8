package com.elrefen.app.map;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.economy.pricing.DemandModel;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elrefen.app.climate.Army;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.Province;
import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.KeyValueCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Rectangular hex map stored row-major in a flat tile array, with lazily computed cached totals
 * and an optional horizontal wrap.
 */
public final class WorldMap {

	/* serializer */
	public static final KeyValueCodec serializer = new WorldMapSerializer();
	
	/**
	 * Index of tile (x, y) is y*width + x, so the length must always equal width*height.
	 */
	Tile[] tiles;
	int width;
	int height;
	boolean wrapping;
	
	// attributes
	GameDate region;
	RuleSet climate;
	Army feature;
	DemandModel improvements;
	RecognitionState roads;

	// cache
	private List tileOrder = null;

	// cache
	private int cachedLandValue; 
	private int cachedCityValue;
	private int cachedFarmValue;
	private int cachedMineValue;
	
	/**
	 * Cache fields start at -1 so the first getter call computes them; any value below zero means
	 * "not computed yet".
	 */
	public WorldMap() {
		// initial cache (invalid)
		cachedLandValue = -1;		
		cachedCityValue = -1;		
		cachedFarmValue = -1;		
		cachedMineValue = -1;		
	}

	/**
	 * Creates a world map of the given width and height.
	 */
	public static WorldMap createAt(int width, int height, boolean wrapping) {
		// Fresh map: every tile is water and the attribute objects get their default instances.
		WorldMap map = new WorldMap();

		// force even number for wrapping worlds
		if (wrapping && (width % 2 == 1)) {
			// Wrapping worlds drop to an even width, e.g. 75 becomes 74, so the column parity
			// stays consistent across the seam where neighbor offsets depend on x.
			width--;
		}
		
		map.width = width;
		map.height = height;
		map.wrapping = wrapping;
		map.tiles = new Tile[width*height];
		for (int y=0; y<height; y++) {
			for (int x=0; x<width; x++) {
				// Tiles are created with their own coordinates, so a tile's stored position
				// matches its array slot.
				map.tiles[y*width + x] = Tile.create(Terrain.WATER, x, y);
			}
		}
		
		map.setRegion(GameDate.createForYear(0));
		map.setClimate(RuleSet.create());
		map.setFeature(Army.create());
		map.setImprovements(DemandModel.create());
		map.setRoads(RecognitionState.create());
		return map;
	}

	/* getters */
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}

	/**
	 * Changes the map to newX by newY. Existing tiles in the overlap are kept by reference at
	 * their old coordinates; new area is filled with water. With cutOff every old tile is cleared
	 * first; otherwise only the tiles that fall off a smaller map are.
	 */
	public void resize(GameState state, int newX, int newY, boolean cutOff) {
		// remove all units?
		if (cutOff || (newX < this.getWidth()) || (newY < this.getHeight())) {
			for (int y=0; y<this.getHeight(); y++) {
				for (int x=0; x<this.getWidth(); x++) {
					// check if size changes demolish
					if (cutOff || (x >= newX) || (y >= newY)) {
						// demolish tile
						Tile tile = getTile(x, y);
						for (int i=0; i<Elevation.getAll().length; i++) {
							Unit unit = tile.getUnitFor(Elevation.getAll()[i]);
							if (unit != null) {
								// Units go through the game state before the tile is reset, so the
								// state does not keep pieces on tiles that are wiped or dropped.
								state.removePiece(unit);
							}
						}
						tile.setName(null);
						// This runs before the terrain is set to water, so the owner of a land
						// tile is cleared.
						if (tile.isLand()) {
							tile.setOwner(null);
						}
						tile.setTerrain(Terrain.WATER);
						tile.setFlora(null);
						tile.setClimate(null);						
					}
				}
			}
		}

		// new tiles
		Tile[] newTiles = new Tile[newX*newY];
        for (int y=0; y<newY; y++) {
            for (int x=0; x<newX; x++) {
                if ((x < this.getWidth()) && (y < this.getHeight())) {
                    // The old index uses the old width while the new index uses newX; both are
                    // read before width is reassigned at the end.
                    newTiles[y*newX + x] = this.tiles[y*this.getWidth() + x];
                    // Kept tiles lose their unit reference, because unit positions are not carried
                    // over by the resize.
                    newTiles[y*newX + x].setUnit(null);
                }
                else {
    				newTiles[y*newX + x] = Tile.create(Terrain.WATER, x, y);
                }
            }
        }
        this.tiles = newTiles;
        this.width = newX;
        this.height = newY;
        landZones = null;
	}
	
	/**
	 * Moves tile content by (shiftX, shiftY) without wrapping: tiles pushed past an edge are
	 * dropped and the uncovered strip becomes water. All units are removed and land ownership is
	 * cleared first.
	 */
	public void shift(GameState state, int shiftX, int shiftY) {
		// remove all units
		for (int y=0; y<this.getHeight(); y++) {
			for (int x=0; x<this.getWidth(); x++) {
				Tile tile = getTile(x, y);
				for (int i=0; i<Elevation.getAll().length; i++) {
					Unit unit = tile.getUnitFor(Elevation.getAll()[i]);
					if (unit != null) {
						state.removePiece(unit);
					}
				}
				if (tile.isLand()) {
					tile.setOwner(null);
				}
			}
		}

		// shift world
		int width = this.width;
		int height = this.height;
		Tile[] newTiles = new Tile[width*height];
		for (int y=0; y<height; y++) {
			for (int x=0; x<width; x++) {
				// Destination (x, y) takes the tile from (x - shiftX, y - shiftY); e.g. with
				// shiftX = 2, column 5 takes old column 3, and columns 0 and 1 become new water
				// tiles.
				int oldX = x - shiftX;
				int oldY = y - shiftY;

				// crossing border?
				if ((oldX < 0) || (oldX >= width) || (oldY < 0) || (oldY >= height)) {
					// new tile
					newTiles[y*width + x] = Tile.create(Terrain.WATER, x, y);
				}
				// still in
				else {
					// copy old
					newTiles[y*width + x] = tiles[oldY*width + oldX];
					// Moved tiles must have their stored position updated, because neighbor
					// lookups and labelRegion read coordinates from the tile.
					newTiles[y*width + x].setPosition(x, y);
					newTiles[y*width + x].setUnit(null);
				}
			}
		}
		tiles = newTiles;
		this.width = width;
		this.height = height;
		landZones = null;
	}
	
	/** Whether the board wraps round horizontally; same as isWrapping. */
	public boolean getDepth() {
		return isWrapping();
	}

	public boolean isWrapping() {
		return wrapping;
	}
	
	public void setWrapping(boolean wrapping) {
		this.wrapping = wrapping;
	}

	public boolean isInBounds(int x, int y) {
		return (x >= 0) && (y >= 0) && (x < width) && (y < height);
	}

	public com.elrefen.app.diplomacy.Province getOwnerAt(HexPosition pos) {
		return getOwnerAt(pos.getColumn(), pos.getRow());
	}

	/**
	 * Returns the tile owner, or for water touching land returns the most frequent owner among its
	 * in-bounds neighbors. Ties keep the first owner found in direction order, and the result is
	 * null when no neighbor has an owner.
	 */
	public com.elrefen.app.diplomacy.Province getOwnerAt(int x, int y) {
		Tile tile = getTile(x, y);
		if (!isLandAt(x, y)) {
			// not a water tile next to land: simply return the owner
			return tile.getOwner();
		}
		else {
			// water tile next to land: use the owner most common among the neighbors
			com.elrefen.app.diplomacy.Province owner = null;
			int maxCount = 0;
			for (int i=0; i<HexDirection.getAll().length; i++) {
				int nX = x + HexDirection.getAll()[i].getRowStep();
				int nY = y + HexDirection.getAll()[i].getParityShift(x);
				if (isInBounds(nX, nY) && getTile(nX, nY).hasOwner()) {
					// The x step comes from getRowStep and the y step from getParityShift(x); this
					// method bounds-checks without the wrap that getNeighbor applies.
					com.elrefen.app.diplomacy.Province test = getTile(nX, nY).getOwner();

					// skip if it's the same owner as the current best
					if (test != owner) {
						// check how often the same owner occurs in the direct neighborhood
						int neighborCount = 0;
						for (int j=0; j<HexDirection.getAll().length; j++) {
							int nnX = x + HexDirection.getAll()[j].getRowStep();
							int nnY = y + HexDirection.getAll()[j].getParityShift(x);
							if (isInBounds(nnX, nnY)) {
								if (getTile(nnX, nnY).getOwner() == test) {
									neighborCount++;
								}
							}
						}
						// check to find the owner of direct neighborhood
						if (neighborCount > maxCount) {
							maxCount = neighborCount;
							owner = test;
						}
					}
				}
			}

			// return it
			return owner;
		}
	}
	
	public boolean isLandAt(HexPosition pos) {
		return isLandAt(pos.getColumn(), pos.getRow());
	}
	
	/**
	 * Returns true if a water tile has any
	 * directly touching neighbors that are "land".
	 */
	public boolean isLandAt(int x, int y) {
		// get this tile
		Tile tile = getTile(x, y);
		
		// check if water
		if (tile.getTerrain().isWater()) {
			// check for any land neighbors
			for (int i=0; i<HexDirection.getAll().length; i++) {
				HexDirection dir = HexDirection.getAll()[i];
				if (isNeighborInBounds(x, y, dir) && getNeighbor(x, y, dir).getTerrain().isLand()) {
					// got land neighbors - the water here is also land
					return true;
				}
			}
			// not considered land (may be a deep ocean field tile)
			return false;
		}
		// normal land tile
		else {
			return false;
		}
	}

	public boolean isWaterAt(HexPosition pos) {
		return isWaterAt(pos.getColumn(), pos.getRow());
	}
	
	/**
	 * Mirror of isLandAt: true only for land tiles with at least one in-bounds water neighbor.
	 */
	public boolean isWaterAt(int x, int y) {
		// get this tile
		Tile tile = getTile(x, y);
		
		// check if land
		if (tile.getTerrain().isLand()) {
			// check for any water neighbors
			for (int i=0; i<HexDirection.getAll().length; i++) {
				HexDirection dir = HexDirection.getAll()[i];
				if (isNeighborInBounds(x, y, dir) && getNeighbor(x, y, dir).getTerrain().isWater()) {
					// got water neighbors - the land here is also water and should become coastline
					return true;
				}
			}
			// not considered water (inland tile)
			return false;
		}
		// normal water tile
		else {
			return false;
		}
	}

	public boolean hasMatchingNeighbors(HexPosition pos) {
		return hasMatchingNeighbors(pos.getColumn(), pos.getRow());
	}

	/**
	 * Checks whether we have two sequences 
	 * of matching neighbors separated by
	 * at least one non-matching neighbor.
	 */
	public boolean hasMatchingNeighbors(int x, int y) {
		// get this tile
		int index = getTile(x, y).getIndex();
		
		// check all neighbors
		int groupCount = 0;
		int otherCount = 0;
		boolean lastWasOther;
		
		// check first for initial
		HexDirection initDir = HexDirection.getAll()[0];
		int initX = x + initDir.getRowStep();
		int initY = y + initDir.getParityShift(x);
		// Neighbors are compared by getIndex, the value written by buildTileOrder or used as
		// height.
		if (isInBounds(initX, initY) && (getTile(initX, initY).getIndex() == index)) {
			otherCount++;
			lastWasOther = false;
		}
		else {
			groupCount++;
			lastWasOther = true;
		}
		
		// check remaining
		for (int i=1; i<HexDirection.getAll().length; i++) {
			HexDirection dir = HexDirection.getAll()[i];
			int nX = x + dir.getRowStep();
			int nY = y + dir.getParityShift(x);
			if (isInBounds(nX, nY) && (getTile(nX, nY).getIndex() == index)) {
				if (lastWasOther) {
					otherCount++;
				}
				lastWasOther = false;
			}
			else {
				if (lastWasOther == false) {
					groupCount++;
				}
				lastWasOther = true;				
			}
		}
		
		// any found yet?
		return (otherCount >= 2) && (groupCount >= 2);
	}
	
	public boolean hasProvinceWithin(HexPosition pos, int steps, Province buildingType) {
		return hasProvinceWithin(pos.getColumn(), pos.getRow(), steps, buildingType);
	}

	/**
	 * Checks whether there is a tile of given province type
	 * within given number of steps.
	 */
	public boolean hasProvinceWithin(int x, int y, int steps, Province buildingType) {
		// check this tile for match
		if (buildingType.equals(getTile(x, y).getBuildingType())) {
			// found it
			return true;
		}
		// more steps?
		else if (steps > 0) {
			// check all neighbors
			for (int i=0; i<HexDirection.getAll().length; i++) {
				if (hasProvinceWithinDirection(x, y, steps, buildingType, HexDirection.getAll()[i])) {
					return true;
				}
			}
			// found none
			return false;
		}
		// not found
		else {
			return false;
		}
	}

	private boolean hasProvinceWithinDirection(int x, int y, int steps, Province buildingType, HexDirection dir) {
		// check if bounds ok
		if (isNeighborInBounds(x, y, dir)) {
			// check this tile for matc
			Tile neighbor = getNeighbor(x, y, dir);
			if (buildingType.equals(neighbor.getBuildingType())) {
				// found it
				return true;
			}
			// more steps?
			else if (steps-1 > 0) {
				// check next clockwise in given direction and for between
				int nX = neighbor.getPosition().getColumn();
				int nY = neighbor.getPosition().getRow();
				return (hasProvinceWithinDirection(nX, nY, steps-1, buildingType, dir) ||
					hasProvinceWithinDirection(nX, nY, steps-1, buildingType, dir.getClockwise()));
			}
			// not found
			else {
				return false;
			}
		}
		// not found
		else {
			return false;
		}
		
	}

	public int countTerrain(Terrain terrain) {
		int count = 0;
        for (int y=0; y<height; y++) {
            for (int x=0; x<width; x++) {
            	if (getTile(x, y).getTerrain() == terrain) {
            		count++;
            	}
            }
        }
        return count;
	}
	
	public int countTerrainNeighbors(HexPosition pos, Terrain terrain) {
		int count = 0;
		for (int i=0; i<HexDirection.getAll().length; i++) {
			HexDirection dir = HexDirection.getAll()[i];
			if (isNeighborInBounds(pos, dir) && (getNeighbor(pos, dir).getTerrain() == terrain)) {
				count++;
			}
		}
		return count;
	}

	public int countFloraNeighbors(HexPosition pos, Flora flora) {
		int count = 0;
		for (int i=0; i<HexDirection.getAll().length; i++) {
			HexDirection dir = HexDirection.getAll()[i];
			if (isNeighborInBounds(pos, dir) && (getNeighbor(pos, dir).getFlora() == flora)) {
				count++;
			}
		}
		return count;
	}

	public boolean isNeighborInBounds(HexPosition pos, HexDirection dir) {
		return isNeighborInBounds(pos.getColumn(), pos.getRow(), dir);
	}
	
	public boolean isNeighborInBounds(int x, int y, HexDirection dir) {
		int nX = x + dir.getRowStep();
		// Both overflows wrap: x = width - 1 plus 1 gives 0, and x = 0 minus 1 gives
		// width - 1.
		nX = (wrapping) ? (nX + width) % width : nX; // wrapping
		int nY = y + dir.getParityShift(x);
		return isInBounds(nX, nY);
	}

	/** Same as getNeighbor. */
	public Tile getNeighborTile(HexPosition pos, HexDirection dir) {
		return getNeighbor(pos, dir);
	}

	public Tile getNeighbor(HexPosition pos, HexDirection dir) {
		return getNeighbor(pos.getColumn(), pos.getRow(), dir);
	}

	/**
	 * Returns null when the neighbor is outside the bounds; callers check isNeighborInBounds or
	 * test for null.
	 */
	public Tile getNeighbor(int x, int y, HexDirection dir) {
		int nX = x + dir.getRowStep();
		nX = (wrapping) ? (nX + width) % width : nX; // wrapping
		int nY = y + dir.getParityShift(x);
		return getTile(nX, nY);
	}

	public int getTileHeightAt(int x, int y, boolean assumeWater) {
		return getTileHeight(getTile(x, y), assumeWater);
	}

	public int getTileHeight(HexPosition pos, boolean assumeWater) {
		return getTileHeight(getTileAt(pos), assumeWater);
	}

	public int getUnitHeight(Unit u) {
		return getTileHeight(u.getMovement().getLocation(), u.getMovement().getMode().isWater());
	}
	
	/**
	 * For water when assumeWater is set, the result is the index of the first land neighbor whose
	 * index is nonzero. A zero index counts as unknown and is skipped, and if no such neighbor
	 * exists the tile's own index is used.
	 */
	public int getTileHeight(Tile tile, boolean assumeWater) {
		if (assumeWater && !tile.getTerrain().isLand()) {
			// use height from available neighbor if water (and assumed water)
			int x = tile.getPosition().getColumn();
			int y = tile.getPosition().getRow();
			for (int i=0; i<HexDirection.getAll().length; i++) {
				Tile neighborTile = getNeighbor(x, y, HexDirection.getAll()[i]);
				if ((neighborTile != null) && neighborTile.getTerrain().isLand()) {
					// use found neighbor height (if not unknown)
					int height = neighborTile.getIndex();
					if (height != 0)
						return height;
				}
			}
			// no neighbor found - use own
			return tile.getIndex();
		}
		else {
			// use own height
			return tile.getIndex();
		}
	}

	/**
	 * Same as getRegion().
	 */
	public GameDate getDate() {
		return getRegion();
	}

	public GameDate getRegion() {
		return region;
	}

	public void setRegion(GameDate region) {
		this.region = region;
	}

	public RuleSet getClimate() {
		return climate;
	}

	public void setClimate(RuleSet climate) {
		this.climate = climate;
	}

	public Army getFeature() {
		return feature;
	}

	private void setFeature(Army feature) {
		this.feature = feature;
	}

	public DemandModel getImprovements() {
		return improvements;
	}

	private void setImprovements(DemandModel improvements) {
		this.improvements = improvements;
	}

	public RecognitionState getRoads() {
		return roads;
	}

	private void setRoads(RecognitionState roads) {
		this.roads = roads;
	}

	public boolean isCapital() {
		return (countLandTiles() >= 1);
	}
	
	
	/* cache handling */
	
	public int countLandTiles() {
		// The land value is computed once and never reset here, unlike the other cached values,
		// which have clear methods.
		if (cachedLandValue < 0) cachedLandValue = ArmyStats.countMarked(this); 
		return cachedLandValue;
	}
	
	public int getCityValue(GameState state) {
		if (cachedCityValue < 0) cachedCityValue = ArmyStats.sumStrength(state);	
		return cachedCityValue;
	}

	public void clearCityValue() {
		cachedCityValue = -1;
	}

	public int getFarmValue(GameState state) {
		if (cachedFarmValue < 0) cachedFarmValue = ArmyStats.countActive(state);
		return cachedFarmValue;
	}
	
	public void clearFarmValue() {
		cachedFarmValue = -1;
	}

	public int getMineValue(GameState state) {
		if (cachedMineValue < 0) cachedMineValue = ArmyStats.countTargets(state);
		return cachedMineValue;
	}
	
	public void clearMineValue() {
		cachedMineValue = -1;
	}

	// names the income and nation views read the totals under

	/** The number of land tiles, as countLandTiles. */
	public int getTotalOutput() {
		return countLandTiles();
	}

	/** Same as getTotalOutput. */
	public int getTotalSize() {
		return countLandTiles();
	}

	/** Same as getTotalOutput. */
	public int getTileCount() {
		return countLandTiles();
	}

	/** The summed strength of all units, as getCityValue. */
	public int getTotalShare(GameState state) {
		return getCityValue(state);
	}

	
	/* get (x,y) tile */
	
	public Tile getTile(int x, int y) {
		// Returns null when the position is out of bounds, with no wrapping applied.
		return isInBounds(x, y) ?
			tiles[y*width + x] :
			null; 
	}

	public Tile getTileAt(HexPosition pos) {
		return getTile(pos.getColumn(), pos.getRow());
	}

	/**
	 * Iterative flood fill from (x, y) that gives the connected same-type area the label index,
	 * using buffer as a stack to avoid deep recursion. Returns index + 1 when something was
	 * labelled, so the next region gets a new label.
	 */
	private int labelRegion(List buffer, int index, int x, int y) {
		List<HexPosition> stack = buffer;
		stack.add(getTile(x, y).getPosition());
		// Only tiles whose isLand equals this value join the region.
		boolean land = getTile(x, y).getTerrain().isLand();
		boolean changed = false;
		
		while (stack.size() > 0) {
			// pop next tile to check from stack
			HexPosition pos = stack.get(stack.size()-1);
			stack.remove(stack.size() - 1);
			Tile tile = getTileAt(pos);
			// A value of -1 means unvisited. Stopping on any other value keeps each tile from
			// being pushed forever and from being relabelled.
			if (tile.getIndex() == -1) {
				if (tile.hasFlora()) {
					if (tile.getFlora().isRiver()) {
						// bridge?
						if (tile.getTerrain().isLand()) {
							Unit bridge = tile.getUnitFor(Elevation.BASE);
							if ((bridge != null) && !bridge.hasSupply() && bridge.hasGarrison()) {
								// continue: same type for bridges
							}
							else {
								// else don't continue with non-bridge river
								tile.setIndex(0);
								continue;
							}
						}
					}
					else if (!tile.getFlora().isFlora()) {
						// else don't continue with non-flora piece
						tile.setIndex(0);
						continue;
					}
				}

				// same type?
				if (tile.getTerrain().isLand() == land) {
					// continue with this tile by label image and
					// add neighbors to stack for further checking
					tile.setIndex(index);
					for (int i=0; i<HexDirection.getAll().length; i++) {
						Tile neighbor = getNeighbor(pos, HexDirection.getAll()[i]);
						if (neighbor != null) {
							stack.add(neighbor.getPosition());
						}
					}
					changed = true;
				}
			}
		}

		// return check flag
		return changed ? (index+1) : index;
	}

	/**
	 * Resets every index to -1 and then labels all connected regions starting at 1. This
	 * overwrites the index values that the height and matching-neighbor methods read.
	 */
	public void buildTileOrder() {
		// clear map
        for (int y=0; y<height; y++) {
            for (int x=0; x<width; x++) {
            	getTile(x, y).setIndex(-1);
            }
        }

        // create buffer to use for tile order (allocate only once)
        if (tileOrder == null) {
        	// The initial capacity is half the tile count; the list is reused through clear() on
        	// later calls.
        	tileOrder = new ArrayList(width*height/2);
        }
        else {
        	tileOrder.clear();
        }
        
        // label image
        int index = 1;
        for (int y=0; y<height; y++) {
            for (int x=0; x<width; x++) {
            	index = labelRegion(tileOrder, index, x, y);
            }
        }
	}
	

	// the same queries under the names the map generator, the painter and the components use

	/**
	 * True for a water tile next to land; same as isLandAt(x, y).
	 */
	public boolean isShoreAt(int x, int y) {
		return isLandAt(x, y);
	}

	public boolean isShoreAt(HexPosition pos) {
		return isLandAt(pos);
	}

	/**
	 * Water next to land is shallow; same as isLandAt(x, y).
	 */
	public boolean isShallow(int x, int y) {
		return isLandAt(x, y);
	}

	/**
	 * True for a tile at the coast: water next to land (isLandAt) or land next to water
	 * (isWaterAt).
	 */
	public boolean isCoastal(HexPosition pos) {
		return isLandAt(pos) || isWaterAt(pos);
	}

	/**
	 * True if the tile lies lower than its neighbour above it, so that the slope faces away from
	 * the light.
	 */
	public boolean isShaded(int x, int y) {
		return isInBounds(x, y - 1) && (getTileHeightAt(x, y - 1, false) > getTileHeightAt(x, y, false));
	}

	public int countTerrain(HexPosition pos, Terrain terrain) {
		return countTerrainNeighbors(pos, terrain);
	}

	public int countFlora(HexPosition pos, Flora flora) {
		return countFloraNeighbors(pos, flora);
	}

	public int getTileHeight(int x, int y, boolean assumeWater) {
		return getTileHeightAt(x, y, assumeWater);
	}

	public int getPositionHeight(HexPosition pos, boolean assumeWater) {
		return getTileHeight(pos, assumeWater);
	}

	/**
	 * True if any piece stands on the tile.
	 */
	public boolean isOccupied(HexPosition pos) {
		return getTileAt(pos).hasAnyUnit();
	}

	/**
	 * True if a tile of the given province type lies within the given number of steps; same as
	 * hasProvinceWithin.
	 */
	public boolean isBlockedFor(HexPosition pos, int steps, Province buildingType) {
		return hasProvinceWithin(pos, steps, buildingType);
	}

	/**
	 * The board's rules; same as getClimate().
	 */
	public RuleSet getRules() {
		return getClimate();
	}

	/**
	 * The board's calendar; same as getRegion().
	 */
	public GameDate getClock() {
		return getRegion();
	}

	/**
	 * Same as getRoads().
	 */
	public RecognitionState getRecognition() {
		return getRoads();
	}

	/**
	 * Drops the cached totals, which depend on the capacity of the settlements.
	 */
	public void refreshCapacity() {
		clearCityValue();
		clearFarmValue();
		clearMineValue();
	}

	/**
	 * Same as getTileAt(pos).
	 */
	public Tile getTile(HexPosition pos) {
		return getTileAt(pos);
	}

	/**
	 * The board's market; same as getImprovements().
	 */
	public DemandModel getMarket() {
		return getImprovements();
	}

	/**
	 * Same as getImprovements().
	 */
	public DemandModel getDemandModel() {
		return getImprovements();
	}

	/**
	 * Same as getRoads().
	 */
	public RecognitionState getRecognitionState() {
		return getRoads();
	}

	/**
	 * Same as getClimate().
	 */
	public RuleSet getRuleSet() {
		return getClimate();
	}

	/**
	 * Same as isWrapping().
	 */
	public boolean isWrapped() {
		return isWrapping();
	}

	/**
	 * Same as isInBounds(x, y).
	 */
	public boolean contains(int x, int y) {
		return isInBounds(x, y);
	}

	/**
	 * Same as isNeighborInBounds(pos, dir).
	 */
	public boolean hasNeighbor(HexPosition pos, HexDirection dir) {
		return isNeighborInBounds(pos, dir);
	}

	/**
	 * Same as countFloraNeighbors(pos, flora).
	 */
	public int countFloraNear(HexPosition pos, Flora flora) {
		return countFloraNeighbors(pos, flora);
	}

	/**
	 * Same as getTileHeight(pos, assumeWater).
	 */
	public int getHeightAt(HexPosition pos, boolean assumeWater) {
		return getTileHeight(pos, assumeWater);
	}

	/**
	 * Same as countLandTiles().
	 */
	public int landTileCount() {
		return countLandTiles();
	}

	/**
	 * The nation the tile at the position belongs to; same as getOwnerAt(pos).
	 */
	public com.elrefen.app.diplomacy.Province getProvinceAt(HexPosition pos) {
		return getOwnerAt(pos);
	}

	/**
	 * The board's rules, which hold the map parameters; same as getRules().
	 */
	public RuleSet getSettings() {
		return getRules();
	}

	/**
	 * The board's date, which titles a view of the board; same as getRegion().
	 */
	public GameDate getTitle() {
		return getRegion();
	}

	/** Same as getTitle: the screens show the board's date as the game's name. */
	public GameDate getName() {
		return getTitle();
	}

	/**
	 * Same as setRegion(): the date the match on this board starts at.
	 */
	public void setSeason(GameDate date) {
		setRegion(date);
	}

	/** Same as getTile(x, y). */
	public Tile getTileAt(int x, int y) {
		return getTile(x, y);
	}

	// --- the totals the victory goals, the nation views and the advice measure the nations against ---

	/** The land the nations can hold, as countLandTiles. */
	public int getTotalArea(GameState state) {
		return countLandTiles();
	}

	/** The residents of all settlements standing on the map's tiles. */
	public int getTotalWealth() {
		int wealth = 0;
		for (int i = 0; i < tiles.length; i++) {
			for (int e = 0; e < Elevation.getAll().length; e++) {
				Unit unit = tiles[i].getUnitFor(Elevation.getAll()[e]);
				if (unit != null && unit.hasUpgrade()) {
					wealth += unit.getUpgrade().getPopulation();
				}
			}
		}
		return wealth;
	}

	/** The troops (owned units with supply) of all nations, as getMineValue. */
	public int getTotalForce(GameState state) {
		return getMineValue(state);
	}

	/** Same as getTotalForce. */
	public int totalTroops(GameState state) {
		return getMineValue(state);
	}

	/** The number of settlements, as getFarmValue. */
	public int totalSettlements(GameState state) {
		return getFarmValue(state);
	}

	/** Same as totalSettlements. */
	public int getSettlementCount(GameState state) {
		return getFarmValue(state);
	}

	/** The residents of all settlements, as getCityValue. */
	public int totalPopulation(GameState state) {
		return getCityValue(state);
	}

	/** Whether the map has land a nation can hold, as isCapital. */
	public boolean hasOccupiableLand() {
		return isCapital();
	}

	/** Same as hasOccupiableLand. */
	public boolean hasSettlements() {
		return hasOccupiableLand();
	}

	/** The tile at the position, as getTileAt. */
	public Tile getEntry(HexPosition pos) {
		return getTileAt(pos);
	}

	/** The board's market, whose flag says whether the nations trade on it; as getImprovements. */
	public DemandModel getOptions() {
		return getImprovements();
	}

	/** Whether a unit stands on the position, so no hatching is drawn over it; as isOccupied. */
	public boolean isRestricted(HexPosition pos) {
		return isOccupied(pos);
	}

	/** The neighbour of the position in the direction, as getNeighbor. */
	public Tile getTile(HexPosition pos, HexDirection dir) {
		return getNeighbor(pos, dir);
	}

	// --- names the commands and the AI read the board under ---

	// the connected regions of land and of water, numbered from 0 (-1 for a tile of the other
	// kind); built on first use for the board's size
	private int[] landZones;
	private int[] waterZones;

	/** The world's rulership (the recognised ruler), as getRecognition. */
	public RecognitionState getRulership() {
		return getRecognition();
	}

	/** The rules a nation decides on the ruler under, as getRecognition. */
	public RecognitionState getRetreatRules() {
		return getRecognition();
	}

	/** The number of the connected region of land (land true) or water holding the position, -1 if it is of the other kind. */
	public int getZoneIndex(HexPosition pos, boolean land) {
		if (landZones == null || landZones.length != tiles.length) {
			landZones = buildZones(true);
			waterZones = buildZones(false);
		}
		return (land ? landZones : waterZones)[pos.getRow() * width + pos.getColumn()];
	}

	private int[] buildZones(boolean land) {
		int[] zones = new int[tiles.length];
		java.util.Arrays.fill(zones, -1);
		int next = 0;
		java.util.ArrayDeque<Integer> open = new java.util.ArrayDeque<Integer>();
		for (int i = 0; i < tiles.length; i++) {
			if (zones[i] != -1 || tiles[i].getTerrain().isLand() != land) {
				continue;
			}
			zones[i] = next;
			open.add(i);
			while (!open.isEmpty()) {
				int at = open.poll();
				for (int d = 0; d < HexDirection.getAll().length; d++) {
					Tile near = getNeighbor(at % width, at / width, HexDirection.getAll()[d]);
					if (near != null) {
						int n = near.getPosition().getRow() * width + near.getPosition().getColumn();
						if (zones[n] == -1 && near.getTerrain().isLand() == land) {
							zones[n] = next;
							open.add(n);
						}
					}
				}
			}
			next++;
		}
		return zones;
	}

	/** Same as getZoneIndex. */
	public int getRegion(HexPosition pos, boolean land) {
		return getZoneIndex(pos, land);
	}

	/** The region the unit stands in: of water for a naval unit, else of land. */
	public int getUnitValue(Unit unit) {
		return getZoneIndex(unit.getMovement().getPosition(), !unit.getMovement().getMode().isNaval());
	}

	/**
	 * The region a move across the cell counts in: the label of its connected land or water area,
	 * as getTileHeightAt; for an amphibious mover water counts in the land area it touches.
	 */
	public int getMoveCost(int x, int y, boolean cutCorners) {
		return getTileHeightAt(x, y, cutCorners);
	}

	/** Same as isCoastal. */
	public boolean isSameRegion(HexPosition pos) {
		return isCoastal(pos);
	}

	/** The troops of all nations, as getMineValue with its cached count (0 before it is counted). */
	public int getMilitaryCap() {
		return Math.max(cachedMineValue, 0);
	}

	/** The land the nations can hold, as getTotalArea. */
	public int getEconomyCap(GameState state) {
		return getTotalArea(state);
	}

	/** A land tile next to the position, the position itself if it is land; null if none. */
	public HexPosition findLanding(HexPosition pos, boolean land) {
		if (pos == null || getTileAt(pos).getTerrain().isLand() == land) {
			return pos;
		}
		for (int d = 0; d < HexDirection.getAll().length; d++) {
			Tile near = getNeighbor(pos, HexDirection.getAll()[d]);
			if (near != null && near.getTerrain().isLand() == land) {
				return near.getPosition();
			}
		}
		return null;
	}

	/** Same as isWrapping. */
	public boolean isWrap() {
		return isWrapping();
	}

	/** The rules, which hold the movement weight of each flora, as getSettings. */
	public RuleSet getFloraTable() {
		return getSettings();
	}

	/** The map-wide weather (temperature offset and drought), as getFeature. */
	public Army getData() {
		return getFeature();
	}

	/** The recognition of the world leader, which decides the game once every nation recognizes it; as getRoads. */
	public RecognitionState getVictory() {
		return getRoads();
	}

	/** The date the board starts at, as getDate. */
	public GameDate getStart() {
		return getDate();
	}

	/** The number of settlements (units with an upgrade) in the game, as ArmyStats.countActive. */
	public int getNationCount(GameState state) {
		return com.elrefen.app.a.b.b.a.stats.ArmyStats.countActive(state);
	}

	/** The board's rules, whose maturity percent scales the settlements' population bars; as getClimate. */
	public RuleSet getScale() {
		return getClimate();
	}

	/** The board's rules, which tell the unit views whether advancements (ADV) are on; as getClimate. */
	public RuleSet getViewer() {
		return getClimate();
	}
}
