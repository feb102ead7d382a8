package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.TerrainType;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.CountMap;

/**
 * Defines what a host costs, needs and yields, and where and by whom it may be built or used.
 */
public final class GeneratorComponent extends HostBinding {
	
	public static final KeyValueCodec serializer = new GeneratorComponentSerializer();
	
	CountMap costs;
	int count;
	int interval;
	boolean needsMature;
	boolean needsBuilder;
	boolean needsSettler;
	boolean needsGuard;
	boolean buildable;
	com.elrefen.app.climate.Province terrain;
	int radius;
	int minLevel;
	int maxLevel;
	ComputerPosition owner;
	Invention[] upgrades;
	Estate[] restrictions;
	TradeItem civilization;
	boolean active;
	CountMap yields;
	
	GeneratorComponent() {
	}

	public static GeneratorComponent create(CountMap costs, int count, int interval, boolean needsMature, boolean needsBuilder, boolean needsSettler, boolean needsGuard, boolean buildable, com.elrefen.app.climate.Province terrain, int radius, int minLevel, int maxLevel, ComputerPosition owner, Invention[] upgrades, Estate[] restrictions, TradeItem civilization, boolean active, CountMap yields) {
		GeneratorComponent t = new GeneratorComponent();
		t.costs = costs;
		t.count = count;
		t.interval = interval;
		t.needsMature = needsMature;
		t.needsBuilder = needsBuilder;
		t.needsSettler = needsSettler;
		t.needsGuard = needsGuard;
		t.buildable = buildable;
		t.terrain = terrain;
		t.radius = radius;
		t.minLevel = minLevel;
		t.maxLevel = maxLevel;
		t.owner = owner;
		t.upgrades = upgrades;
		t.restrictions = restrictions;
		t.civilization = civilization;
		t.active = active;
		t.yields = yields;
		return t;
	}

	/**
	 * A positive interval needs a host with supply, and a positive count cannot be combined with
	 * the builder or settler requirement.
	 */
	public void validate() throws TaskException {
		if (!this.getHost().hasSupply() && this.interval > 0) throw new TaskException("CompGen: build points cannot be bigger than 0 without CompMov.");
		if ((this.needsBuilder || this.needsSettler) && this.count > 0) throw new TaskException("CompGen: needs builder/settler plus residents set at the same time not possible.");
	}
	
	private boolean canBuildAt(GameState game, Province player, HexPosition position) {
		if (player == null) return false;
		// check if heritate fits for province
		if (civilization != null && !civilization.equals(player.getRuler().getCivilization())) {
			return false;
		}
		// check invention boundaries
		if (!player.acceptsUpgrades(this.upgrades)) {
			return false;
		}
		// check if mobile and unit at position
		if (getHost().hasSupply()) {
			Tile tile = game.getBoard().getTileAt(position);
			if (tile.getUnitFor(Elevation.UNDER) != null || tile.getUnitFor(Elevation.UPPER) != null) {
				return false;
			}
		}
		// if location restriction: check if group unit, check if feasible
		if (this.owner != null) {
			Tile tile = game.getBoard().getTileAt(position);
			for (int i=0; i<Elevation.getAll().length; i++) {
				Unit leader = tile.getUnitFor(Elevation.getAll()[i]);
				if (leader != null && leader.getPosition().equals(this.owner) && (!leader.hasRepair() || leader.getRepair().isReady()) && (!leader.hasBattle() || leader.getBattle().isTargetFor(player))) {
					return true;
				}
			}
			return false;
		}
		// if neighbor restriction: check if there, check if feasible
		if (terrain != null) {
			WorldMap board = game.getBoard();
			int radius = this.radius;
			// Check for remote terrain if we search the entire map.
			if (radius >= 10000) {
				return player.hasTerrainNear(game, terrain);
			}
			// Check in neighboring area.
			int column = position.getColumn();
			int row = position.getRow();
			// Scans a square of side 2·radius+1 (radius 1 gives 9 tiles), skipping coordinates off
			// the board.
			for (int r=-radius; r<=radius; r++) {
				int rowD = row + r;
				for (int c=-radius; c<=radius; c++) {
					int columnD = column + c;
					if (board.isInBounds(columnD, rowD)) {
						Tile tile = board.getTile(columnD, rowD);
						if (this.terrain.equals(tile.getBuildingType())) { // does the type on the map match
							// is it the same layer in any sense?
							if (!terrain.isUniversal() && !player.equals(tile.getOwner()) && !player.getRootTreaty().isOwnedAt(columnD, rowD)) continue;
							
							// does the level match?
							int level = tile.getBuilding().getLevel();
							// minLevel and maxLevel are both inclusive.
							if (level >= this.minLevel && level <= this.maxLevel) {
								return true;
							}
						}
					}
				}
			}
			// did not find a matching spot nearby
			return false;
		}
		
		// nothing to check
		return true;
	}

	public static Province layerOf(GameState game, Tile tile) {
		return tile.resolveOwner(game);
	}

