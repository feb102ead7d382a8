package com.elrefen.app.map;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.ProvinceClimate;
import com.elrefen.app.climate.TerrainType;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * A single hex map cell. Equality and hash use only the position, so two tiles at the same column
 * and row are equal whatever else they hold.
 */
public final class Tile {

	// --- SERIALIZER ---
	
	public final static KeyValueCodec serializer = new TileSerializer();
	
	// --- INSTANCE ---
	
	Terrain terrain;
	Flora flora;
	String name;

	HexPosition position;
	short index;
	com.elrefen.app.climate.Terrain surface;
	Province owner;
	ProvinceClimate building;

	// one unit per elevation
	Unit[] improvements;
	
	Unit unit;
	
	Tile() {		
	}
	
	// --- CONSTRUCTOR ---
	
	static Tile create(final Terrain terrain, final int column, final int row) {
		Tile tile = new Tile();
		tile.terrain = terrain;
		tile.flora = null;
		tile.name = null;
		tile.position = HexPosition.of(column, row);
		tile.index = -1;
		tile.surface = com.elrefen.app.climate.Terrain.create();
		tile.owner = null;
		tile.building = null;
		// One slot per elevation, indexed by Elevation ordinal. Every loop over improvements
		// relies on this length.
		tile.improvements = new Unit[Elevation.getAll().length];
		// Derives the surface type and owner from the terrain and units. Without it a new tile
		// keeps the default surface and has no owner.
		tile.refresh();
		return tile;
	}
	
	/**
	 * Land always counts as constructed. Water counts only while some elevation holds a unit with
	 * an upgrade. The surface type must be set before setOwner runs, because setOwner checks
	 * isLand(), which reads the surface.
	 */
	private void refresh() {
		// land tiles and water tiles with an upgraded unit count as constructed
		boolean hasConstruct = false;
		if (terrain.isLand()) {
			hasConstruct = true;
		} else {
			hasConstruct = hasOwnedUnit();
		}

		// rebuild the surface terrain type
		if (terrain.isWater()) {
			if (hasConstruct) {
				// we have surroundings
				surface.setTerrainType(TerrainType.WATER_DENIZEN);
			} else {
				surface.setTerrainType(TerrainType.WATER);
			}
		} else {
			surface.setTerrainType(TerrainType.EARTH);
		}

		// clear owner and rebuild if any
		if (hasConstruct) {
			// take the owner from upgraded units if any exist
			for (int i = 0; i < Elevation.getAll().length; i++) {
				// setOwner is called for every upgraded unit, so the last such unit in elevation
				// order decides the owner.
				Unit unit = getUnitFor(Elevation.getAll()[i]);
				if ((unit != null) && unit.hasUpgrade()) {
					
					// transfer ownership to tile
					setOwner(unit.getBattle().getProvince());
				}
			}
		} else {
			// we have nothing - clear out
			setOwner((Province) null);
		}
	}
	
	// --- DATA ---
	
	public String describe() {
		return describe(LocaleSettings.getDefault());
	}
	
	public String describe(final LocaleSettings localeSettings) {
		String info = null;
		if (hasBuilding()) {
			info = getBuilding().toString();
		}
		if (hasFlora() && (info == null)) {
			info = getFlora().toString();
		}
		if (info == null) {
			info = getTerrain().toString();
		}
		return info;
	}
	
	public Terrain getTerrain() {
		return terrain;
	}

	public void setTerrain(Terrain terrain) {
		this.terrain = terrain;
		this.refresh();  // we'll have to update water denizen surroundings, etc.
	}

	public boolean isFloraBlocked() {
		return (flora != null) && !flora.isFlora();
	}
	
	public boolean hasFlora() {
		return flora != null;
	}

	public Flora getFlora() {
		return flora;
	}

