package com.elrefen.app.formation;

import com.elrefen.app.component.Army;
import com.elrefen.app.component.Armament;
import com.elrefen.app.component.CivComponent;
import com.elrefen.app.component.ComponentOutput;
import com.elrefen.app.component.ComponentPosition;
import com.elrefen.app.component.DetectionInfo;
import com.elrefen.app.component.Hosting;
import com.elrefen.app.component.Movement;
import com.elrefen.app.component.MovementComponent;
import com.elrefen.app.component.Order;
import com.elrefen.app.component.Placement;
import com.elrefen.app.component.ResourceComponent;
import com.elrefen.app.component.TownState;
import com.elrefen.app.component.UnitComponent;
import com.elrefen.app.component.UnitOwnership;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * A unit with its key, its position and the components created from it.
 */
public final class Unit implements Ref {
	
	/**
	 * Shared codec. The key is written as the entry, and the components are written as the
	 * optional part.
	 */
	public static final OptionalKeyValueCodec serializer = new UnitSerializer();

	//--------------------------------------------------------------------------
	// components >
	//--------------------------------------------------------------------------

	// data 
	UnsignedInt key;
	
	// the position the components are created from
	ComputerPosition position;

    // components
	Placement movement;
	UnitOwnership battle;
	Order supply;
	Army repair;
	ResourceComponent transport;
	Movement garrison;
	TownState upgrade;
	UnitComponent cargo;
	
	//--------------------------------------------------------------------------
	// component interface >
	//--------------------------------------------------------------------------

	public static Unit create(UnsignedInt key, ComputerPosition position) {
		Unit unit = new Unit(); 
		unit.key = key;
		unit.setPosition(position);
		return unit;
	}	
	
	@Override
	public UnsignedInt getTarget() {
		return key;
	}
	
	//--- base component interface ---
	
	/** The position the unit was created from; same as getPosition. */
	public ComputerPosition getSchema() {
		return getPosition();
	}

	/** Whether another unit carries this one; same as getMovement().isHosted(). */
	public boolean isHosted() {
		return getMovement().isHosted();
	}

	public ComputerPosition getPosition() {
		return position;
	}

	/**
	 * Creates one component for each component the position has, and binds it to this unit. A
	 * component the position lacks keeps any value it had before, so calling this a second time
	 * can leave stale components behind.
	 */
	public void setPosition(ComputerPosition position) {
		this.position = position;
		// create a component for each component of the position
		if (position.hasMovement()) {
			movement = Placement.create(position);
			movement.setUnit(this);
		}
		if (position.hasBattle()) {
			battle = UnitOwnership.create(position);
			battle.setUnit(this);
		}
		if (position.hasSupply()) {
			supply = Order.create(position);
			supply.setUnit(this);
		}
		if (position.hasRepair()) {
			repair = Army.create(position);
			repair.setUnit(this);
		}
		if (position.hasTransport()) {
			transport = ResourceComponent.create(position);
			transport.setUnit(this);
		}
		if (position.hasGarrison()) {
			garrison = Movement.create(position);
			garrison.setUnit(this);
		}
		if (position.hasUpgrade()) {
			upgrade = TownState.create(position);
			upgrade.setUnit(this);
		}
		if (position.hasCargo()) {
			cargo = UnitComponent.create(position);
			cargo.setUnit(this);
		}
	}	
	
	// --- movement component interface ---
		
	public Placement getMovement() { 
		return movement;
	}
		
	// --- battle component interface ---

	public boolean hasBattle() {
		return battle != null;
	}
	
	public UnitOwnership getBattle() {
		return battle;
	}
		
	// --- supply component ---

	public boolean hasSupply() {
		return supply != null;
	}
	
	public Order getSupply() {
		return supply;
	}
		
	// --- repair component interface ---

	public boolean hasRepair() {
		return repair != null;
	}
	
	public Army getRepair() {
		return repair;
	}