	/**
	 * Same as canBuild(game, tile).
	 */
	public boolean appliesTo(GameState game, Tile tile) {
		return canBuild(game, tile);
	}

	/**
	 * Same as canUse(game, unit).
	 */
	public boolean appliesTo(GameState game, Unit unit) {
		return canUse(game, unit);
	}

	public boolean canBuild(GameState game, Tile tile) {
		if (canBuildAt(game, layerOf(game, tile), tile.getPosition())) {
			if (!getHost().getMovement().canPlaceOn(game, tile)) {
				return false;
			}
			// we got no exotics to build upon
			if (this.restrictions.length > 0 || this.count > 0) {
				return false;
			}
			Unit unit = tile.getUnitFor(this.getHost().getMovement().getProvince());
			if (unit == null) {
				// nothing occupies the spot
				return true;
			}
			// mov + bin => bin not allowed
			if (this.getHost().hasGarrison() && this.getHost().getGarrison().hasPartitionFor(unit.getPosition())) {
				if (this.getHost().hasBattle()) {
					return false;
				} else {
					return true;
				}
			} else if (unit.hasGarrison() && unit.getGarrison().getHosting().hasPartitionFor(this.getHost())) {
				if (unit.getGarrison().getUnitCount() >= unit.getGarrison().getHosting().getHostableMax()) {
					return false;
				} else {
					return true;								
				}
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Uses the unit's battle province when it has one, otherwise the tile's resolved owner.
	 */
	public boolean canUse(GameState game, Unit unit) {
		// Check if construction on prohibited spot, or on non-prohibited restricted area.
		if ((unit.hasBattle() && !canBuildAt(game, unit.getBattle().getProvince(), unit.getMovement().getPosition()))
			|| (!unit.hasBattle() && !canBuildAt(game, layerOf(game, unit.getMovement().getTile()), unit.getMovement().getPosition()))) {
			return false;
		}
		
		// check for upgrades with remaining upgrade capacity
		if (unit.hasUpgrade() && unit.getGarrison().getHosting().hasPartitionFor(this.getHost()) && unit.getGarrison().getUnitCount() < unit.getGarrison().getHosting().getHostableMax()) {
			if (unit.getUpgrade().areCompleted(restrictions)) {
				// does unit have to be matured
				if (!this.needsMature || (unit.getUpgrade().getPercent() >= game.getBoard().getClimate().getMaxPercent())) {
					// is unit healthy
					if (!unit.hasRepair() || unit.getRepair().isReady()) {
						// is unit not disarmed
						if (!unit.getUpgrade().isStunned()) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else if (unit.hasSupply()) {
			// but maybe it is a mobile unit?
			boolean isActual;
			// A mobile unit qualifies only through a role this generator needs, and the host must
			// also fit on its position.
			if (unit.getSupply().getOwnership().isBuilder() && this.needsBuilder) {
				isActual = getHost().getMovement().canPlaceOn(game, unit.getMovement().getPosition());
			} else if (unit.getSupply().getOwnership().isSettler() && this.needsSettler) {
				isActual = getHost().getMovement().canPlaceOn(game, unit.getMovement().getPosition());
			} else if (unit.getSupply().getOwnership().isGuard() && this.needsGuard) {
				isActual = getHost().getMovement().canPlaceOn(game, unit.getMovement().getPosition());
			} else {
				// mobile but wrong type
				isActual = false;
			}
			if (isActual) {
				return true;
			} else {
				return false;
			}
		} else if (this.owner != null && (this.owner.equals(unit.getPosition()))) {
			// check if we are group of this unit
			if (unit.getGarrison().getHosting().hasPartitionFor(this.getHost())) {
				// check for limit of this unit
				if (unit.getGarrison().getUnitCount() >= unit.getGarrison().getHosting().getHostableMax()) {
					return false;
				} else {
					return true;								
				}
			}
		}
		return false;
	}

	/**
	 * Subtracts every cost with no check, so balances can go negative; call canAfford() first.
	 */
	public void pay(Province treasury) {
		for (int i=0; i<costs.size(); i++) {
			Settlement resourceType = (Settlement) costs.keyAt(i);
			// Each cost value is unboxed, so a null value throws.
			treasury.setResource(resourceType, treasury.getResource(resourceType) - ((int) costs.get(resourceType)));
		}
	}
	
	public boolean canAfford(Province treasury) {
		for (int i=0; i<costs.size(); i++) {
			Settlement resourceType = (Settlement) costs.keyAt(i);
			if (treasury.getResource(resourceType) < ((int) costs.get(resourceType))) {
				return false;
			}
		}
		return true;
	}

	public int costOf(Settlement resourceType) {
		Integer r = (Integer) costs.get(resourceType);
		return (r != null ? r.intValue() : 0);
	}
	
	public int getCount() {
		return this.count;
	}
	
	public int getTotalCount() {
		// Always four times count.
		return this.count * 4;
	}

	public int getInterval() {
		return interval;
	}
	
	public boolean getBuildable() {
		return buildable;
	}
	
	public com.elrefen.app.climate.Province getTerrain() {
		return terrain;
	}
	
	public Invention[] getUpgrades() {
		return upgrades;
	}
	
	public boolean getActive() {
		return active;
	}
	
	public void applyYields(Province treasury) {
		for (int i=0; i<yields.size(); i++) {
			Settlement resourceType = (Settlement) yields.keyAt(i);
			int amount = treasury.getResource(resourceType);
			treasury.setResource(resourceType, amount + ((int) yields.get(resourceType)));
		}
	}

	public boolean canYield(Province treasury) {
		for (int i=0; i<yields.size(); i++) {
			Settlement resourceType = (Settlement) yields.keyAt(i);
			// Only negative yields are checked, and each one needs the treasury to cover its
			// absolute value.
			if (((int) yields.get(resourceType)) < 0 && (treasury.getResource(resourceType) < (-((int) yields.get(resourceType))))) {
				return false;
			}
		}
		return true;
	}
	
	public int yieldOf(Settlement resourceType) {
		Integer r = (Integer) yields.get(resourceType);
		return (r != null ? r.intValue() : 0);
	}

	// --- names the AI, the offers and the build lists read the generator under ---

	/** Same as costOf. */
	public int amountFor(Settlement resourceType) {
		return costOf(resourceType);
	}

	/** Same as costOf. */
	public int getAmount(Settlement resourceType) {
		return costOf(resourceType);
	}

	/** Same as costOf. */
	public int getCost(Settlement resourceType) {
		return costOf(resourceType);
	}

	/** The inventions needed to build, as getUpgrades. */
	public Invention[] getTechs() {
		return getUpgrades();
	}

	/** Same as getTechs. */
	public Invention[] getInventions() {
		return getUpgrades();
	}

	/** Whether the province has researched all the inventions needed. */
	public boolean isAvailableTo(Province province) {
		return province != null && province.acceptsUpgrades(this.upgrades);
	}

	/** Whether the nation can pay for the piece (the build screen's Build button), as canAfford. */
	public boolean allows(Province province) {
		return canAfford(province);
	}

	/** Same as canBuild. */
	public boolean isAvailableAt(GameState game, Tile tile) {
		return canBuild(game, tile);
	}

	/** Same as canUse. */
	public boolean isAvailableFor(GameState game, Unit unit) {
		return canUse(game, unit);
	}

	/** Same as canUse: the unit can take the host on. */
	public boolean canCarry(GameState game, Unit unit) {
		return canUse(game, unit);
	}

	/** The building type the part needs; same as getTerrain. */
	public com.elrefen.app.climate.Province getProvince() {
		return getTerrain();
	}

	// --- names the commands read the schema's engagement under: what an order creating the piece
	// costs (the serializer writes none of them) ---

	// the city level an order creating the piece needs (0: none); no module key sets it
	int requiredForce;

	// how much an attack lowers the level of the city it sets out from; no module key sets it
	int defenseReduction;

	/** Whether the nation can pay for the piece an order turns a unit into, as canAfford. */
	public boolean contains(Province province) {
		return canAfford(province);
	}

	/** The nation pays for the piece an order turns a unit into, as pay. */
	public void add(Province province) {
		pay(province);
	}

	/** The nation pays for the piece its order creates, as pay (canReach checks the inventions). */
	public void reset(Province province) {
		pay(province);
	}

	/** Whether the nation can pay for the piece its order creates, as canAfford. */
	public boolean isAllowed(Province province) {
		return canAfford(province);
	}

	/** Same as isAvailableFor. */
	public boolean canReach(GameState game, Unit unit) {
		return isAvailableFor(game, unit);
	}

	/** Same as isAvailableAt. */
	public boolean canReach(GameState game, Tile tile) {
		return isAvailableAt(game, tile);
	}

	/** The city level an order creating the piece needs; 0 for none. */
	public int getRequiredForce() {
		return requiredForce;
	}

	public int getDefenseReduction() {
		return defenseReduction;
	}

	/** The inventions the schema needs, as getUpgrades. */
	public Invention[] getRequirement() {
		return getUpgrades();
	}

	/** The kind of nature the schema goes with, as getTerrain. */
	public com.elrefen.app.climate.Province getTileType() {
		return getTerrain();
	}

	/** Whether the schema needs a mature town ("needsMature"). */
	public boolean isAdvanced() {
		return needsMature;
	}

	/** Whether the generator takes load now, as getActive. */
	public boolean canLoad() {
		return getActive();
	}

	/** The level the unit on the tile needs for this, as getRequiredForce. */
	public int getRequiredLevel() {
		return getRequiredForce();
	}

	/** Whether the nation's stock pays all the costs, as canAfford. */
	public boolean isAffordable(Province treasury) {
		return canAfford(treasury);
	}

	/** The nature (building type) the position must be built next to, as getTerrain; null for none. */
	public com.elrefen.app.climate.Province getCapital() {
		return getTerrain();
	}
}
