package com.elrefen.app.component;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;

/**
 * A component's output properties.
 */
public final class ComponentOutput extends HostBinding {

  /**
   * Component output and enhancement tables, read and written through ComponentSerializer.
   */
  public final static KeyValueCodec SERIALIZER = new ComponentSerializer();

  // ---

  public static ComponentOutput create(int output, Settlement resource, Stockpile owner, com.elrefen.app.climate.Province kind,
                                       int min, int max, int bonus, int efficiency,
                                       int[] effects, IndexedMap[] charges, Invention[] items,
                                       int pillage, int strength, int durability) {
    ComponentOutput value = new ComponentOutput();
    value.output = output;
    value.resource = resource;
    value.owner = owner;
    value.kind = kind;
    value.minValue = min;
    value.maxValue = max;
    value.bonus = bonus;
    value.efficiency = efficiency;
    // setEnhancements runs its size checks here, so create throws on mismatched arrays.
    value.setEnhancements(effects, charges, items);
    value.pillage = pillage;
    value.strength = strength;
    value.durability = durability;
    return value;
  }

  // ---

  int output;
  Settlement resource;
  Stockpile owner;
  com.elrefen.app.climate.Province kind;
  int minValue;
  int maxValue;
  int bonus;
  int efficiency;
  int[] enhanceEffects;
  @SuppressWarnings("rawtypes")
  IndexedMap[] enhanceCharges;
  Invention[] enhanceItems;
  int pillage;
  int strength;
  int durability;

  ComponentOutput() {
    // no-op
  }

  /**
   * Only the effects and charges lengths are compared here; items length is checked in
   * setEnhancements.
   */
  public void validate() throws TaskException {
    // bonus effects are increasing
    if (enhanceEffects.length != enhanceCharges.length)
      throw new TaskException("CompOut: enhance effects and charges have different length.");
    for (int level = 0; level < enhanceEffects.length; level++) {
      if (enhanceEffects[level] <= 0)
        throw new TaskException("CompOut: enhance effects need to be bigger than 0.");
      // Each level's effect must be strictly above the previous one. Example: 10, 25, 40 passes;
      // 10, 10 fails.
      if (level >= 1 && enhanceEffects[level] <= enhanceEffects[level-1])
        throw new TaskException("CompOut: enhance effects need to be increasing.");
    }
    // any logic errors
    if (output == 0 && pillage != 0)
      throw new TaskException("CompOut: cannot pillage a component with no output.");
  }

  public boolean canBeAppliedTo(Tile tile) {
    // A null tile never qualifies. A host that is off, or no building kind, means any tile;
    // otherwise the building type must match.
    return tile != null && (!getHost().isEnabled() || kind == null || kind.equals(tile.getBuildingType()));
  }

  public boolean hasOutput() {
    return output > 0;
  }

  public int getOutput() {
    return output;
  }

  public boolean hasResource() {
    return resource != null && resource.isFlagged();
  }

  public boolean isProducing() {
    return output != 0;
  }

  public Settlement getResource() {
    return resource;
  }

  public Stockpile getOwner() {
    return owner;
  }

  public com.elrefen.app.climate.Province getKind() {
    return kind;
  }

  public boolean isOutsideNormalRange() {
    // True when the range is narrower than -80 to 70 on either side.
    return minValue > -80 || maxValue < 70;
  }

  public int getMinValue() {
    return minValue;
  }

  public int getMaxValue() {
    return maxValue;
  }

  public boolean hasEfficiencyEffect() {
    return bonus > 0 || efficiency < 100;
  }

  public int getBonus() {
    return bonus;
  }

  public int getEfficiency() {
    return efficiency;
  }

  public Size getMaxEnhancement() {
    // The number of defined levels indexes the Size constants, so with two levels the maximum is
    // the third constant. setEnhancements keeps this index in bounds.
    return Size.getAll()[this.enhanceCharges.length];
  }

  public int getEnhanceValue(Size level) {
    // Enhancement levels start at index 0 for the first step above BASE, and the result is a
    // percent. Example: effect 25 gives 125.
    return level == Size.BASE? 100 : enhanceEffects[level.ordinal()-1] + 100;
  }