	// --- transported component interface ---

	public boolean hasTransport() {
		return transport != null;
	}
	
	public ResourceComponent getTransport() {
		return transport;
	}

	// --- garrison component interface ---

	public boolean hasGarrison() {
		return garrison != null;
	}
	
	public Movement getGarrison() {
		return garrison;
	}

	// --- upgrade component interface ---

	public boolean hasUpgrade() {
		return upgrade != null;
	}
	
	public TownState getUpgrade() {
		return upgrade;
	}

	// --- cargo component interface ---

	public boolean hasCargo() {
		return cargo != null;
	}
	
	public UnitComponent getCargo() {
		return cargo;
	}
	
	//--- component data ---

	public ComponentPosition getMovementData() {
		return position.getMovement();
	}

	public boolean hasBattleData() {
		return battle != null;
	}
	
	public DetectionInfo getBattleData() {
		return battle.getDetection();
	}

	public boolean hasSupplyData() {
		return supply != null;
	}
	
	public MovementComponent getSupplyData() {
		return supply.getMovementComponent();
	}

	
	/**
	 * Throws if no repair component is present. Use hasRepair first.
	 */
	public Armament getRepairData() {
		return repair.getProfile();
	}

	public boolean hasGarrisonData() {
		return garrison != null;
	}
	
	public Hosting getGarrisonData() {
		return garrison.getHosting();
	}

	/**
	 * Throws if no upgrade component is present. Use hasUpgrade first.
	 */
	public CivComponent getUpgradeData() {
		return upgrade.getData();
	}

	/**
	 * Throws if no cargo component is present. Use hasCargo first.
	 */
	public ComponentOutput getCargoData() {
		return cargo.getComponent();
	}
	
	//--- names the game's rules read the components under ---

	/** The unit's type, its position; same as getPosition. */
	public ComputerPosition getType() {
		return getPosition();
	}

	/** Same as getSupply. */
	public Order getOrders() {
		return getSupply();
	}

	/** Same as getBattle. */
	public UnitOwnership getOwnership() {
		return getBattle();
	}

	/** Same as getRepair. */
	public Army getArmy() {
		return getRepair();
	}

	/** The tile the unit stands on, from its movement component. */
	public com.elrefen.app.map.Tile getTile() {
		return getMovement().getTile();
	}

	/** Where the unit stands, from its movement component. */
	public com.elrefen.app.climate.HexPosition getLocation() {
		return getMovement().getLocation();
	}

	/** True if the battle component has an owner. */
	public boolean hasOwner() {
		return hasBattle() && getBattle().hasOwner();
	}

	/** The owner from the battle component, or null. */
	public com.elrefen.app.diplomacy.Province getOwner() {
		return hasBattle() ? getBattle().getOwner() : null;
	}

	//--- names the map editor places and fills units under ---

	/** True if the unit can be owned, that is has a battle component; same as hasBattle. */
	public boolean isOwnable() {
		return hasBattle();
	}

	/** True if the unit is a settlement with residents; same as hasUpgrade. */
	public boolean hasStock() {
		return hasUpgrade();
	}

	/** The settlement state with its residents; same as getUpgrade. */
	public TownState getStock() {
		return getUpgrade();
	}

	/** The schema the unit was built from; same as getPosition. */
	public ComputerPosition getBlueprint() {
		return getPosition();
	}

	/** True if the unit hosts other units; same as hasGarrison. */
	public boolean hasStack() {
		return hasGarrison();
	}

	/** The units the unit hosts; same as getGarrison. */
	public Movement getStack() {
		return getGarrison();
	}

	//--- unit properties ---
	
	public String formatFor(LocaleSettings locale) {
		return hasUpgrade() ? getUpgrade().formatFor(locale) : getPosition().format(locale);
	}
	
	public String describe() {
		return formatFor(LocaleSettings.getDefault());
	}
	
