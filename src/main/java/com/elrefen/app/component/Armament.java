package com.elrefen.app.component;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.CountMap;
import com.elvovex.lib.format.quantity.DecimalFormatter;

/**
 * Provides a component to the armament of a unit. It includes defense points, offense points and their terrain effects.
 */
public final class Armament extends HostBinding {

    // ----- construction -----
    Armament() {
    }

    /**
     * Builds a fully populated armament; size is narrowed to a byte, so values outside -128..127
     * wrap (e.g. 200 is stored as -56).
     */
    public static Armament create(int unitId, NamedRef combatType, CountMap combatBonuses, int size, int defensePoints, CountMap defenseCosts, int defenseCap, Invention defenseOwner, int offensePoints, CountMap offenseCosts, int offenseCap, Invention offenseOwner, int restorePoints, CountMap restoreCosts, int restoreCap, int restoreLimit, boolean restoreHosted, int rainEffect, int snowEffect, int terrainEffect, int concealEffect, int sightEffect, int sightLimit, int detectEffect, boolean visible) {
        Armament armament = new Armament();
        armament.unitId = unitId;
        armament.combatType = combatType;
        armament.combatBonuses = combatBonuses;
        armament.size = (byte) size;
        armament.setDefense(defensePoints, defenseCosts, defenseCap, defenseOwner);
        armament.setOffense(offensePoints, offenseCosts, offenseCap, offenseOwner);
        armament.setRestore(restorePoints, restoreCosts, restoreCap, restoreLimit, restoreHosted);
        armament.rainEffect = rainEffect;
        armament.snowEffect = snowEffect;
        armament.terrainEffect = terrainEffect;
        armament.concealEffect = concealEffect;
        armament.sightEffect = sightEffect;
        armament.sightLimit = sightLimit;
        armament.detectEffect = detectEffect;
        armament.visible = visible;
        return armament;
    }

    /**
     * Validates the component.
     */
    public void validate() throws TaskException {
        // Any nonzero cap or hosted restore requires the host to have a movement component; a host
        // without one may only carry zero caps.
        if (!this.getHost().hasMovement() && this.defenseCap > 0) throw new TaskException("CompArm: defense points cannot be bigger than 0 without CompMov.");
        if (!this.getHost().hasMovement() && this.offenseCap > 0) throw new TaskException("CompArm: offense points cannot be bigger than 0 without CompMov.");
        if (!this.getHost().hasMovement() && this.restoreCap > 0) throw new TaskException("CompArm: restore points cannot be bigger than 0 without CompMov.");
        if (!this.getHost().hasMovement() && this.restoreHosted) throw new TaskException("CompArm: restore hosted cannot be true without CompMov.");

        // check for combat type
        if (this.combatType == null) throw new TaskException("CompArm: unit's combat type is 'null'.");

        // check for percent for weather and terrain
        if (this.rainEffect <= -100) throw new TaskException("CompArm: raining effect cannot be -100% or less.");
        // Each percent effect must stay above -100, since -100 would cancel the value entirely and
        // anything lower would invert it.
        if (this.snowEffect <= -100) throw new TaskException("CompArm: snowing effect cannot be -100% or less.");
        if (this.terrainEffect <= -100) throw new TaskException("CompArm: terrain effect cannot be -100% or less.");
        if (this.concealEffect <= -100) throw new TaskException("CompArm: conceal effect cannot be -100% or less.");
        // This checks sightEffect, although the message reuses the conceal wording.
        if (this.sightEffect <= -100) throw new TaskException("CompArm: conceal effect cannot be -100% or less.");

        // check combat bonuses
        for (int i = 0; i < this.combatBonuses.size(); i++) {
            // Keys are cast to NamedRef and values to Integer; an entry of another type fails here
            // with a ClassCastException rather than a TaskException.
            NamedRef c = (NamedRef) this.combatBonuses.getKey(i);
            if (((Integer) this.combatBonuses.get( c )).intValue() <= -100) throw new TaskException("CompArm: combat bonus cannot be -100% or less.");
        }
    }

    public String getDescription() {
        return DecimalFormatter.UNSIGNED_0.format(this.getUnitId());
    }

    /**
     * The ID of the unit this armament component belongs to.
     */
    public int getUnitId() {
        return this.unitId;
    }
    int unitId;

    /**
     * The combat type of this unit. Not to be confused with the weaponry or attack class.
     */
    public NamedRef getCombatType() {
        return this.combatType;
    }
    NamedRef combatType;

    /**
     * The specific combat bonus in percent against other combat types.
     */
    public int getCombatBonus(NamedRef combatType) {
        // A combat type with no entry counts as a neutral 0% bonus.
        Integer b = (Integer) this.combatBonuses.get( combatType );
        return b == null ? 0 : b.intValue();
    }
    CountMap combatBonuses;

