package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.KeyValueCodec;

/**
 * Placement of a unit: either directly on a tile or inside the garrison of a hosting unit.
 */
public final class Placement extends UnitAttachment
{
	/**
	 * Shared codec, so the saved tile and host of a placement can be restored against a GameState.
	 */
	public static final KeyValueCodec serializer=new PlacementSerializer();
	
	// tile the unit is placed on directly
	Tile tile;
	// unit whose garrison holds this unit
	Unit host;
	
	Placement() {}

	/**
	 * The passed position is not stored. A new placement starts unplaced, with neither tile nor
	 * host set.
	 */
	public static Placement create(ComputerPosition host) {
		Placement entry=new Placement();
		{
			entry.tile=null;
			entry.host=null;
		}
		return entry;
	}

	public HexPosition getPosition() {
		return getTerrain(); 
	}

	/**
	 * A hosted unit counts as placed too, because getTile then follows the host's tile.
	 */
	public boolean isPlaced() {
		return isOnTile();
	}

	/**
	 * The host takes precedence over the own tile, so a garrisoned unit reports where its host
	 * stands. The result is null when the unit is neither on a tile nor hosted.
	 */
	public HexPosition getTerrain() {
		if (host!=null)
			return host.getMovement().getTerrain();
		else if (tile!=null)
			return tile.getPosition();
		else
			return null;
	}

	/** Same as getTerrain: where the unit stands. */
	public HexPosition getLocation() {
		return getTerrain();
	}

	public boolean isOnTile() {
		return getTile()!=null;
	}

	/**
	 * Checks entry for the tile the unit currently occupies.
	 */
	boolean canEnter(GameState state)
	{
		return canEnterTile(state, getUnit().getMovement().getTile());
	}
	
	/**
	 * Checks run in order and the first match decides. Unrestricted rules or an active supply come
	 * first, then unowned tiles, uncommitted units, own territory and war. Only after that can the
	 * rule set's block or entry flags refuse entry.
	 */
	boolean canEnterTile(GameState state, Tile tile)
	{
		Unit unit=getUnit();
		
		if (state.getRuleSet().isUnrestricted() || 
				(unit.hasSupply() && unit.getSupplyData().isActive()))
			return true;
		
		// if the hexagon is not owned, its open territory: free access
		if (!tile.hasOwner())
			return true;

		// units not committed to a province are not restricted
		if (!unit.hasBattle() || !unit.getBattle().isCommitted())
			return true;
		
		// own territory
		if (tile.isOwnedBy(unit.getBattle().getProvince()))
			return true;
		
		// at war: access is not restricted
		if (tile.getOwner().getDiplomacy().getStatusWith(unit.getBattle().getProvince())==DiplomacyStatus.AT_WAR)
			return true;
		
		if (state.getRuleSet().isBlocked())	// rule set blocks entering foreign territory
			return false;
				
		// The status is taken from the unit's province toward the tile owner. The war check above
		// used the opposite direction.
		DiplomacyStatus status=unit.getBattle().getProvince().getDiplomacy().getStatusWith(tile.getOwner());
		if (unit.getBattle().isAggressive())
		{
			if (status.getAllowsTrade())
				return state.getRuleSet().getTradeEntryAlt();
			else
				return state.getRuleSet().getNoTradeEntryAlt();
		}
		else
		{	
			if (status.getAllowsTrade())
				return state.getRuleSet().getTradeEntryDefault();
			else
				return state.getRuleSet().getNoTradeEntryDefault();
		}
	}

	/**
	 * True if the unit cannot enter its current tile, or, where the rule set allows passage, 
	 * stands in foreign territory of a nation it neither trades with nor is at war with.
	 */
	public boolean canMove(GameState state)
	{
		Unit unit=getUnit();
		if (unit.hasSupply() && unit.getSupplyData().isActive())
			return false;
		
		if (!canEnter(state))
			return true;

		// Without passage rules, or for uncommitted units, being able to enter is enough to stay.
		if (!state.getRuleSet().allowsPassage() || !unit.hasBattle() || !unit.getBattle().isCommitted())
			return false;
		
		// unowned or own territory
		Province owner=unit.getBattle().getProvince();
		Tile occupation=getTile();
		if (occupation==null || !occupation.hasOwner() || occupation.isOccupiedBy(owner))
			return false;

		// trade partners and enemies
		DiplomacyStatus status=owner.getDiplomacy().getStatusWith(occupation.getOwner());
		if (status.getAllowsTrade() || status==DiplomacyStatus.AT_WAR)
			return false;
		
		return true;
	}