	//--------------------------------------------------------------------------
	// java interface >
	//--------------------------------------------------------------------------
	
	@Override
	public int hashCode() {
		// Identity is the key alone, so units with equal keys are equal whatever their components
		// are. The key must not be null.
		return key.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		return object != null && object instanceof Unit ? key.equals(((Unit) object).key) : false;
	}
	
	@Override
	public String toString() {
		// Throws if the movement component is missing.
		return describe() + "@" + (movement.getTerrain() != null ? movement.getTerrain().toString() : "null");
	}
	

	/** Same as hasBattle, as getOwnership is getBattle. */
	public boolean hasOwnership() {
		return hasBattle();
	}

	/** Same as hasSupply, as getOrders is getSupply. */
	public boolean hasOrders() {
		return hasSupply();
	}

	//--- names the combat component (component.Army), the AI and the panels read the unit under ---

	/** The units this one hosts, as getGarrison. */
	public Movement getGroup() {
		return getGarrison();
	}

	/** Same as hasGarrison. */
	public boolean hasGroup() {
		return hasGarrison();
	}

	/** The schema the unit was built from, as getPosition. */
	public ComputerPosition getProfile() {
		return getPosition();
	}

	/** The settlement state, as getUpgrade. */
	public TownState getSettlement() {
		return getUpgrade();
	}

	/** Whether the unit is a settlement, as hasUpgrade. */
	public boolean isSettlement() {
		return hasUpgrade();
	}

	/** The tile the unit stands on, as getTile. */
	public com.elrefen.app.map.Tile getTileInfo() {
		return getTile();
	}

	// names the board renderer (map.render.BattleMotion) reads the unit's parts under

	/** Whether the unit fights (has the combat part); same as hasRepair. */
	public boolean isArmy() {
		return hasRepair();
	}

	/** Whether the unit takes orders (has the supply part); same as hasSupply. */
	public boolean hasCommand() {
		return hasSupply();
	}

	/** The unit's orders and movement points; same as getSupply. */
	public Order getCommand() {
		return getSupply();
	}

	// names the commands (com.elrefen.app.command) and the AI read the unit's parts under

	/** The supply part of the schema; same as getSupplyData. */
	public MovementComponent getSpec() {
		return getSupplyData();
	}

	/**
	 * The unit's kind: the placement part of the schema, with the unit's altitude, which prints as
	 * the schema's name; same as getMovementData.
	 */
	public ComponentPosition getKind() {
		return getMovementData();
	}

	/** Same as getMovement. */
	public Placement getPlacement() {
		return getMovement();
	}

	/** Same as hasCargo. */
	public boolean hasTransit() {
		return hasCargo();
	}

	/** Same as getCargo. */
	public UnitComponent getTransit() {
		return getCargo();
	}

	/** Whether the unit has a morale: it has the supply part, which holds it; same as hasSupply. */
	public boolean hasMorale() {
		return hasSupply();
	}

	/** The supply part, which holds the morale; same as getSupply. */
	public Order getMorale() {
		return getSupply();
	}

	/** The combat part, which the offense order (CancelBuild) equips; same as hasRepair. */
	public boolean hasConstruction() {
		return hasRepair();
	}

	/**
	 * Same as getRepair: the offense order (CancelBuild) reads the combat part as the unit's
	 * "construction"; cancelling it pays for offense and marking it dirty takes offense up.
	 */
	public Army getConstruction() {
		return getRepair();
	}

	/** The nation the unit stands for, as getOwner. */
	public com.elrefen.app.diplomacy.Province resolve(com.elrefen.app.campaign.GameState state) {
		return getOwner();
	}

	/** Same as getMovement: its placeAt puts the unit on a tile. */
	public Placement getAction() {
		return getMovement();
	}

	/** The supply part of the schema, whose upkeep is the unit's maintenance; same as getSupplyData. */
	public MovementComponent getMaintenance() {
		return getSupplyData();
	}