  @SuppressWarnings("unchecked")
  public void unapply(Size level, Province province) {
    // take out data from province
    if (level != Size.BASE) {
      // Subtracts each resource cost without a bound, so callers should check canUnapply first.
      for (int index = 0; index < enhanceCharges[level.ordinal()-1].size(); index++) {
        Settlement resource = (Settlement)enhanceCharges[level.ordinal()-1].keyAt(index);
        int cost = (Integer)enhanceCharges[level.ordinal()-1].valueOf(resource);
        province.setCharge(resource, province.getCharge(resource) - cost);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public boolean canUnapply(Size level, Province province) {
    // affordable charges?
    if (level != Size.BASE) {
      for (int index = 0; index < enhanceCharges[level.ordinal() - 1].size(); index++) {
        Settlement resource = (Settlement) enhanceCharges[level.ordinal() - 1].keyAt(index);
        int cost = (Integer) enhanceCharges[level.ordinal() - 1].valueOf(resource);
        if (province.getCharge(resource) < cost)
          return false;
      }
    }
    // we're ok
    return true;
  }

  @SuppressWarnings("unchecked")
  public int getChargeCount(Size level, Settlement resource) {
    if (level == Size.BASE) {
      return 0;
    } else {
      // A resource absent from the level's table costs 0.
      Integer value = (Integer)enhanceCharges[level.ordinal()-1].valueOf(resource);
      return value != null? value.intValue() : 0;
    }
  }

  public Invention getEnhanceItem(Size level) {
    return level == Size.BASE? null : enhanceItems[level.ordinal()-1];
  }

  public void setEnhancements(int[] effects, @SuppressWarnings("rawtypes") IndexedMap[] charges, Invention[] items) {
    // validate problems
    if (charges.length != effects.length || charges.length != items.length)
      throw new RuntimeException("Array sizes don't match for enhancement.");
    // Requires fewer enhancements than Size constants, so getMaxEnhancement stays in range.
    if (charges.length >= Size.getAll().length)
      throw new RuntimeException("Too many enhancements defined: " + charges.length);
    this.enhanceEffects = effects;
    this.enhanceCharges = charges;
    this.enhanceItems = items;
  }

  public boolean isPillaging() {
    return pillage != 0;
  }

  public int getPillage() {
    return pillage;
  }

  public int getStrength() {
    return strength;
  }

  public int getDurability() {
    return durability;
  }

  /** The building type the output needs on its tile; same as getKind. */
  public com.elrefen.app.climate.Province getTarget() {
    return getKind();
  }

  /** Same as getMaxEnhancement. */
  public Size getMaxSize() {
    return getMaxEnhancement();
  }

  /** Whether production needs a temperature narrower than normal; same as isOutsideNormalRange. */
  public boolean hasTemperatureRange() {
    return isOutsideNormalRange();
  }

  /** Whether production depends on groundwater; same as hasEfficiencyEffect. */
  public boolean hasGroundwaterRange() {
    return hasEfficiencyEffect();
  }

  /** Same as getBonus: the least groundwater for full production. */
  public int getMinGroundwater() {
    return getBonus();
  }

  /** Same as getEfficiency: the most groundwater for full production. */
  public int getMaxGroundwater() {
    return getEfficiency();
  }

  // names the incomes and the AI read the output under

  /** Whether the output is of the default resource (money): it has no flagged resource. */
  public boolean isGeneral() {
    return !hasResource();
  }

  /** Same as isGeneral. */
  public boolean isDefault() {
    return isGeneral();
  }

  /** Same as getResource. */
  public Settlement getSettlement() {
    return getResource();
  }

  /** The kind of nature the output stands on, as getKind. */
  public com.elrefen.app.climate.Province getLocation() {
    return getKind();
  }

  /** Same as getLocation. */
  public com.elrefen.app.climate.Province getImprovement() {
    return getKind();
  }

  /** Whether the output produces anything to harvest, as hasOutput. */
  public boolean canHarvest() {
    return hasOutput();
  }

  /** The building type whose tiles the output repairs; same as getKind. */
  public com.elrefen.app.climate.Province getRepair() {
    return getKind();
  }

  /** The resource the output supplies; same as getResource. */
  public Settlement getSupply() {
    return getResource();
  }

  /** Whether the output produces anything, as isProducing. */
  public boolean isActive() {
    return isProducing();
  }

  /** The kind of nature the output needs on its tile, as getKind. */
  public com.elrefen.app.climate.Province getArea() {
    return getKind();
  }

  // names the commands read the output part under

  // whether battle damage is shared among the units the unit carries; no module key sets it
  boolean damageShared;

  public boolean isDamageShared() {
    return damageShared;
  }

  /** The output at best, which a gathering fills the stock up to; as getOutput. */
  public int getCapacity() {
    return getOutput();
  }

  /** Whether the output applies to the tile, as canBeAppliedTo. */
  public boolean contains(Tile tile) {
    return canBeAppliedTo(tile);
  }

  /** Whether the output can be pillaged at all, as isPillaging. */
  public boolean isTaxed() {
    return isPillaging();
  }
}