	public Tile getTile() {
		if (host!=null)
			return host.getMovement().getTile();
		else
			return tile;
	}

	/** The tile the unit is selected on: the one it stands on, as getTile. */
	public Tile getTarget() {
		return getTile();
	}
	
	public boolean canEnterAt(GameState state, HexPosition at) {
		Tile tile=state.getBoard().getTile(at);
		return canEnterTileDefault(state, tile);
	}
	
	public boolean canEnterAtFlag(GameState state, HexPosition at, boolean canEnterHosts) {
		Tile tile=state.getBoard().getTile(at);
		return canEnterTileFlag(state, tile, canEnterHosts);
	}
	
	public boolean canEnterTileDefault(GameState state, Tile tile) {
		return canEnterTileFlag(state, tile, false);
	}

	public boolean canEnterTileFlag(GameState state, Tile tile, boolean canEnterHosts)
	{
		// Either a host on the tile accepts the unit, or the unit may take a free slot or share
		// one.
		return checkEnterTile(state, tile, canEnterHosts, false) ||
				checkMoveTile(state, tile, canEnterHosts, false);  
	}

	public boolean canReachTile(GameState state, Tile tile) {
		return checkEnterTile(state, tile, false, true) ||
				checkMoveTile(state, tile, false, true);  
	}

	/**
	 * The enter flag is never set, so reaching the end always returns false.
	 */
	private boolean checkEnterTile(GameState state, Tile tile, boolean canEnterHosts, boolean validate)
	{
		boolean enter=false;
		// when validating, units below and above must accept this unit into their garrison
		if (validate)
		{	
			Unit under=tile.getUnitFor(Elevation.UNDER);
			if (under!=null && (!under.hasGarrison() || !under.getGarrison().canAddUnit(state, getUnit())))
				return false;
	
			Unit upper=tile.getUnitFor(Elevation.UPPER);
			if (upper!=null && (!upper.hasGarrison() || !upper.getGarrison().canAddUnit(state, getUnit())))
				return false;
		}
		
		// Elevations are walked from the last to the first, so higher hosts are preferred. Units
		// inside each host's garrison are tried as hosts one level deep.
		for (int i=Elevation.all().length-1; i>=0; i--)
		{
			Unit host=tile.getUnitFor(Elevation.all()[i]);
			if (host!=null)
			{
				if (canEnterHost(state, host, canEnterHosts))
					return true;
				
				// otherwise try the units garrisoned inside the host
				if (host.hasGarrison())
					for (int j=0; j<host.getGarrison().getUnitCount(); j++)
					{
						Unit upping=host.getGarrison().getUnit(j);
						if (canEnterHost(state, upping, canEnterHosts))
							return true;
					}	
			}
		}
		
		return enter;
	}
	
	private boolean checkMoveTile(GameState state, Tile to, boolean canEnterHosts, boolean validate)
	{
		Unit unit=getUnit();
		// The unit already sits in its own altitude slot on this tile, so no further checks are
		// needed.
		if (to.getUnitFor(getUnit().getMovementData().getAltitude())==unit) // already placed here
			return true;

		if (!getUnit().getMovementData().canStackOnTileCheck(state, to))
			return false;
		
		// When validating, every elevation slot is checked. Otherwise only the slot at the unit's
		// own altitude is.
		int count=(validate) ? Elevation.all().length : 1; 
		for (int i=0; i<count; i++)
		{
			Unit other=(validate) ? 
					to.getUnitFor(Elevation.all()[i]) : to.getUnitFor(getUnit().getMovementData().getAltitude());
					
			if (other==null)
			{	// free slot: the tile itself must be enterable, else only supplied units on a tile may go 
				// there, and only if their current tile may not be entered
				if (!canEnterTile(state, to))
				{
					// A blocked tile is reachable only by a supplied unit that is on a tile and
					// whose current tile cannot be entered either.
					if (!unit.hasSupply() || !unit.getMovement().isOnTile())
						return false;
					
					else if (canEnter(state))
						return false;
				}
			}
			else
			{	// no sharing with units of the same province
				if (unit.hasBattle() && other.hasBattle() && (unit.getBattle().getProvince()==other.getBattle().getProvince()))
					return false;
				
				// Sharing needs the other unit to be at BASE, at a different altitude, with a
				// garrison, no battle data and room for more than one occupant. Failing any of
				// these, only a repairing host that is not hostile may be shared, and only when
				// canEnterHosts is set.
				if (unit.getMovementData().getAltitude()==other.getMovementData().getAltitude() || 
						other.getMovementData().getAltitude()!=Elevation.BASE || !other.hasGarrisonData() ||
						other.hasBattleData() || other.getGarrison().isSingleOccupant())
				{
					if (!canEnterHosts)
						return false;

					if (!other.hasRepair() || (other.hasBattle() && other.getBattle().getStance().isHostile()))
						return false;
				}
			}
		}
		
		return true;
	}
	