	/** Same as hasGarrison. */
	public boolean hasFactory() {
		return hasGarrison();
	}

	/** Same as getGarrison. */
	public Movement getFactory() {
		return getGarrison();
	}

	/** Whether the unit yields resources: it has the transport part; same as hasTransport. */
	public boolean isHarvester() {
		return hasTransport();
	}

	/** Whether the unit has not moved yet this turn: it takes orders and has spent no moves. */
	public boolean isFullMovement() {
		return hasSupply() && getSupply().getUsedMoves() == 0;
	}

	/** Whether the unit uses its remaining offense at the end of the turn, as its combat part says. */
	public boolean isAttacking() {
		return hasRepair() && getRepair().isAttacking();
	}

	/** The unit's combat part (strength, profile, moves), as getRepair. */
	public Army getStatus() {
		return getRepair();
	}

	/** Same as getRepair: the health of the unit is its strength. */
	public Army getHealth() {
		return getRepair();
	}

	/** The unit's combat part, whose covers() tells the cells in its range; as getRepair. */
	public Army getRange() {
		return getRepair();
	}

	/** Whether the unit stands on the map for a nation: it has the battle part, as hasBattle. */
	public boolean isDeployed() {
		return hasBattle();
	}

	/** Whether the unit is on its way to the destination of its standing order. */
	public boolean isWaiting() {
		return hasSupply() && getSupply().isMoving();
	}

	/** Whether the unit can still move this turn. */
	public boolean isReady() {
		return hasSupply() && !getSupply().isFinished();
	}

	/** Whether the unit attacks at the end of the turn, as isAttacking. */
	public boolean isHostile() {
		return isAttacking();
	}

	/** The tiles the unit is to move along; none unless set (the model keeps no path). */
	java.util.List path;

	public boolean hasPath() {
		return path != null;
	}

	public java.util.List getPath() {
		return path;
	}

	/** Whether the unit hosts a troop; same as hasGarrison. */
	public boolean hasTroop() {
		return hasGarrison();
	}

	/** The troop the unit hosts; same as getGarrison. */
	public Movement getTroop() {
		return getGarrison();
	}

	/** The transport part of the unit's schema. */
	public com.elrefen.app.component.GeneratorComponent getTransportType() {
		return getPosition().getTransport();
	}

	// names the income views (com.elrefen.app.diplomacy) read a host unit under

	/** The nation the unit stands for, as getOwner. */
	public com.elrefen.app.diplomacy.Province getProvince() {
		return getOwner();
	}

	/** Whether the unit stands for the given nation. */
	public boolean isAt(com.elrefen.app.diplomacy.Province province) {
		return hasBattle() && getBattle().isAt(province);
	}

	// names the overview map (map.render.MapPainter) reads the unit under

	/** Same as isArmy. */
	public boolean isMilitary() {
		return isArmy();
	}

	/** Whether the unit is a building (a settlement), as hasUpgrade. */
	public boolean isBuilding() {
		return hasUpgrade();
	}

	/** Whether the unit can be held by a nation, as hasBattle. */
	public boolean hasController() {
		return hasBattle();
	}

	/** The part that holds the unit's nation, as getBattle. */
	public UnitOwnership getController() {
		return getBattle();
	}

	/** Whether the unit carries other units, as hasGarrison. */
	public boolean isTransport() {
		return hasGarrison();
	}

	/** The settlement's residents and their mood, as getUpgrade. */
	public TownState getPopulation() {
		return getUpgrade();
	}

	/** Whether the unit has the schema it was created from, as getPosition() != null. */
	public boolean hasPosition() {
		return position != null;
	}

	/** The tile the unit stands on, whose share and total weigh a settlement's yield; as getTile. */
	public com.elrefen.app.map.Tile getTerritory() {
		return getTile();
	}

	/** The unit itself (the piece a stats lookup found). */
	public Unit getUnit() {
		return this;
	}
}