    /**
     * Determines the chance that an attack will hit the defending unit.
     */
    public int getHitChance(ComputerPosition defender){
        // Each side's bonus is shifted by 100, so a +20% bonus gives 120 and a -50% bonus gives
        // 50.
        int attack = this.getAdjustedBonus( defender.getRepair().getCombatType() );
        int defense = defender.getRepair().getAdjustedBonus( this.getCombatType() );
        int hitChance = attack + defense;
        if (hitChance > 0){
            // The hit chance is the defender's share of the sum, scaled to 49; e.g. attack 120 and
            // defense 80 give 49*80/200 = 19.
            hitChance = (int)(49 * defense / hitChance);
        }
        else{
            // fixme: no defense... so chance of hitting is huge? or?
            hitChance = 24;
        }

        // more hits miss if the defender is smaller
        if (defender.getRepair().getSize() < this.getSize()){
            // A smaller defender keeps 70% of the chance, truncated; e.g. 19 becomes 13.
            hitChance = hitChance*70/100;
        }

        return hitChance;
    }
    private int getAdjustedBonus(NamedRef combatType){
        // Offsetting by 100 keeps the value positive as long as validate has rejected bonuses of
        // -100 or less.
        return this.getCombatBonus(combatType) + 100;
    }

    /**
     * The size (in terms of terrain elevation) of this unit.
     */
    public int getSize() {
        return this.size;
    }
    byte size;


    /**
     * true if there are any defense points at all. false otherwise.
     */
    public boolean hasDefense() {
        // Negative points also count as having defense; only exactly zero means none.
        return this.defensePoints != 0;
    }

    /**
     * The defense strength in this and the city's assets.
     */
    public int getDefensePoints() {
        return this.defensePoints;
    }
    int defensePoints;

    /**
     * This applies the costs for defense points (reducing the city's wealth).
     */
    public void applyDefense(Province province) {
        for (int i = 0; i < this.defenseCosts.size(); i++) {
            Settlement u = (Settlement) this.defenseCosts.getKey(i);
            // Amounts are subtracted without a floor, so callers are expected to check
            // canAffordDefense first or the province amount can go negative.
            province.setAmount(u, province.getAmount( u ) - ((Integer) this.defenseCosts.get( u )).intValue());
        }
    }