	public void placeAt(GameState state, int x, int y) {
		Tile tile=state.getBoard().getTile(x, y);
		placeOnTile(state, tile);
	}

	/**
	 * Places the unit, the same as placeOnTile.
	 */
	public void placeAt(GameState state, HexPosition at) {
		Tile tile=state.getBoard().getTile(at);
		placeOnTile(state, tile);
	}

	public void placeOnTile(GameState state, Tile tile)
	{
		// This uses the same host search order as checkEnterTile. It falls back to the tile, which
		// throws if the slot cannot be taken.
		for (int i=Elevation.all().length-1; i>=0; i--)
		{
			Unit host=tile.getUnitFor(Elevation.all()[i]);
			if (host!=null)
			{
				if (canEnterHost(state, host, false))
				{
					attachToHost(state, host);
					return;
				}	
				
				if (host.hasGarrison())
					for (int j=0; j<host.getGarrison().getUnitCount(); j++)
					{
						Unit upping=host.getGarrison().getUnit(j);
						if (canEnterHost(state, upping, false))
						{
							attachToHost(state, upping);
							return;
						}	
					}
			}
		}
		
		// no host accepts the unit: place it on the tile directly
		attachToTile(state, tile);
	}

	private void attachToTile(GameState state, Tile tile)
	{
		if (!checkMoveTile(state, tile, false, false))
			throw new RuntimeException("Cannot place "+getUnit().getPosition().toString()+" on tile "+tile+".");
		
		// The unit is detached from its old tile or host before it is attached, so it never
		// occupies two places.
		detach();
		
		this.tile=tile;
		this.tile.setUnitFor(getUnit().getMovementData().getAltitude(), getUnit());
	}

	public boolean isHosted() {
		return host!=null;
	}

	public Unit getHost() {
		return host;
	}

	/**
	 * Only hosted units are checked. The search looks for another garrison on the same tile that
	 * holds this unit's position.
	 */
	public boolean hasStackedUnit()
	{
		if (host==null)
			return false;

		Tile tile=getTile();
		
		for (int i=Elevation.all().length-1; i>=0; i--)
		{	
			Unit targetUnit=tile.getUnitFor(Elevation.all()[i]);
			if (hasStackedDescendant(targetUnit))
				return true;
		}
		
		return false;
	}

		private boolean hasStackedDescendant(Unit parent)
		{
			if (parent==null || parent==getUnit() || !parent.hasGarrison())
				return false;

			// Its own direct host is skipped. The recursion into nested garrisons stops at this
			// unit itself.
			if (parent!=host && parent.getGarrison().getHosting().isHostedBy(getUnit().getPosition()))
				return true;
			
			for (int i=0; i<parent.getGarrison().getUnitCount(); i++)
			{
				Unit descendant=parent.getGarrison().getUnit(i);
				if (hasStackedDescendant(descendant))
					return true;
			}
			
			return false;
		}

	public boolean canEnterHost(GameState state, Unit host, boolean canReachHost)
	{
		return host!=null && host.hasGarrison() && 
				host.getGarrison().canAddUnitWith(state, getUnit(), canReachHost);
	}

	public void attachToHost(GameState state, Unit host)
	{
		if (!canEnterHost(state, host, false))
			throw new RuntimeException("Cannot put into host: "+getUnit()+" => "+host+".");
		
		detach();
		
		this.host=host;
		host.getGarrison().addUnit(state, getUnit());
	}

	/**
	 * Host and tile are exclusive. Only the one that is set is cleared, and the host is checked
	 * first.
	 */
	public void detach()
	{
		if (host!=null)
		{
			host.getGarrison().removeUnit(getUnit());
			host=null;
		}
		else if (tile!=null)
		{
			tile.setUnitFor(getUnit().getMovementData().getAltitude(), null);
			tile=null;
		}
	}

	@Override
	public String toString()
	{
		// Without a host, getTerrain may return null for an unplaced unit, which is then shown as
		// null.
		return (host!=null) ? 
					host.getPosition().getName()+"("+host.toString()+")" :
					String.valueOf(getTerrain());
	}

	// --- names the commands (com.elrefen.app.command) move the unit under ---

