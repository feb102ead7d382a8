package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.economy.structures.NamedRef;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.format.quantity.DecimalFormatter;

/**
 * Combat component of a unit: current strength plus the defend, attack and fortify flags, which
 * are the whole of the state ArmySerializer writes and reads; everything else is derived from the
 * unit's profile.
 */
public final class Army extends UnitAttachment {
	
	/** Serializer. */
	public static final KeyValueCodec serializer = new ArmySerializer();
	
	int strength;
	boolean defending;
	boolean attacking;
	boolean fortified;

	private String cachedLabel;
	/**
	 * The negative start value can never equal a total strength built from clamped, non-negative
	 * strengths, so the first getLabel call always builds the label.
	 */
	private int cachedPower = -1330;

	Army() {
	}

	public static Army create(ComputerPosition profile) {
		Army army = new Army();
		// Runs while defending is still false, so it never reaches the profile lookup or the
		// exception.
		army.setDefending(false);
		// A new army starts at the full strength of its profile.
		army.strength = profile.getArmament().getMaxStrength();
		army.defending = false;
		army.attacking = false;
		army.fortified = false;

		return army;
	}
	
	public Armament getProfile() {
		return this.getUnit().getProfile().getArmament();
	}
	
	public boolean canAttackFrom(Tile terrain) {
		return findBestTarget(terrain) != null;
	}
	
	/**
	 * Layers are tried in Layer.all() order and a grouped unit is replaced by its group leader
	 * before the check, so the result is null or a valid target.
	 */
	public Unit findBestTarget(Tile terrain) {
		// the first layer with a valid target wins
		for (int i = 0; i < Elevation.all().length; i++) {
			Unit unit = terrain.getUnitFor(Elevation.all()[i]);
			if (unit != null && unit.hasGroup()) {
				unit = unit.getGroup().getLeader();
			}
			
			if (isValidTarget(unit)) {
				return unit;
			}
		}
	
		return null;
	}
	