    /**
     * Returns true if the costs associated with defense points can currently be afforded in this city's wealth.
     */
    public boolean canAffordDefense(Province province) {
        for (int i = 0; i < this.defenseCosts.size(); i++) {
            Settlement u = (Settlement) this.defenseCosts.getKey(i);
            // Every cost entry must be covered; an empty cost map is always affordable.
            if (province.getAmount( u ) < ((Integer) this.defenseCosts.get( u )).intValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The costs for defense points applied to this city's wealth.
     */
    public int getDefenseCost(Settlement u) {
        Integer c = ((Integer) this.defenseCosts.get( u ));
        return c != null ? c.intValue() : 0;
    }
    CountMap defenseCosts;

    /**
     * The cap of the defense points in this unit.
     */
    public int getDefenseCap() {
        return this.defenseCap;
    }
    int defenseCap;

    /**
     * The owner (invention or general name) of this unit's defense.
     */
    public Invention getDefenseOwner(){
        return this.defenseOwner;
    }
    Invention defenseOwner;

    /**
     * Sets the defense points on this unit.
     */
    public void setDefense(int defensePoints, CountMap defenseCosts, int defenseCap, Invention defenseOwner) {
        this.defensePoints = defensePoints;
        // The map is stored by reference, so later changes to it by the caller show up here.
        this.defenseCosts = defenseCosts;
        this.defenseCap = defenseCap;
        this.defenseOwner = defenseOwner;
    }


    /**
     * true if there are any offense points at all. false otherwise.
     */
    public boolean hasOffense() {
        return this.offensePoints != 0;
    }

    /**
     * The offense strength in this units assets.
     */
    public int getOffensePoints() {
        return this.offensePoints;
    }
    int offensePoints;

    /**
     * The cap of the offense points in this unit.
     */
    public int getOffenseCap(){
        return this.offenseCap;
    }
    int offenseCap;

    /**
     * The owner (invention or general name) of this unit's offense.
     */
    public Invention getOffenseOwner(){
        return this.offenseOwner;
    }
    Invention offenseOwner;

    /**
     * This applies the costs for attack points (reducing the city's wealth).
     */
    public void applyOffense(Province province) {
        for (int i = 0; i < this.offenseCosts.size(); i++) {
            Settlement u = (Settlement) this.offenseCosts.getKey(i);
            // This subtracts the full offense cost with no floor; check canAffordOffense first.
            province.setAmount(u, province.getAmount( u ) - ((Integer) this.offenseCosts.get( u )).intValue());
        }
    }

    /**
     * Returns true if the costs associated with attack points can currently be afforded in this city's wealth.
     */
    public boolean canAffordOffense(Province province) {
        for (int i = 0; i < this.offenseCosts.size(); i++) {
            Settlement u = (Settlement) this.offenseCosts.getKey(i);
            if (province.getAmount( u ) < ((Integer) this.offenseCosts.get( u )).intValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The costs for offense points applied to this city's wealth.
     */
    public int getOffenseCost(Settlement u) {
        Integer c = ((Integer) this.offenseCosts.get( u ));
        return c != null ? c.intValue() : 0;
    }
    CountMap offenseCosts;

    /**
     * Sets the attack points on this unit.
     */
    public void setOffense(int offensePoints, CountMap offenseCosts, int offenseCap, Invention offenseOwner) {
        this.offensePoints = offensePoints;
        this.offenseCosts = offenseCosts;
        this.offenseCap = offenseCap;
        this.offenseOwner = offenseOwner;
    }


    /**
     * true if there are any restore points at all. false otherwise.
     */
    public boolean hasRestore() {
        return this.restorePoints != 0;
    }

    /**
     * The restore points of this unit.
     */
    public int getRestorePoints(){
        return this.restorePoints;
    }
    int restorePoints;

    /**
     * This applies the costs for restore points (reducing the city's wealth).
     */
    public void applyRestore(Province province, int count) {
        // a count of zero is charged as one
        if (count == 0) count = 1;

        for (int i = 0; i < this.restoreCosts.size(); i++) {
            Settlement u = (Settlement) this.restoreCosts.getKey(i);
            // The cost is prorated per restore point in integer math; e.g. a cost of 10 with 4
            // restore points and a count of 3 charges 10*3/4 = 7. Zero restore points throw
            // ArithmeticException.
            province.setAmount(u, province.getAmount( u ) - ( ((Integer) this.restoreCosts.get( u )).intValue() ) * count / this.getRestorePoints());
        }
    }

    /**
     * Returns true if the costs associated with restoreing points can currently be afforded in this city's wealth.
     */
    public boolean canAffordRestore(Province province, int count) {
        // a count of zero is charged as one
        if (count == 0) count = 1;

        for (int i = 0; i < this.restoreCosts.size(); i++) {
            Settlement u = (Settlement) this.restoreCosts.getKey(i);
            // This must use the same proration as applyRestore, including treating a count of zero
            // as one, so that an affordable charge never overdraws.
            if (province.getAmount( u ) < ( ((Integer) this.restoreCosts.get( u )).intValue() * count / this.getRestorePoints())) {
                return false;
            }
        }

        return true;
    }

    /**
     * The costs for restore points applied to this city's wealth.
     */
    public int getRestoreCost(Settlement u, int count) {
        // a count of zero is charged as one, as in applyRestore
        if (count == 0) count = 1;

        Integer c = ((Integer) this.restoreCosts.get( u ));
        return c != null ? c.intValue() * count / this.getRestorePoints() : 0;
    }
    CountMap restoreCosts;

    /**
     * The cap of the restore points in this unit.
     */
    public int getRestoreCap() {
        return this.restoreCap;
    }
    int restoreCap;

    public int getRestoreLimit() {
        return this.restoreLimit;
    }
    int restoreLimit;

    public boolean isRestoreHosted() {
        return this.restoreHosted;
    }
    boolean restoreHosted;

    /**
     * Sets the restore points on this unit.
     */
    public void setRestore(int restorePoints, CountMap restoreCosts, int restoreCap, int restoreLimit, boolean restoreHosted) {
        this.restorePoints = restorePoints;
        this.restoreCosts = restoreCosts;
        this.restoreCap = restoreCap;
        this.restoreLimit = restoreLimit;
        this.restoreHosted = restoreHosted;
    }

    /**
     * The percent effect of this unit's attack and defense points while it's raining.
     */
    public int getRainEffect() {
        return this.rainEffect;
    }
    int rainEffect;

    /**
     * The percent effect of this unit's attack and defense points while it's snowing.
     */
    public int getSnowEffect() {
        return this.snowEffect;
    }
    int snowEffect;

    /**
     * The percent effect of this unit's attack and defense points on the current terrain.
     */
    public int getTerrainEffect() {
        return this.terrainEffect;
    }
    int terrainEffect;

    /**
     * The conceal effect of this unit.
     */
    public int getConcealEffect() {
        return this.concealEffect;
    }
    int concealEffect;

    /**
     * The sight effect of this unit.
     */
    public int getSightEffect() {
        return this.sightEffect;
    }
    int sightEffect;

    public boolean hasSightLimit(){
        // A value of 100 means no limit, so any other value, including values above 100, counts as
        // a limit.
        return this.sightLimit != 100;
    }

    /**
     * The sight limit to be applied to how high this unit can see from its area. 100% means no sight limit.
     */
    public int getSightLimit(){
        return this.sightLimit;
    }
    int sightLimit;

    public boolean hasDetectEffect(){
        // A value of 100 is treated as neutral, the same as for sightLimit.
        return this.detectEffect != 100;
    }
    public int getDetectEffect() {
        return this.detectEffect;
    }
    int detectEffect;

    /**
     * Returns true if this unit cannot be concealed. false otherwise.
     */
    public boolean isVisible() {
        return this.visible;
    }
    boolean visible;

    /**
     * The serializer for this component.
     */
    public static final KeyValueCodec serializer = new ArmamentSerializer();

    /** Same as hasOffense. */
    public boolean canOffense() {
        return hasOffense();
    }

    /** Same as hasDefense. */
    public boolean canDefense() {
        return hasDefense();
    }

    /** Whether the unit can attack at all, as hasOffense. */
    public boolean isOffensive() {
        return hasOffense();
    }

    // --- the names the combat component (Army) reads its profile under; the module's "arm:" line
    // (bundle.ModuleConfigParser) hands strengthMax in as the unit id, campingEffect as the sight
    // effect and hostedOffenseMod and hostedDefenseMod as the sight limit and the detect effect ---

    /** The full strength ("strengthMax"), as getUnitId. */
    public int getMaxStrength() {
        return getUnitId();
    }

    /** Whether the unit can restore strength, as hasRestore. */
    public boolean canRepair() {
        return hasRestore();
    }

    /** The combat type, as getCombatType. */
    public NamedRef getUnitType() {
        return getCombatType();
    }

    /** The bonus in percent against the combat type, as getCombatBonus. */
    public int getBonusFor(NamedRef combatType) {
        return getCombatBonus(combatType);
    }

    /** The attack in percent while hosted ("hostedOffenseMod"), as getSightLimit. */
    public int getAttackStrength() {
        return getSightLimit();
    }

    /** The defense in percent while hosted ("hostedDefenseMod"), as getDetectEffect. */
    public int getDefenseStrength() {
        return getDetectEffect();
    }

    /** The bonus in percent while fortified ("campingEffect"), as getSightEffect. */
    public int getFortifiedBonus() {
        return getSightEffect();
    }

    /** Whether the province can pay for defense, as canAffordDefense. */
    public boolean isEnemy(Province province) {
        return canAffordDefense(province);
    }

    /** The province pays for defense, as applyDefense. */
    public void setDefense(Province province) {
        applyDefense(province);
    }

    /** Whether the province can pay for offense, as canAffordOffense. */
    public boolean isTarget(Province province) {
        return canAffordOffense(province);
    }

    /** The province pays for offense, as applyOffense. */
    public void setOffense(Province province) {
        applyOffense(province);
    }

    /** What defense costs of the resource, as getDefenseCost. */
    public int getUnitStrength(Settlement u) {
        return getDefenseCost(u);
    }

    /** What offense costs of the resource, as getOffenseCost. */
    public int getAdjustedBonus(Settlement u) {
        return getOffenseCost(u);
    }

    /** The invention defense needs, as getDefenseOwner. */
    public Invention getDefenseTechnology() {
        return getDefenseOwner();
    }

    /** The invention offense needs, as getOffenseOwner. */
    public Invention getOffenseTechnology() {
        return getOffenseOwner();
    }

    // names the commands and the AI read the combat profile under

    // whether the unit turns away from its foe in battle and whether it fights at range; no
    // module key sets them
    boolean facesAway;
    boolean ranged;

    public boolean facesAway() {
        return facesAway;
    }

    public boolean isRanged() {
        return ranged;
    }

    /** Whether the unit restores others, as hasRestore. */
    public boolean isSupport() {
        return hasRestore();
    }

    /** The unit's size, as getSize. */
    public int getRank() {
        return getSize();
    }

    /** The strength a restore adds, as getRestorePoints. */
    public int getBonusValue() {
        return getRestorePoints();
    }

    /** The full strength, as getMaxStrength. */
    public int getStrength() {
        return getMaxStrength();
    }

    /** The bonus this profile has against the combat type of the schema; 0 if it does not fight. */
    public int advantageOver(ComputerPosition other) {
        return other.hasRepair() ? getCombatBonus(other.getRepair().getCombatType()) : 0;
    }

    /** The combat range, which is the profile's size; same as getSize. */
    public int getRange() {
        return getSize();
    }

    /** Same as getRange. */
    public int getMaxRange() {
        return getRange();
    }

    /** The combat type, whose sprite the battle animation draws; same as getCombatType. */
    public NamedRef getId() {
        return getCombatType();
    }
}