	/** Same as canReachTile. */
	public boolean isReachable(GameState state, Tile tile) {
		return canReachTile(state, tile);
	}

	/** Whether the unit may enter the tile, as canEnterTileDefault. */
	public boolean canEnter(GameState state, Tile tile) {
		return canEnterTileDefault(state, tile);
	}

	/** Whether the unit may end its move on the tile, as canEnterTileDefault. */
	public boolean canEndOn(GameState state, Tile tile) {
		return canEnterTileDefault(state, tile);
	}

	/** Places the unit at the position, as placeAt. */
	public void setLocation(GameState state, HexPosition at) {
		placeAt(state, at);
	}

	/** Whether the unit is carried by another, as isHosted. */
	public boolean isAttached() {
		return isHosted();
	}

	/** The unit carrying this one, as getHost. */
	public Unit getAttachedUnit() {
		return getHost();
	}

	/** Whether the unit is bound to another (carried by it), as isHosted. */
	public boolean isEngaged() {
		return isHosted();
	}

	/**
	 * The unit this one moves with: its host when carried (callers that read the host check
	 * isEngaged or hasDestination first), else the unit itself; MapPanel.focusTile centres on
	 * where that unit is heading.
	 */
	public Unit getDestination() {
		return isHosted() ? getHost() : getUnit();
	}

	/** The ground a unit without a battle holds: the tile it stands on, as getTile. */
	public Tile getZone() {
		return getTile();
	}

	// names the world preparation re-places units under

	/** Whether the unit is carried by a host; same as isHosted. */
	public boolean isLinked() {
		return isHosted();
	}

	/** The tile the unit stands on, or its host stands on; same as getTile. */
	public Tile getPlacement() {
		return getTile();
	}

	/** Takes the unit off its tile or host; same as detach. */
	public void clearPlacement() {
		detach();
	}

	/** Same as canEnterTileDefault. */
	public boolean canPlace(GameState state, Tile tile) {
		return canEnterTileDefault(state, tile);
	}

	/** Same as placeOnTile. */
	public void place(GameState state, Tile tile) {
		placeOnTile(state, tile);
	}

	/** The tile a settlement without a name of its own is named after, as getTile. */
	public Tile getNameKey() {
		return getTile();
	}

	/** Where the unit may be placed (its altitude and water or land); the unit's movement data. */
	public ComponentPosition getMode() {
		return getUnit().getMovementData();
	}

	// names the combat component (Army) reads the placement under: the supplying unit is the host

	/** Same as isHosted. */
	public boolean hasSupply() {
		return isHosted();
	}

	/** Same as getHost. */
	public Unit getSupply() {
		return getHost();
	}

	// --- names the commands (com.elrefen.app.command) and the AI read the placement under ---

	/** Whether the unit stands on a tile, as isOnTile. */
	public boolean isActive() {
		return isOnTile();
	}

	/** Whether a foe threatens the unit where it stands: it is blockaded. */
	public boolean isBlockedBy(GameState state) {
		return getUnit().hasBattle() && getPosition() != null && getUnit().getBattle().isThreatened(state, getPosition());
	}

	/** The tile the unit stands on, as getTile. */
	public Tile getOrigin() {
		return getTile();
	}

	/** The tile the unit stands on, whose strength fortifies it; as getTile. */
	public Tile getFortification() {
		return getTile();
	}

	/** Puts the unit on the cell, as placeAt. */
	public void apply(GameState state, int x, int y) {
		placeAt(state, x, y);
	}

	/**
	 * Fights the target: each side loses the damage the other's combat part does on its tile,
	 * then the battle's outcome is recorded as command.unit.Movement.resolveBattle does.
	 */
	public void attack(GameState state, Unit target) {
		Unit unit = getUnit();
		int attackerStrength = unit.getRepair().getStrength();
		int defenderStrength = target.getRepair().getStrength();
		int defenderHealth = Math.max(0, defenderStrength - unit.getRepair().computeDamage(state, true, target, target.getMovement().getTile(), attackerStrength));
		int attackerHealth = Math.max(0, attackerStrength - target.getRepair().computeDamage(state, false, unit, getTile(), defenderStrength));
		unit.getRepair().setStrength(attackerHealth);
		target.getRepair().setStrength(defenderHealth);
		com.elrefen.app.command.unit.Movement.resolveBattle(state, unit, attackerHealth, target, defenderHealth);
	}

	/**
	 * Whether the unit may go on from the tile on its way: it may enter the tile, as a move along
	 * a path (command.unit.Movement.moveTo) requires of each tile before the last; as canEnter.
	 */
	public boolean canLeave(GameState state, Tile tile) {
		return canEnter(state, tile);
	}