	public void setFlora(Flora flora) {
		this.flora = flora;
		this.refresh();  // we'll have to update water denizen surroundings, etc.
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	void setPosition(final int column, final int row) {
		this.position = HexPosition.of(column, row);
	}
	
	public HexPosition getPosition() {
		return position;
	}

	public int getIndex() {
		return index;
	}

	void setIndex(int index) {
		this.index = (short) index;
	}

	public com.elrefen.app.climate.Terrain getSurface() {
		return surface;
	}

	/**
	 * Reads the surface, not the terrain. A water tile marked WATER_DENIZEN counts as land here,
	 * which is what lets setOwner accept an owner for it.
	 */
	public boolean isLand() {
		return (surface.getTerrainType() != TerrainType.WATER);
	}

	/**
	 * Checks if the tile is owned by the given owner, or has no owner if the given owner is null.
	 * @param owner owner to check, may be null
	 * @return true if owned by the given owner; false otherwise
	 */
	public boolean isOwnedBy(Province owner) {
		return (owner == null) ? (this.owner == null) : (owner.equals(this.owner));
	}

	public boolean hasOwner() {
		return this.owner != null;
	}

	/** Whether the tile is owned by the given owner, as isOwnedBy. */
	public boolean getUnitFor(Province owner) {
		return isOwnedBy(owner);
	}
	
	public Province getOwner() {
		return this.owner;
	}

	/**
	 * Does not change the stored owner. An unowned water tile borrows the neighbour owner that
	 * holds the most of its neighbour tiles; land tiles and owned tiles return their own owner.
	 * For example, neighbours owned A, A, B, B, B give B with a count of 3.
	 */
	public Province resolveOwner(final GameState game) {
		Province owner = getOwner();
		if ((owner == null) && getTerrain().isWater()) {
			// try and find a suitable owner
			final WorldMap board = game.getBoard();
			final int boardColumn = getPosition().getColumn();
			final int boardRow = getPosition().getRow();
			int surroundCount = 0;
			for (int i = 0; i < HexDirection.getAll().length; i++) {
				final int nearColumn = boardColumn + HexDirection.getAll()[i].getRowStep();
				final int nearRow = boardRow + HexDirection.getAll()[i].getParityShift(boardColumn);
				// check if in bounds
				if (board.isInBounds(nearColumn, nearRow)) {
					if (board.getTile(nearColumn, nearRow).hasOwner()) {
						// neighbor owned by someone other than the current favorite
						final Province nearOwner = board.getTile(nearColumn, nearRow).getOwner();
						// Skips recounting the current favourite. Neighbours not yet chosen are
						// counted again each time they are met.
						if (nearOwner != owner) {
							// count the neighbors of that owner
							int nearCount = 0;
							for (int j = 0; j < HexDirection.getAll().length; j++) {
								final int nearColumn2 = boardColumn + HexDirection.getAll()[j].getRowStep();
								final int nearRow2 = boardRow + HexDirection.getAll()[j].getParityShift(boardColumn);
								if (board.isInBounds(nearColumn2, nearRow2)) {
									if (board.getTile(nearColumn2, nearRow2).getOwner() == nearOwner) {
										// tile of the same owner nearby
										nearCount++;
									}
								}
							}
							// do we have a new favorite?
							if (nearCount > surroundCount) {
								surroundCount = nearCount;
								owner = nearOwner;
							}
						}
					}
				}
			}
		}
		return owner;
	}
	
	/**
	 * Does nothing when the same reference is passed. Otherwise it throws for a water surface
	 * unless the new owner is null. It clears the tile unit, moves cargo piece ids from the old
	 * owner to the new one, and clears the caches of both.
	 */
	public void setOwner(final Province owner) {
		if (owner != this.owner) {
			if ((owner == null) || isLand()) {
				// remove unit
				this.unit = null;
				// remove from old owner
				if (this.owner != null) {
					for (int e = 0; e < Elevation.getAll().length; e++) {
						final Unit unit = getUnitFor(Elevation.getAll()[e]);
						if ((unit != null) && unit.hasCargo()) {
							this.owner.getPieceIds().remove(unit.getCargo().getUnit().getId());
						}
					}
					
					// invalidate the owner's caches
					this.owner.clearProductionCache();
					this.owner.clearCache();
					this.owner.clearMiscCache();
					this.owner.clearAllProduction();
				}

				// add to new owner
				this.owner = owner;
				// The new owner's piece ids and caches are updated only after the field is
				// assigned, so later reads see the new owner.
				if (this.owner != null) {
					for (int e = 0; e < Elevation.getAll().length; e++) {
						final Unit unit = getUnitFor(Elevation.getAll()[e]);
						if ((unit != null) && unit.hasCargo()) {
							this.owner.getPieceIds().add(unit.getCargo().getUnit().getId());
						}
					}
					
					// invalidate the owner's caches
					this.owner.clearProductionCache();
					this.owner.clearCache();
					this.owner.clearMiscCache();
					this.owner.clearAllProduction();
				}
			} else {
				throw new RuntimeException("We cannot assign an owner to a water tile.");
			}
		}
	}
	
	public boolean hasBuilding() {
		return building != null;
	}
	
	public ProvinceClimate getBuilding() {
		return building;
	}
	
	public com.elrefen.app.climate.Province getBuildingType() {
		return (building != null) ? building.getType() : null;
	}
	
	public void setBuilding(ProvinceClimate building) {
		this.building = building;
	}

	/**
	 * False when the game has no wonders. Stops at the first wonder whose transport applies to
	 * this tile.
	 */
	public boolean hasAnyFeature(final GameState game) {
		boolean feature = false;
		for (int i = 0; i < game.getWonderCount(); i++) {
			if (isFeatureActive(game, game.getWonderAt(i))) {
				feature = true;
				break;
			}
		}
		return feature;
	}
	
	public boolean isFeatureActive(final GameState game, final ComputerPosition wonder) {
		return (wonder.hasTransport() && wonder.getTransport().appliesTo(game, this));
	}

	public boolean hasUnitFor(final GameState game, final Unit unit) {
		boolean feature = false;
		for (int i = 0; i < game.getWonderCount(); i++) {
			if (hasUnitWith(game, unit, game.getWonderAt(i))) {
				feature = true;
				break;
			}
		}
		return feature;
	}
	
	public boolean hasUnitWith(final GameState game, final Unit unit, final ComputerPosition wonder) {
		return (wonder.hasTransport() && wonder.getTransport().appliesTo(game, unit));
	}

	/**
	 * Uses only the first free unit in elevation order. With no free unit the tile is never
	 * accessible.
	 */
	public boolean isAccessibleFrom(final Province owner) {
		final Unit unit = findFreeUnit();
		if (unit != null) {
			return unit.getBattle().covers(owner);
		} else {
			return false;
		}
	}
	
	/**
	 * Same neighbour-majority rule as resolveOwner, applied to the tile unit. It also leaves the
	 * stored unit unchanged.
	 */
	public Unit resolveUnit(final GameState game) {
		Unit unit = getUnit();
		if ((unit == null) && getTerrain().isWater()) {
			// try and find a suitable unit
			final WorldMap board = game.getBoard();
			final int boardColumn = getPosition().getColumn();
			final int boardRow = getPosition().getRow();
			int surroundCount = 0;
			for (int i = 0; i < HexDirection.getAll().length; i++) {
				final int nearColumn = boardColumn + HexDirection.getAll()[i].getRowStep();
				final int nearRow = boardRow + HexDirection.getAll()[i].getParityShift(boardColumn);
				// check if in bounds
				if (board.isInBounds(nearColumn, nearRow)) {
					if (board.getTile(nearColumn, nearRow).hasUnit()) {
						// neighbor with a unit other than the current favorite
						final Unit nearUnit = board.getTile(nearColumn, nearRow).getUnit();
						if (nearUnit != unit) {
							// count the neighbors with that unit
							int nearCount = 0;
							for (int j = 0; j < HexDirection.getAll().length; j++) {
								final int nearColumn2 = boardColumn + HexDirection.getAll()[j].getRowStep();
								final int nearRow2 = boardRow + HexDirection.getAll()[j].getParityShift(boardColumn);
								if (board.isInBounds(nearColumn2, nearRow2)) {
									if (board.getTile(nearColumn2, nearRow2).getUnit() == nearUnit) {
										// tile of the same unit nearby
										nearCount++;
									}
								}
							}
							// do we have a new favorite?
							if (nearCount > surroundCount) {
								surroundCount = nearCount;
								unit = nearUnit;
							}
						}
					}
				}
			}
		}
		return unit;
	}
	
	/**
	 * Sets the unit on this tile.
	 * @param unit unit to set
	 */
	public void setUnit(Unit unit) {
		this.unit = unit;
	}
	
	public boolean hasUnit() {
		return this.unit != null;
	}

	public Unit getUnit() {
		return unit;
	}

	public boolean isOccupiedBy(final Province owner) {
		final Unit unit = findOwnedUnit();
		if (unit != null) {
			return unit.getBattle().covers(owner);
		} else {
			return false;
		}
	}
	
	/**
	 * True if any elevation's unit, or any unit in its garrison, has supply and a battle covering
	 * the owner. A garrison is checked only when its holder does not already match.
	 */
	public boolean isVisibleTo(final Province owner) {
		boolean visible = false;
		for (int e = 0; e < Elevation.getAll().length; e++) {
			final Unit unit = improvements[Elevation.getAll()[e].ordinal()];
			if (unit != null) {
				// check the topmost unit
				if (unit.hasSupply() && unit.hasBattle() && unit.getBattle().covers(owner)) {
					visible = true;
					break;
				} else if (unit.hasGarrison()) {
					// check the units in the garrison
					for (int i = 0; i < unit.getGarrison().size(); i++) {
						final Unit inner = unit.getGarrison().get(i);
						if (inner.hasSupply() && inner.hasBattle() && inner.getBattle().covers(owner)) {
							visible = true;
							break;
						}
					}
				}
			}
		}
		return visible;
	}
	
	/**
	 * A top unit without a battle is judged by its movement zone, but garrison units always need a
	 * battle.
	 */
	public boolean isContestedBy(final Province owner) {
		boolean contested = false;
		for (int e = 0; e < Elevation.getAll().length; e++) {
			final Unit unit = improvements[Elevation.getAll()[e].ordinal()];
			if (unit != null) {
				// check the topmost unit
				if (unit.hasCargo() && ((unit.hasBattle() && unit.getBattle().covers(owner)) || (!unit.hasBattle() && unit.getMovement().getZone().covers(owner)))) {
					contested = true;
					break;
				} else if (unit.hasGarrison()) {
					// check the units in the garrison
					for (int i = 0; i < unit.getGarrison().size(); i++) {
						final Unit inner = unit.getGarrison().get(i);
						if (inner.hasCargo() && inner.hasBattle() && inner.getBattle().covers(owner)) {
							contested = true;
							break;
						}
					}
				}
			}
		}
		return contested;
	}

	public boolean hasFreeUnit() {
		return findFreeUnit() != null;
	}
	
	public boolean hasOwnedUnit() {
		return findOwnedUnit() != null;
	}
	
	/**
	 * Returns the first match in elevation order, or null. A free unit has repair and a battle but
	 * no supply and no upgrade.
	 */
	public Unit findFreeUnit() {
		for (int e = 0; e < Elevation.getAll().length; e++) {
			final Unit unit = improvements[Elevation.getAll()[e].ordinal()];
			if ((unit != null) && !unit.hasSupply() && !unit.hasUpgrade() && unit.hasRepair() && unit.hasBattle()) {
				return unit;
			}
		}
		return null;
	}
	
	/**
	 * Returns the first unit with an upgrade in elevation order. That unit is what makes a water
	 * tile count as constructed.
	 */
	public Unit findOwnedUnit() {
		for (int e = 0; e < Elevation.getAll().length; e++) {
			final Unit unit = improvements[Elevation.getAll()[e].ordinal()];
			if ((unit != null) && unit.hasUpgrade()) {
				return unit;
			}
		}
		return null;
	}
	
	public boolean hasAnyUnit() {
		boolean has = false;
		for (int e = 0; e < Elevation.getAll().length; e++) {
			if (improvements[Elevation.getAll()[e].ordinal()] != null) {
				has = true;
				break;
			}
		}
		return has;
	}

	public Unit getUnitFor(final Elevation elevation) {
		return improvements[elevation.ordinal()];
	}
	
	/**
	 * Keeps the owner's piece ids in step with cargo: the old occupant's id is removed before the
	 * slot is replaced, and the new one's id is added after. The final refresh may then change the
	 * owner itself.
	 */
	public void setUnitFor(final Elevation elevation, final Unit unit) {
		// update the owner's piece ids
		if ((improvements[elevation.ordinal()] != null) && improvements[elevation.ordinal()].hasCargo() && hasOwner()) {
			getOwner().getPieceIds().remove(improvements[elevation.ordinal()].getCargo().getUnit().getId());
		}
		// set/replace
		improvements[elevation.ordinal()] = unit;
		if ((improvements[elevation.ordinal()] != null) && improvements[elevation.ordinal()].hasCargo() && hasOwner()) {
			getOwner().getPieceIds().add(improvements[elevation.ordinal()].getCargo().getUnit().getId());
		}
		this.refresh();  // we'll have to update water denizen surroundings, etc.
	}
	
	// --- EQUALITY & HASH ---
	
	@Override
	public int hashCode() {
		// Must stay consistent with equals, which compares positions only.
		return position.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if ((other != null) && (other instanceof Tile)) {
			return this.position.isAt(((Tile) other).position);
		} else {
			return false;
		}
	}
	
	// --- DISPLAY ---

	public String describeWithName(LocaleSettings localeSettings) {
		if (name != null) {
			return position.toString() + " (" + Messages.translateIn(localeSettings, name) + ")";
		} else {
			return position.toString();
		}
	}
	
	@Override
	public String toString() {
		return describeWithName(LocaleSettings.getDefault());
	}
	

	/**
	 * Same as getUnitFor(elevation).
	 */
	public Unit getUnitOn(final Elevation elevation) {
		return getUnitFor(elevation);
	}

	/**
	 * Same as getTerrain().
	 */
	public Terrain getGround() {
		return getTerrain();
	}

	/**
	 * The flora, river or block on the tile; same as getFlora().
	 */
	public Flora getBlock() {
		return getFlora();
	}

	/**
	 * Same as getFlora().
	 */
	public Flora getObstacle() {
		return getFlora();
	}

	/**
	 * Same as hasFlora().
	 */
	public boolean hasObstacle() {
		return hasFlora();
	}

	/**
	 * Same as hasOwner().
	 */
	public boolean isOwned() {
		return hasOwner();
	}

	/**
	 * The nation owning the tile; same as getOwner().
	 */
	public Province getProvince() {
		return getOwner();
	}

	/**
	 * Same as getPosition().
	 */
	public HexPosition getLocation() {
		return getPosition();
	}

	/**
	 * Same as setBuilding(climate).
	 */
	public void setClimate(ProvinceClimate climate) {
		setBuilding(climate);
	}

	/** Same as setFlora. */
	public void setLandform(Flora flora) {
		setFlora(flora);
	}

	/** Same as getSurface(): the tile's climate, temperature and fertility. */
	public com.elrefen.app.climate.Terrain getDetail() {
		return getSurface();
	}

	/** Same as getUnitFor: the unit standing on the given elevation, or null. */
	public Unit getPlacement(Elevation elevation) {
		return getUnitFor(elevation);
	}

	// --- names the commands read the tile under ---

	/** Whether a unit holds the tile, as hasUnit. */
	public boolean hasGarrison() {
		return hasUnit();
	}

	/** The unit holding the tile, as getUnit. */
	public Unit getGarrison() {
		return getUnit();
	}

	/** The unit at the elevation, as getUnitFor. */
	public Unit getUnit(final Elevation elevation) {
		return getUnitFor(elevation);
	}

	/** The unit at the elevation, or null when the tile is free there; as getUnitFor. */
	public Unit describeIn(final Elevation elevation) {
		return getUnitFor(elevation);
	}

	/** Same as isFloraBlocked. */
	public boolean isBlocked() {
		return isFloraBlocked();
	}

	/** Land can be claimed by a nation, water cannot; as isLand. */
	public boolean isClaimable() {
		return isLand();
	}

	/** Whether the tile carries a settlement (a building), as hasBuilding. */
	public boolean isSettled() {
		return hasBuilding();
	}

	/** Same as isOwnedBy. */
	public boolean covers(Province owner) {
		return isOwnedBy(owner);
	}

	/** Whether the tile counts as land the nations can hold, as isLand. */
	public boolean isMarked() {
		return isLand();
	}

	/** The kind of nature on the tile (the area an output needs), as getBuildingType. */
	public com.elrefen.app.climate.Province getArea() {
		return getBuildingType();
	}

	// --- names the commands read the tile's region under ---

	// whether a weather power is active on the tile; the serializer does not write it
	boolean active;

	/** The unit on the tile that has a town, or null. */
	public Unit getCity(GameState state) {
		for (int e = 0; e < Elevation.getAll().length; e++) {
			Unit u = getUnitFor(Elevation.getAll()[e]);
			if (u != null && u.hasUpgrade()) {
				return u;
			}
		}
		return null;
	}

	/** The nation holding the tile, as resolveOwner. */
	public Province getNation(GameState state) {
		return resolveOwner(state);
	}

	/** Whether the unit holding the tile stands for another nation than the tile's owner. */
	public boolean isContested() {
		return hasOwner() && hasUnit() && getUnit().hasOwner() && !getOwner().equals(getUnit().getOwner());
	}

	/** The fortification of the tile's building, 0 without one. */
	public int getStrength() {
		return getBuildingType() != null ? getBuildingType().getFortification() : 0;
	}

	/** The tile itself, which holds whether a weather power is active on it. */
	public Tile getFlags() {
		return this;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	// names the board renderer (map.render.BattleMotion) reads the tile under

	/** The tile itself, which holds its marks. */
	public Tile getMarkers() {
		return this;
	}

	/** Whether a weather power is active on the tile, which the renderer marks. */
	public boolean hasPrimaryMark() {
		return active;
	}

	/** A second mark of the tile; unset unless a caller marks it. */
	boolean secondaryMark;

	public boolean hasSecondaryMark() {
		return secondaryMark;
	}

	/** Whether the tile has a town (a building), as hasBuilding. */
	public boolean hasTown() {
		return hasBuilding();
	}

	/** The type of the tile's town, as getBuildingType. */
	public com.elrefen.app.climate.Province getTown() {
		return getBuildingType();
	}

	/** The state of the tile's town (its level), as getBuilding. */
	public ProvinceClimate getTownState() {
		return getBuilding();
	}

	/** Where the tile lies, as getPosition. */
	public HexPosition getTerritory() {
		return getPosition();
	}

	/** Same as getPosition. */
	public HexPosition getRegion() {
		return getPosition();
	}

	/** Whether units wait on the tile to be picked up; false unless set. */
	boolean waiting;

	public boolean isWaiting(com.elrefen.app.campaign.WorldData data) {
		return waiting;
	}

	// names the overview map (map.render.MapPainter) reads the tile under

	/** The weather of the tile: its climate, temperature and groundwater, as getSurface. */
	public com.elrefen.app.climate.Terrain getWeather() {
		return getSurface();
	}

	/** Whether snow lies on the tile: its surface is below freezing. */
	public boolean isSnowCovered() {
		return getSurface() != null && getSurface().isSnowy();
	}

	/** Whether a settlement stands on the tile. */
	public boolean hasCity() {
		return getCity() != null;
	}

	/** The settlement on the tile, or null. */
	public Unit getCity() {
		return getCity(null);
	}

	/** Whether a unit of the nation stands on the tile outside the nation's land. */
	public boolean hasOutsidePiece(Province nation) {
		return !isOwnedBy(nation) && findPiece(nation, 0) != null;
	}

	/** Whether a unit of the nation that moves (takes orders) stands on the tile. */
	public boolean hasMobilePiece(Province nation) {
		return findPiece(nation, 1) != null;
	}

	/** Whether a unit of the nation that does not move stands on the tile. */
	public boolean hasFixedPiece(Province nation) {
		return findPiece(nation, 2) != null;
	}

	/** Whether a unit of the nation that does not fight stands on the tile. */
	public boolean hasCivilianPiece(Province nation) {
		return findPiece(nation, 3) != null;
	}

	/**
	 * The first unit of the nation on the tile of the kind: 0 any, 1 taking orders, 2 not taking
	 * orders, 3 without the combat part; null if none.
	 */
	private Unit findPiece(Province nation, int kind) {
		for (int e = 0; e < Elevation.getAll().length; e++) {
			Unit u = getUnitFor(Elevation.getAll()[e]);
			if (u != null && nation != null && nation.equals(u.getOwner())) {
				if (kind == 0 || (kind == 1 && u.hasSupply()) || (kind == 2 && !u.hasSupply()) || (kind == 3 && !u.hasRepair())) {
					return u;
				}
			}
		}
		return null;
	}

	// --- names the AI reads the tile under ---

	/** Whether the producer may build the schema here: the schema's cost part allows it on this tile. */
	public boolean canBuild(GameState state, Unit producer, ComputerPosition type) {
		return type.hasTransport() && type.getTransport().canBuild(state, this);
	}

	/** Same as canBuild. */
	public boolean allows(GameState state, Unit producer, ComputerPosition type) {
		return canBuild(state, producer, type);
	}

	/** Whether the schema may be placed here and built on this tile. */
	public boolean canHost(GameState state, ComputerPosition type) {
		return type.hasMovement() && type.getMovement().canPlaceOn(state, this)
				&& (!type.hasTransport() || type.getTransport().canBuild(state, this));
	}

	/** The nation holding the tile, as resolveOwner. */
	public Province getController(GameState state) {
		return resolveOwner(state);
	}

	/** Whether the tile carries a building, as hasBuilding. */
	public boolean hasStructure() {
		return hasBuilding();
	}

	/** Whether the tile stands at the position. */
	public boolean isAt(HexPosition pos) {
		return getPosition().isAt(pos);
	}

	/** Whether something can be built here: the tile is land, as isLand. */
	public boolean isBuildable() {
		return isLand();
	}

	/** Whether a unit stands on the tile, as hasAnyUnit. */
	public boolean isOccupied() {
		return hasAnyUnit();
	}

	/** Whether the tile is the one at the cell and a building stands on it. */
	public boolean hasFeature(int column, int row) {
		return getPosition() != null && getPosition().isAt(column, row) && hasBuilding();
	}

	/** Whether the tile has a building type, whose sound plays when the tile is selected. */
	public boolean hasSelectSound() {
		return hasBuilding();
	}

	/** The building type, whose sound plays when the tile is selected; as getBuildingType. */
	public com.elrefen.app.climate.Province getSelectSound() {
		return getBuildingType();
	}

	/**
	 * The share a settlement on this tile holds of its territory, out of the total; the stored tile
	 * does not carry them, so a settlement holds its whole territory (1 of 1) unless they are set.
	 */
	int share = 1;

	int total = 1;

	public int getShare() {
		return share;
	}

	public int getTotal() {
		return total;
	}

	/** The weather over the tile, as getSurface. */
	public com.elrefen.app.climate.Terrain getSky() {
		return getSurface();
	}

	/** Whether the settlement on the tile may hold the estate, as its upgrade's supports. */
	public boolean supports(com.elrefen.app.economy.structures.Estate estate) {
		return getUnit() != null && getUnit().hasUpgrade() && getUnit().getUpgrade().supports(estate);
	}
}