	/**
	 * With a commanding supply only a size of 1 passes; otherwise the size may not exceed the
	 * profile size. An invalid target always gives false.
	 */
	public boolean canMoveTo(Unit unit, int strength) {
		boolean result = true;
		
		if (isValidTarget(unit)) {
			if (this.getUnit().getMovement().hasSupply() && this.getUnit().getMovement().getSupply().hasCommand()) {
				if (strength > 1) {
					result = false;
				}
			} else {
				if (strength > this.getProfile().getSize()) {
					result = false;
				}
			}
			
		} else {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Requires the target to have a repair component and this unit to have both battle and
	 * command. A target outside battle always passes.
	 */
	public boolean isValidTarget(Unit unit) {
		boolean result = false;
		
		if (unit != null && unit.hasRepair() && this.getUnit().hasBattle() && this.getUnit().hasCommand()) {
			if (unit.hasBattle()) {
				// units in battle can only be attacked by other owners
				Province source = this.getUnit().getBattle().getOwner();
				Province target = unit.getBattle().getOwner();
				if (source != target) {
					// An ownerless target in battle passes unless it has a position and its
					// strength is exactly 1.
					if (target == null) {
						if (!unit.hasPosition() || unit.getRepair().getStrength() != 1) {
							result = true;
						}
					} else if (source == null || source.getDiplomacy().getStatus(target) == DiplomacyStatus.AT_WAR) {
						result = true;
					}
				}
				
			} else {
				// units outside of battle can always be attacked
				result = true;
			}
		}
		
		return result;
	}
	
	// --- RAW ---

	public String getStrengthText() {
		return DecimalFormatter.UNSIGNED_1.format(getStrength());
	}
	
	public String getMaxStrengthText() {
		return DecimalFormatter.UNSIGNED_1.format(getMaxStrength());
	}
	
	public int getStrength() {
		return this.strength;
	}
	
	public void setStrength(int strength) {
		// Strength always stays within 0..max; for example a max of 100 turns 130 into 100 and -5
		// into 0.
		this.strength = MathUtil.clamp(strength, 0, getMaxStrength());
	}
	
	/**
	 * Own strength plus the strength of each group member with a repair component, counted only
	 * when the group profile is full.
	 */
	public int getTotalStrength() {
		int result = getStrength();
		
		// members of a full group add their strength
		if (this.getUnit().hasGroup() && getUnit().getGroup().getProfile().isFull()) {
			for (int i = 0; i < getUnit().getGroup().getCount(); i++) {
				Unit supply = getUnit().getGroup().getUnitAt(i);
				if (supply.hasRepair()) {
					result = result + supply.getRepair().getStrength(); 
				}
			}
		}
		
		return result;
	}
	
	/** Total strength as a short label (cached). */
	public String getLabel() {
		// The label is rebuilt only when the total changes, so callers may call this each frame.
		int currentPower = getTotalStrength();
		if (cachedPower != currentPower) {
			cachedPower = currentPower;

			// shown in tens, capped at 99
			currentPower = currentPower / 10;
			if (currentPower > 99) {
				currentPower = 99;
			}
			
			// and render number
			cachedLabel = String.valueOf(currentPower);
		}
		return cachedLabel;
	}
	
	public int getRetreatStrength() {
		// A quarter of max strength, rounded down: max 90 gives 22.
		return (getMaxStrength() * 25) / 100;
	}
	
	public boolean isFull() {
		return getStrength() == getMaxStrength();
	}

	public int getMaxStrength() {
		return getProfile().getMaxStrength();
	}
	
	// --- DEFENSE ---
	
	public boolean canDefend() {
		boolean result = false;
		// Skipped when already defending or the profile has no defense. A cap of 0 or less skips
		// the command check; a cap within the terrain limit needs enough defense count, and a
		// larger one needs an unmounted command.
		if (!defending && this.getProfile().hasDefense() && (getProfile().getDefenseCap() <= 0 || (getProfile().getDefenseCap() <= this.getUnit().getCommand().getTerrain().getDefenseLimit() ? getUnit().getCommand().getDefenseCount() >= getDefenseCap() : !this.getUnit().getCommand().isMounted()))) {
			// blocked position?
			if (getUnit().hasPosition()) {
				Unit unit = getUnit();
				// A blocked, flooded or frozen position ends the check with false.
				if (unit.getPosition().isBlocked() || unit.getPosition().isFlooded() || unit.getPosition().isFrozen()) {
					return result;
				}
			}
			// blocked supply?
			if (getUnit().getMovement().hasSupply() && getUnit().getMovement().getSupply().hasPosition()) {
				Unit supply = getUnit().getMovement().getSupply();
				if (supply.getPosition().isBlocked() || supply.getPosition().isFlooded()) {
					return result;
				}
			}
			// A profile with restore can defend only while it has supply.
			if (!getProfile().hasRestore() || getUnit().getMovement().hasSupply()) {
				// get owner from battle owner in case we have one
				Province owner;
				if (getUnit().hasBattle()) {
					owner = getUnit().getBattle().getOwner();
				} else {
					owner = getUnit().getMovement().getTile().getOwner();
				}
				if (owner != null) {
					Invention limit = getDefenseTechnology();
					if (limit == null) {
						result = true;
					} else {
						// With a defense technology set, the result is the owner's isRestricted
						// answer for it; a null owner always gives false.
						result = owner.isRestricted(limit);
					}
				}
			}
		}		
		return result;
	}
	
	public boolean isDefending() {
		return defending;
	}

	public void setDefending(boolean defending) {
		if (this.defending != defending) {
			// Turning defense on for a profile without defense throws; turning it off is always
			// allowed.
			if (defending && !this.getProfile().hasDefense()) {
				throw new RuntimeException("Setting defense is not possible for " + this.getUnit().getProfile() + ".");
			}
			this.defending = defending;
		}
	}

	public int getDefenseBonus() {
		return this.defending ? getProfile().getDefensePoints() : 0;
	}
	
	public void addEnemy(Province enemy) {
		getProfile().setDefense(enemy);
	}

	public boolean isEnemy(Province enemy) {
		return getProfile().isEnemy(enemy);
	}
	
	public int getUnitStrength(Settlement area) {
		return getProfile().getUnitStrength(area);
	}
	
	public int getDefenseCap() {
		return getProfile().getDefenseCap();
	}
	
	public Invention getDefenseTechnology() {
		return getProfile().getDefenseTechnology();
	}
	
	// --- ATTACK ---
	
	public boolean canOffend() {
		boolean result = false;
		// Same gates as canDefend, but against the offense cap and the attack flag.
		if (!attacking && this.getProfile().hasOffense() && (getProfile().getOffenseCap() <= 0 || (getProfile().getOffenseCap() <= this.getUnit().getCommand().getTerrain().getDefenseLimit() ? getUnit().getCommand().getDefenseCount() >= getAttackStrength() : !this.getUnit().getCommand().isMounted()))) {
			// blocked position?
			if (getUnit().hasPosition()) {
				Unit unit = getUnit();
				if (unit.getPosition().isBlocked() || unit.getPosition().isFlooded() || unit.getPosition().isFrozen()) {
					return result;
				}
			}
			// blocked supply?
			if (getUnit().getMovement().hasSupply() && getUnit().getMovement().getSupply().hasPosition()) {
				Unit supply = getUnit().getMovement().getSupply();
				if (supply.getPosition().isBlocked() || supply.getPosition().isFlooded()) {
					return result;
				}
			}
			if (!getProfile().hasRestore() || getUnit().getMovement().hasSupply()) {
				// get owner from battle owner in case we have one
				Province owner;
				if (getUnit().hasBattle()) {
					owner = getUnit().getBattle().getOwner();
				} else {
					owner = getUnit().getMovement().getTile().getOwner();
				}
				if (owner != null) {
					Invention limit = getOffenseTechnology();
					if (limit == null) {
						result = true;
					} else {
						result = owner.isRestricted(limit);
					}
				}
			}
		}
		return result;
	}
	
	// do use all our remaining offense at end of turn?
	public boolean isAttacking() {
		return attacking;
	}
		
	public void setAttacking(boolean attacking) {
		if (this.attacking != attacking) {
			if (attacking && !this.getProfile().hasOffense()) {
				throw new RuntimeException("Setting offense is not possible for " + this.getUnit().getProfile() + ".");
			}
			this.attacking = attacking;
		}
	}
	
	public int getAttackBonus() {
		return this.attacking ? getProfile().getOffensePoints() : 0;
	}
	
	public void addTarget(Province enemy) {
		getProfile().setOffense(enemy);
	}
	
	public boolean isTarget(Province enemy) {
		return getProfile().isTarget(enemy);
	}
	
	public int getUnitBonus(Settlement area) {
		return getProfile().getAdjustedBonus(area);
	}
	
	public int getAttackStrength() {
		return getProfile().getOffenseCap();
	}
	
	public Invention getOffenseTechnology() {
		return getProfile().getOffenseTechnology();
	}
	
	public boolean canAttack(GameState state) {
		boolean result = false;
		// Needs a profile able to repair and a strength below max; the command check here compares
		// against getMoveBonus.
		if (getProfile().canRepair() && this.strength < getMaxStrength() && (getProfile().getRestoreCap() <= 0 || (getProfile().getRestoreCap() <= this.getUnit().getCommand().getTerrain().getDefenseLimit() ? getUnit().getCommand().getDefenseCount() >= getMoveBonus() : !this.getUnit().getCommand().isMounted()))) {
			// blocked position?
			if (getUnit().hasPosition()) {
				Unit unit = getUnit();
				if (unit.getPosition().isBlocked() || unit.getPosition().isFlooded() || unit.getPosition().isFrozen()) {
					return result;
				}
			}
			// blocked supply?
			if (getUnit().getMovement().hasSupply() && getUnit().getMovement().getSupply().hasPosition()) {
				Unit supply = getUnit().getMovement().getSupply();
				if (supply.getPosition().isBlocked() || supply.getPosition().isFlooded()) {
					return result;
				}
			}
			// True only when the movement reports no valid target for this state.
			if ((!getProfile().hasRestore() || getUnit().getMovement().hasSupply()) && !getUnit().getMovement().isValidTarget(state)) {
				result = true;
			}
		}
		
		return result;
	}
	
	// --- MOVE ---
	
	public int getMoveLimit() {
		// Restore points limited to the missing strength: max 100, strength 90 and 25 points give
		// 10.
		int remainder = getProfile().getRestorePoints();
		if (getMaxStrength() - strength < remainder) {
			remainder = getMaxStrength() - strength;
		}
		
		return remainder;
	}
	
	public void attackNationLimited(Province enemy) {
		// apply limit
		getProfile().applyRestore(enemy, getMoveLimit());
	}
	
	public boolean canAffordRestore(Province enemy) {
		return getProfile().canAffordRestore(enemy, getMoveLimit());
	}
	
	public int getRestoreCost(Settlement area) {
		return getProfile().getRestoreCost(area, getMoveLimit());
	}
	
	public int getMoveBonus() {
		int bonus;
		
		int limit = getMoveLimit();
		int points = getProfile().getRestorePoints();
		// Scales the restore cap by the used share of restore points, e.g. limit 10, cap 40,
		// points 25 give 16. Zero restore points make this divide by zero.
		bonus = (limit * getProfile().getRestoreCap()) / points;

		return bonus;
	}
	
	// --- OTHER ---
	
	public boolean isFortified() {
		return fortified;
	}

	public void setFortified(boolean fortified) {
		this.fortified = fortified;
	}
	
	public int getAverageFortification() {
		int result = getStrength();
		for (int i = 0; i < getProfile().combatBonuses.size(); i++) {
			NamedRef type = (NamedRef) getProfile().combatBonuses.keyAt(i);
			int bonus = getProfile().getBonusFor(type);
			result += bonus;
		}
		// average over own strength and all bonuses
		result = result / (getProfile().combatBonuses.size() + 1);
		
		return result;
	}
	
	public int computeDamage(GameState base, boolean attack, Unit target, Tile terrain, int size) {
		int result = 0;
		if (target.getRepair().isValidTarget(getUnit())) {
			int damageAll = base.getBoard().getRules().getCombatLossTotal();
	
			// compute damage (spread)
			int damageMine;
			// The defending side computes the split; the attacking side takes what the defender
			// leaves of the maximum damage.
			if (!attack) {
				// check whether each side is within range
				boolean scaredVictim = !attack || getUnit().getMovement().getLocation().distanceTo(terrain.getLocation()) <= getProfile().getSize();
				boolean feared = attack || target.getMovement().getLocation().distanceTo(terrain.getLocation()) <= target.getRepair().getProfile().getSize();
				
				damageMine = computeModifiedDamage(attack, terrain, target.getRepair().getProfile().getUnitType(), scaredVictim);
				int damageTarget = target.getRepair().computeModifiedDamage(!attack, terrain, getProfile().getUnitType(), feared);
				int damageNormalize = damageMine + damageTarget;
				if (damageNormalize > 0) {
					// Each side's share follows the other side's power: 30 against 70 with a
					// maximum of 100 gives 70 here. If both powers are 0 the damage is split
					// evenly.
					damageMine = (damageTarget * damageAll) / (damageNormalize);
				} else {
					damageMine = damageAll / 2;
				}
			} else {
				damageMine = damageAll - target.getRepair().computeDamage(base, !attack, getUnit(), terrain, size);						
			}
		
			// and the spread
			if (target.getRepair().canMoveTo(getUnit(), size)) {
				// rel damage
				if (size >= 2) {
					// Larger sizes spread the damage thinner: size 3 gives damage * 100 / 200,
					// half.
					damageMine = (damageMine * 100) / (100 + (size - 1) * 50);
				}
				
				result = damageMine;
			}
		}
		
		return result;
	}
	
	private int computeModifiedDamage(boolean attack, Tile terrain, NamedRef unitOwner, boolean scaredAtVictim) {
		Unit other = getUnit();
		
		// special combat bonus against the opponent type
		int strengthAll = getProfile().getBonusFor(unitOwner) + 100;
		
		// relative strength in percent
		int strength = getStrength() * 100 / getMaxStrength();
		
		// each group member adds to the strength
		if (other.hasGroup()) {
			if (attack){
				int power = other.getGroup().getProfile().getAttackStrengthBonus();
				for (int i = 0; i < other.getGroup().getCount(); i++) {  
					Unit supply = other.getGroup().getUnitAt(i);
					if (supply.hasRepair()) {
						int factor = supply.getRepair().getProfile().getAttackStrength() * power;
						// Each member adds its strength times its attack strength times the group
						// bonus, over 10000, so two percentages are applied.
						strength = strength + (supply.getRepair().getStrength() * factor / 10000);
					}
				}
			} else {
				int defense = other.getGroup().getProfile().getDefenseBonus();
				for (int i = 0; i < other.getGroup().getCount(); i++) { 
					Unit supply = other.getGroup().getUnitAt(i);
					if (supply.hasRepair()) {
						int factor = supply.getRepair().getProfile().getDefenseStrength() * defense;
						strength = strength + (supply.getRepair().getStrength() * factor / 10000);
					}
				}
			}
		}
		
		// special combat boni
		strengthAll = strengthAll * strength / 100 * 100;
		
		// mod with health state
		int maxStrength = getMaxStrength();
		
		// Steps apply in a fixed order with integer division after each, so reordering them
		// changes the rounded result.
		strengthAll = strengthAll * MathUtil.scale(strength) / MathUtil.scale(maxStrength);
		
		if (attack && isAttacking()) {
			strengthAll = strengthAll * (other.getRepair().getAttackBonus() + 100) / 100;
		}
		
		if (!attack && isDefending()) {
			strengthAll = strengthAll * (other.getRepair().getDefenseBonus() + 100) / 100;
		}
		
		// modifiers from the supplying unit
		if (scaredAtVictim && other.getMovement().hasSupply()) {
			Unit combatTroops = other.getMovement().getSupply();
			if (attack) {
				if (combatTroops.hasPosition()) {
					strengthAll = strengthAll * getProfile().getAttackStrength() / 100;
				}
			
				// Reached whenever this unit is within range and supplied, so the supplying unit
				// must have a group here.
				strengthAll = strengthAll * combatTroops.getGroup().getProfile().getAttackStrengthBonus() / 100;
			} else {
				if (combatTroops.hasPosition()) {
					strengthAll = strengthAll * (getProfile().getDefenseStrength()) / 100;
				}
			
				strengthAll = strengthAll * combatTroops.getGroup().getProfile().getDefenseBonus() / 100;
			}
		}
		
		// command modifiers
		if (other.hasCommand()) {
			strengthAll = (strengthAll * other.getCommand().getDefensePoints()) / 100;
		}
		if (other.hasCommand()) {
			strengthAll = (strengthAll * (100 - other.getCommand().getOffensePoints())) / 100;
		}
		
		if (other.hasPosition()) {
			strengthAll = strengthAll * other.getPosition().getCombatFactor() / 100;
		}
		
		if(isFortified()) {
			strengthAll = strengthAll + (getProfile().getFortifiedBonus() * strengthAll / 100);
		}
		
		// special combat conditions
		if (terrain.getSurface().isBlock()) {
			strengthAll = strengthAll + (getProfile().getRainEffect() * strengthAll / 100);
		}
		if (terrain.getSurface().isRiver()) {
			strengthAll = strengthAll + (getProfile().getSnowEffect() * strengthAll / 100);	
		}
		if (!attack && other.hasCommand() && other.getCommand().getOrder() == ArmyOrder.ENCAMP) {
			strengthAll = strengthAll + (getProfile().getTerrainEffect() * strengthAll / 100);
		}
		if (terrain.hasFlora()) {
			switch (terrain.getFlora()) {
				case FLORA_PINE:
				case FLORA_PALM:
					strengthAll = strengthAll + (getProfile().getConcealEffect() * strengthAll / 2 / 100);
					break;
				case FLORA_PINE_DENSE:
				case FLORA_PALM_DENSE:
					strengthAll = strengthAll + (getProfile().getConcealEffect() * strengthAll / 100);
					break;
			}
		}
		
		if (other.hasBattle() && other.getBattle().hasOwner()) {
			if (attack) {
				// An owned battle doubles the result on either side.
				strengthAll = strengthAll + 100 * strengthAll / 100;
			} else {
				strengthAll = strengthAll + 100 * strengthAll / 100;
			}
		}	
		
		return strengthAll;
	}

	// --- names the commands (com.elrefen.app.command) read the combat component under ---

	/** The unit's health is its strength; same as getStrength. */
	public int getHealth() {
		return getStrength();
	}

	/** Same as setStrength. */
	public void setHealth(int health) {
		setStrength(health);
	}

	/** Same as getMaxStrength. */
	public int getMaxHealth() {
		return getMaxStrength();
	}

	/** The strength a unit starts with, which is its full strength; same as getMaxStrength. */
	public int getInitialHealth() {
		return getMaxStrength();
	}

	/** Same as isAttacking. */
	public boolean isOffense() {
		return isAttacking();
	}

	/** Same as setAttacking. */
	public void setOffense(boolean offense) {
		setAttacking(offense);
	}

	/** Same as isDefending. */
	public boolean isDefense() {
		return isDefending();
	}

	/** Same as setDefending. */
	public void setDefense(boolean defense) {
		setDefending(defense);
	}

	/** Whether the unit is at full strength; same as isFull. */
	public boolean isComplete() {
		return isFull();
	}

	/** The strength as shown; same as getStrengthText. */
	public String getCurrent() {
		return getStrengthText();
	}

	/** The full strength as shown; same as getMaxStrengthText. */
	public String getTotal() {
		return getMaxStrengthText();
	}

	/** Whether the unit is fit: at full strength; same as isFull. */
	public boolean isReady() {
		return isFull();
	}

	// --- names the AI's treasury and tactics and the unit panels read the combat component under:
	// "use" is the restore (healing), "trade" the defense and "train" the offense ---

	/** Whether the unit stands for the given nation. */
	public boolean isAt(Province nation) {
		return nation != null && nation.equals(getUnit().getOwner());
	}

	/** Whether the unit's profile cannot restore strength at all. */
	public boolean isLocked() {
		return !getProfile().hasRestore();
	}

	/** Whether strength can be restored now, as canAttack. */
	public boolean isAvailable(GameState state) {
		return canAttack(state);
	}

	/** What restoring the missing strength costs of the resource. */
	public int getUseCost(com.elrefen.app.economy.pricing.Settlement resource) {
		return getProfile().getRestoreCost(resource, getMoveLimit());
	}

	/** Same as getUseCost. */
	public int costOf(com.elrefen.app.economy.pricing.Settlement resource) {
		return getUseCost(resource);
	}

	/** Whether the unit is defending already, as isDefending. */
	public boolean isBusy() {
		return isDefending();
	}

	/** Whether the unit can take up defense now, as canDefend. */
	public boolean isTradable() {
		return canDefend();
	}

	/** Same as isAt. */
	public boolean isTradableAt(Province nation) {
		return isAt(nation);
	}

	/** What taking up defense costs of the resource. */
	public int getTradeCost(com.elrefen.app.economy.pricing.Settlement resource) {
		return getProfile().getDefenseCost(resource);
	}

	/** Same as getTradeCost. */
	public int getAmount(com.elrefen.app.economy.pricing.Settlement resource) {
		return getTradeCost(resource);
	}

	/** Same as canDefend. */
	public boolean canAddDefenses() {
		return canDefend();
	}

	/** The defense points the unit gains by defending. */
	public int getBaseValue() {
		return getProfile().getDefensePoints();
	}

	/** Whether the unit is attacking already, as isAttacking. */
	public boolean isTrainLocked() {
		return isAttacking();
	}

	/** Whether the unit can take up offense now, as canOffend. */
	public boolean isTrainable() {
		return canOffend();
	}

	/** Same as isAt. */
	public boolean isTrainableAt(Province nation) {
		return isAt(nation);
	}

	/** What taking up offense costs of the resource. */
	public int getTrainCost(com.elrefen.app.economy.pricing.Settlement resource) {
		return getProfile().getOffenseCost(resource);
	}

	/** Same as getTrainCost. */
	public int getCost(com.elrefen.app.economy.pricing.Settlement resource) {
		return getTrainCost(resource);
	}

	/** Same as canOffend. */
	public boolean canAddOffenses() {
		return canOffend();
	}

	/** The offense points the unit gains by attacking. */
	public int getBonus() {
		return getProfile().getOffensePoints();
	}

	/** Same as getBonus. */
	public int getEffect() {
		return getBonus();
	}

	/** Whether the unit has no strength left. */
	public boolean isDestroyed() {
		return getStrength() == 0;
	}

	/** Same as getStrength. */
	public int getHitPoints() {
		return getStrength();
	}

	/** The strength restoring adds at most, as getMoveLimit. */
	public int getMax() {
		return getMoveLimit();
	}

	/** The unit's combat profile, as getProfile. */
	public Armament getType() {
		return getProfile();
	}

	/** The unit the combat would be against on the tile, as findBestTarget. */
	public Unit findUnitOn(Tile tile) {
		return findBestTarget(tile);
	}

	/** The damage done in a combat, as computeDamage. */
	public int rate(GameState state, boolean attack, Unit target, Tile tile, int size) {
		return computeDamage(state, attack, target, tile, size);
	}

	/** The strength the unit has, which its yield scales with; same as getStrength. */
	public int getRepairValue() {
		return getStrength();
	}

	/** Same as getMaxStrength. */
	public int getRepairLimit() {
		return getMaxStrength();
	}

	// --- names the commands (com.elrefen.app.command) and the AI read the combat component under ---

	// the nation paying for the restore; the serializer does not write it
	Province payer;

	/** Same as findBestTarget. */
	public Unit getUnitOn(Tile tile) {
		return findBestTarget(tile);
	}

	/** Same as canAttackFrom. */
	public boolean canTarget(Tile tile) {
		return canAttackFrom(tile);
	}

	/** Same as isValidTarget. */
	public boolean canAttack(Unit target) {
		return isValidTarget(target);
	}

	/** Same as setStrength. */
	public void setRepairValue(int value) {
		setStrength(value);
	}

	/** The strength not yet advanced this turn, as getStrength. */
	public int getPendingValue() {
		return getStrength();
	}

	/** The combat profile, whose restore points are the repair rate; as getProfile. */
	public Armament getRepairRate() {
		return getProfile();
	}

	/** The movement points a restore takes, as getMoveBonus (the restore cap's share). */
	public int getCost() {
		return getMoveBonus();
	}

	/** Sets the nation paying for the restore. */
	public void setProvince(Province province) {
		this.payer = province;
	}

	/** The nation pays for the restore, as attackNationLimited. */
	public void assignTo(Province province) {
		attackNationLimited(province);
	}

	/** The nation paying for the restore: the one set, else the nation the unit stands for. */
	public Province getProvince() {
		return payer != null ? payer : getOwner();
	}

	/** Same as getProvince. */
	public Province getTarget() {
		return getProvince();
	}

	/** The nation the unit stands for. */
	public Province getOwner() {
		return getUnit().getOwner();
	}

	/** Takes up defense (the defense order, FortifyAction), as setDefending. */
	public void setDone(boolean done) {
		setDefending(done);
	}

	// the offense order (CancelBuild) reads the combat part as the unit's "construction"

	/** Whether the unit can take up offense now, as canOffend. */
	public boolean isActive() {
		return canOffend();
	}

	/** Whether the nation can pay for offense, as isTarget. */
	public boolean isOwnedBy(Province province) {
		return isTarget(province);
	}

	/** The nation pays for offense, as addTarget. */
	public void cancel(Province province) {
		addTarget(province);
	}

	/** The movement points offense takes, as getAttackStrength (the offense cap). */
	public int getRefund() {
		return getAttackStrength();
	}

	/** Takes up offense, as setAttacking. */
	public void setDirty(boolean dirty) {
		setAttacking(dirty);
	}

	/** Whether the nation can pay to restore the unit, as canAffordRestore. */
	public boolean isAvailableAt(Province province) {
		return canAffordRestore(province);
	}

	/** Same as isAvailableAt. */
	public boolean isAllowedFor(Province province) {
		return isAvailableAt(province);
	}

	/** Whether strength can be restored now, as isAvailable. */
	public boolean isReady(GameState state) {
		return isAvailable(state);
	}

	/** The strength a restore adds to, as getStrength. */
	public int getProgress() {
		return getStrength();
	}

	/** Same as setStrength, which caps the restored strength at full strength. */
	public void setProgress(int progress) {
		setStrength(progress);
	}

	/** The strength a restore adds, the profile's restore points. */
	public int getRate() {
		return getProfile().getRestorePoints();
	}

	/** Same as canAttackFrom. */
	public boolean canRepairTile(Tile tile) {
		return canAttackFrom(tile);
	}

	/** Same as isValidTarget. */
	public boolean canRepairUnit(Unit unit) {
		return isValidTarget(unit);
	}

	/** Whether strength can be restored now, as isAvailable. */
	public boolean canRepair(GameState state) {
		return isAvailable(state);
	}

	/** Same as canOffend. */
	public boolean canTrain() {
		return canOffend();
	}

	/** The combat profile, as getProfile. */
	public Armament getStats() {
		return getProfile();
	}

	/** Same as getStrength. */
	public int getValue() {
		return getStrength();
	}

	/** The restores needed to reach full strength, 0 when the profile restores nothing. */
	public int getTurns() {
		int rate = getRate();
		return rate <= 0 ? 0 : (getMaxStrength() - getStrength() + rate - 1) / rate;
	}

	// --- names the board renderer (map.render.BattleMotion) reads the combat component under ---

	/** The movement points the unit has left this turn; 0 for a unit that takes no orders. */
	public int getMovePoints() {
		return getUnit().hasSupply() ? getUnit().getSupply().getMovesLeft() : 0;
	}

	/** Whether the unit has strength left, as !isDestroyed. */
	public boolean isAlive() {
		return !isDestroyed();
	}

	/** Whether the position lies within the unit's combat range (the profile's size) of where it stands. */
	public boolean covers(GameState state, com.elrefen.app.climate.HexPosition position) {
		com.elrefen.app.climate.HexPosition from = getUnit().getMovement().getPosition();
		return from != null && position != null && from.distanceTo(position) <= getProfile().getSize();
	}

	/** Whether the unit is at full strength, as isFull. */
	public boolean isDone() {
		return isFull();
	}

	/** Same as getMaxStrength. */
	public int getMaximum() {
		return getMaxStrength();
	}

	/** Whether the unit has taken up attack or defense for the turn. */
	public boolean appliesTo(com.elvovex.lib.game.result.Ranking state) {
		return isAttacking() || isDefending();
	}

	/** Whether the unit can fight the target at the given distance: a valid target within the profile's range. */
	public boolean canAttack(Unit target, int distance) {
		return isValidTarget(target) && distance <= getProfile().getSize();
	}

	/** Whether the unit is of the given schema. */
	public boolean contains(com.elrefen.app.formation.ComputerPosition type) {
		return type != null && type.equals(getUnit().getPosition());
	}

	// --- names the unit management panel (com.elrefen.app.management) reads the combat component
	// under: the location button opens the defense dialog, the detail button the offense dialog ---

	/** Whether the nation can pay to restore the unit now, as isAvailableAt. */
	public boolean isRepairableAt(Province province) {
		return isAvailableAt(province);
	}

	/** Whether the unit can take up defense at all: its profile has defense points. */
	public boolean isUpgradable() {
		return getProfile().hasDefense();
	}

	/** Whether the unit can take up offense at all: its profile has offense points. */
	public boolean hasDetail() {
		return getProfile().hasOffense();
	}

	/** Whether the unit attacks at the end of the turn, as isAttacking. */
	public boolean isHostile() {
		return isAttacking();
	}

	/** The size class of the unit (its profile's size), as getProfile().getSize(). */
	public int getLevel() {
		return getProfile().getSize();
	}

	/** Whether the other unit stands for the same nation as this one. */
	public boolean accepts(Unit other) {
		return other != null && other.getOwner() == getUnit().getOwner();
	}

	/** Whether strength can be restored now, as canAttack. */
	public boolean canHeal(GameState state) {
		return canAttack(state);
	}
}