	/** Whether the unit could get to the tile at the position, as canReachTile. */
	public boolean canReach(GameState state, HexPosition at) {
		return canReachTile(state, state.getBoard().getTile(at));
	}

	/** The unit carrying this one, as getHost. */
	public Unit getCarrier() {
		return getHost();
	}

	/** Whether another unit carries this one, as isHosted. */
	public boolean isAboard() {
		return isHosted();
	}

	/** The placement part of the schema, as getMode. */
	public ComponentPosition getLimits() {
		return getMode();
	}

	/** The unit's orders (its supply part). */
	public Order getOrder() {
		return getUnit().getSupply();
	}

	/** The unit's orders, whose destination is its path; as getOrder. */
	public Order getPath() {
		return getOrder();
	}

	/** Whether the unit has no movement points left. */
	public boolean isBlocked() {
		return getUnit().hasSupply() && getUnit().getSupply().isBlocked();
	}

	/** Whether the unit is on its way to a destination. */
	public boolean isMoving() {
		return getUnit().hasSupply() && getUnit().getSupply().isMoving();
	}

	/** Whether the unit is not on its way anywhere. */
	public boolean isStationary() {
		return !isMoving();
	}

	/** Whether the unit has moved this turn. */
	public boolean hasMoved() {
		return getUnit().hasSupply() && getUnit().getSupply().hasMoved();
	}

	/** Puts the unit on the tile, as placeOnTile. */
	public void moveTo(GameState state, Tile tile) {
		placeOnTile(state, tile);
	}

	/** Whether the unit has a standing order. */
	public boolean hasStance() {
		return getUnit().hasSupply() && getUnit().getSupply().hasStatus();
	}

	/** The standing order, as getOrder().getMode(). */
	public com.elrefen.app.economy.structures.ArmyOrder getStance() {
		return getUnit().getSupply().getMode();
	}

	// names the income views (com.elrefen.app.diplomacy) read the placement under

	/** Whether the unit is carried by a host, whose nation it then counts for; same as isHosted. */
	public boolean hasDestination() {
		return isHosted();
	}

	/** The nation owning the tile the unit stands on, or null. */
	public Province getProvince() {
		Tile at=getTile();
		return (at!=null) ? at.getOwner() : null;
	}

	/** Whether the unit is carried by a host, as isHosted. */
	public boolean isFixed() {
		return isHosted();
	}

	/** The unit's orders, whose isPassive tells whether it has none. */
	public Order getRoute() {
		return getUnit().getSupply();
	}

	/** The unit carrying this one, as getHost. */
	public Unit getAttachedTo() {
		return getHost();
	}

	/** Whether the unit stands on the nation's territory. */
	public boolean isAt(Province province) {
		return province!=null && province.equals(getProvince());
	}

	/** Whether an enemy unit stands next to the unit, so it may not restore its strength. */
	public boolean isValidTarget(GameState state) {
		HexPosition at = getPosition();
		return at != null && getUnit().hasBattle() && getUnit().getBattle().isThreatened(state, at);
	}

	// --- names the hosting and ownership components read the placement under ---

	/** Whether the unit carries other units (it has a garrison). */
	public boolean isCarrier() {
		return getUnit().hasGarrison();
	}

	/** Whether the unit can get to the tile, as canReachTile. */
	public boolean calcCost(GameState state, Tile tile) {
		return canReachTile(state, tile);
	}

	/** Whether the unit's moves are limited, as its movement data says. */
	public boolean hasLimit() {
		return getUnit().getSupplyData().hasLimit();
	}

	/** Whether the unit has spent more moves this turn than its movement limit. */
	public boolean exceedsLimit(GameState state) {
		return getUnit().getSupply().getUsedMoves() > getUnit().getSupplyData().getLimit();
	}

	/** The tile the unit stands on, whose hasFeature tells whether a building shelters the unit there; as getTile. */
	public Tile getArea() {
		return getTile();
	}

	/** Whether the unit has movement points left this turn. */
	public boolean isMobile() {
		return getUnit().hasSupply() && getUnit().getSupply().getMovesLeft() > 0;
	}

	/** The placement itself, whose target is the tile the unit stands on. */
	public Placement getState() {
		return this;
	}

	/** The tile the unit stands on, whose allows tells what the unit may build there; as getTile. */
	public Tile getRule() {
		return getTile();
	}

	/** The tile the unit stands on, whose weather picks the settlement's art; as getTile. */
	public Tile getMap() {
		return getTile();
	}
}
