package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.text.Messages;

/**
 * A component's state binding for a given unit.
 */
public final class UnitComponent extends UnitAttachment {

  public final static KeyValueCodec SERIALIZER = new EnhancedComponentSerializer();

  // ---

  public static UnitComponent create(ComputerPosition position) {
    UnitComponent enhanced = new UnitComponent();
    enhanced.enhancement = Size.BASE;
    enhanced.stunTurns = 0;
    return enhanced;
  }

  // ---

  private int cachedPercent = Integer.MIN_VALUE;
  private String cachedLabel = null;

  Size enhancement;
  int stunTurns;

  UnitComponent() {

  }

  /**
   * The unit this component belongs to.
   */
  @Override
  public Unit getUnit() {
    return super.getUnit();
  }

  public ComponentOutput getComponent() {
    // The result depends on the bound unit, so any call before setUnit fails.
    return getUnit().getPosition().getCargo();
  }

  public boolean isCurrentInRange() {
    int current = getCurrent();
    return current >= getComponent().getMinValue() && current <= getComponent().getMaxValue();
  }

  public int getCurrent() {
    return getUnit().getMovement().getTile().getSurface().getTemperature();
  }

  public boolean isMaximumInRange() {
    int maximum = getMaximum();
    return maximum >= getComponent().getBonus() && maximum <= getComponent().getEfficiency();
  }

  public int getMaximum() {
    return getUnit().getMovement().getTile().getSurface().getFertility();
  }

  public int getPercent() {
    // Integer percent of the total that is currently effective; a zero total gives 0 instead of
    // dividing by zero. Example: effective 45 of total 60 gives 75.
    return getTotal() == 0? 0 : (getEffective() * 100 / getTotal());
  }

  /**
   * The label is rebuilt only when the percent changes; the MIN_VALUE start forces a build on the
   * first call.
   */
  public String getPercentText() {
    int percent = getPercent();
    if (percent != cachedPercent) {
      cachedPercent = percent;
      if (percent == 0) {
        cachedLabel = Messages.translate("NA[i18n]: N/A");
      } else if (percent == 100) {
        cachedLabel = Messages.translate("OK[i18n]: OK");
      } else {
        cachedLabel = Percent.PERCENT_0.format((long) percent);
      }
    }
    return cachedLabel;
  }

  public int getTotal() {
    // Output scaled by the enhancement percent, truncated. Example: output 40 at bonus 150 gives
    // 60.
    return getComponent().getOutput() * getBonusAmount() / 100;
  }

  public boolean canBeUsed() {
    return getComponent().canBeAppliedTo(getUnit().getMovement().getTile());
  }

  public int getEffective() {
    int effective = 0;
    // Stunned, out-of-range current or an unusable tile all yield zero.
    if (stunTurns == 0 && isCurrentInRange() && canBeUsed()) {
      effective = getTotal();
      if (!isMaximumInRange()) {
        // A maximum outside range keeps only the durability percent. Example: 60 at durability 50
        // gives 30.
        effective = effective * getComponent().getDurability() / 100;
      }
    }
    return effective;
  }

  public Size getEnhancement() {
    return this.enhancement;
  }

  public void setEnhancement(Size enhancement) {
    // Levels above the component's maximum are rejected; lower levels pass, so downgrades are
    // allowed.
    if (enhancement.ordinal() > getComponent().getMaxEnhancement().ordinal())
      throw new RuntimeException("Cannot enhance to " + enhancement);
    this.enhancement = enhancement;
  }

  public int getBonusAmount() {
    return getBonusFor(enhancement);
  }

  public int getBonusFor(Size level) {
    return getComponent().getEnhanceValue(level);
  }

  public boolean canEnhance() {
    // we can enhance if the province is known and there's enough stuff to pay
    boolean enhancing = false;
    // Already at the maximum level, enhancing is never possible.
    if (enhancement.ordinal() < getComponent().getMaxEnhancement().ordinal()) {
      Province province;
      // The province is taken from the battle owner when the unit has a battle, otherwise from its
      // tile owner.
      if (getUnit().hasBattle()) {
        province = getUnit().getBattle().getOwner();
      } else {
        province = getUnit().getMovement().getTile().getOwner();
      }
      if (province != null) {
        Invention item = getItem();
        // A level with no required item only needs a known province.
        enhancing = (item == null? true : province.canAfford(item));
      }
    }
    return enhancing;
  }

  public void apply(Province province) {
    // Charges the province for the next level; this does not change the level itself.
    getComponent().unapply(enhancement.next(), province);
  }

  public boolean canApply(Province province) {
    return getComponent().canUnapply(enhancement.next(), province);
  }

  public int getChargesFor(Size level, Settlement resource) {
    return getComponent().getChargeCount(level, resource);
  }

  public int getChargesFor(Settlement resource) {
    // Refers to the next level, not the current one.
    return getChargesFor(enhancement.next(), resource);
  }

  public Invention getItem() {
    return getItemFor(enhancement.next());
  }

  public Invention getItemFor(Size level) {
    return getComponent().getEnhanceItem(level);
  }

  public boolean isActive() {
    return getComponent().isPillaging() && !isStunned();
  }

  public boolean isStunned() {
    return stunTurns != 0;
  }

  public int getStunTurns() {
    return stunTurns;
  }

  public void setStunTurns(int stunTurns) {
    this.stunTurns = stunTurns;
  }

  public int getMaxCharges() {
    return getComponent().getStrength();
  }

  public int getDamage(GameState state) {
    // The state argument is unused; damage is the pillage percent of the effective value.
    return getEffective() * getComponent().getPillage() / 100;
  }


  /** The turns the component stays stunned, as getStunTurns. */
  public int getRemaining() {
    return getStunTurns();
  }

  /** Same as setStunTurns. */
  public void setRemaining(int n) {
    setStunTurns(n);
  }

  /** Same as getEnhancement. */
  public Size getSize() {
    return getEnhancement();
  }

  /** Same as setEnhancement. */
  public void setSize(Size size) {
    setEnhancement(size);
  }

  // names the production panels read the component under

  /** Same as getComponent. */
  public ComponentOutput getComponentOutput() {
    return getComponent();
  }

  /** The temperature of the unit's tile; same as getCurrent. */
  public int getTemperature() {
    return getCurrent();
  }

  /** Same as isCurrentInRange: the tile's temperature is within the producing range. */
  public boolean isTemperatureInRange() {
    return isCurrentInRange();
  }

  /** The groundwater of the unit's tile; same as getMaximum. */
  public int getGroundwater() {
    return getMaximum();
  }

  /** Same as isMaximumInRange: the tile's groundwater is within the producing range. */
  public boolean isGroundwaterInRange() {
    return isMaximumInRange();
  }

  /** The output produced now; same as getEffective. */
  public int getOutputAmount() {
    return getEffective();
  }

  /** The output at best; same as getTotal. */
  public int getMaxOutput() {
    return getTotal();
  }

  /** Whether the production is down after a pillage; same as isStunned. */
  public boolean isPillaged() {
    return isStunned();
  }

  /** Same as getStunTurns. */
  public int getPillageTurns() {
    return getStunTurns();
  }

  /** The production as shown; same as getPercentText. */
  public String getStatus() {
    return getPercentText();
  }

  /** The production in percent of the best; same as getPercent. */
  public int getProgress() {
    return getPercent();
  }

  /** Whether production is stopped after a pillage; same as isStunned. */
  public boolean isStalled() {
    return isStunned();
  }

  /** Same as canEnhance. */
  public boolean isUpgradeable() {
    return canEnhance();
  }

  // --- names the incomes, the AI and the upgrade panel read the output component under ---

  /** The output produced now, as getEffective. */
  public int getAmount() {
    return getEffective();
  }

  /** The output at best, which the levy is taken on; as getTotal. */
  public int getTaxAmount() {
    return getTotal();
  }

  /** The output part of the unit's schema (its resource and kind), as getComponent. */
  public ComponentOutput getType() {
    return getComponent();
  }

  /** Same as getType. */
  public ComponentOutput getTrade() {
    return getComponent();
  }

  /** The resource the component produces, as getComponent().getResource(). */
  public Settlement getSettlement() {
    return getComponent().getResource();
  }

  /** What the next level costs of the resource, as getChargesFor. */
  public int getCost(Settlement resource) {
    return getChargesFor(resource);
  }

  /** Same as getCost. */
  public int amountFor(Settlement resource) {
    return getChargesFor(resource);
  }

  /** The current level, as getEnhancement. */
  public Size getLevel() {
    return getEnhancement();
  }

  /** The output at best at the current level, as getTotal. */
  public int getProduction() {
    return getTotal();
  }

  /** The output at best at the given level: the output scaled by that level's percent. */
  public int getProductionAt(Size level) {
    return getComponent().getOutput() * getBonusFor(level) / 100;
  }

  /** The unit carrying the output, as getUnit. */
  public Unit getCarrier() {
    return getUnit();
  }

  /** What a pillage takes, as getDamage. */
  public int computeAmount(GameState state) {
    return getDamage(state);
  }

  /** Whether the output can be pillaged: it is producing and not stunned, as isActive. */
  public boolean canPillage() {
    return isActive();
  }

  // --- names the commands (com.elrefen.app.command) and the AI read the component under: its
  // carried units are the unit's hosted units, its gathered stock is kept here (the serializer
  // does not write it) ---

  int stock;

  /** The number of units the unit hosts, 0 if it hosts none. */
  public int size() {
    return getUnit().hasGarrison() ? getUnit().getGarrison().size() : 0;
  }

  /** The index-th unit the unit hosts. */
  public Unit get(int index) {
    return getUnit().getGarrison().get(index);
  }

  /** Whether the unit hosts units. */
  public boolean hasUnits() {
    return size() > 0;
  }

  /** Whether the unit hosts as many units as it can. */
  public boolean isFull() {
    return getUnit().hasGarrison() && size() >= getUnit().getGarrison().getCapacity();
  }

  /** Whether the unit can host one more unit. */
  public boolean isLoadable() {
    return getUnit().hasGarrison() && !isFull();
  }

  /** Whether the component has output to gather. */
  public boolean isLoaded() {
    return getEffective() > 0;
  }

  /** The output part, whose resource the gathered stock is of; as getComponent. */
  public ComponentOutput getGoods() {
    return getComponent();
  }

  /** The stock gathered. */
  public int getAmount(GameState state) {
    return stock;
  }

  public void setAmount(int stock) {
    this.stock = stock;
  }

  /** The component itself, as it holds what is carried. */
  public UnitComponent getHold() {
    return this;
  }

  /** Where the host carrying the unit stands, null if the unit is not hosted. */
  public com.elrefen.app.climate.HexPosition getCarried() {
    return getUnit().getMovement().isHosted() ? getUnit().getMovement().getHost().getMovement().getLocation() : null;
  }

  /** The component itself, whose size is the level to keep. */
  public UnitComponent getStack() {
    return this;
  }

  /** Same as isActive. */
  public boolean isReady() {
    return isActive();
  }

  /** Same as canApply. */
  public boolean canReturnTo(Province province) {
    return canApply(province);
  }

  /** Same as apply. */
  public void returnTo(Province province) {
    apply(province);
  }

  /** The output, whose contains tells the tiles it is delivered to; as getComponent. */
  public ComponentOutput getDestination() {
    return getComponent();
  }

  /** Whether the output is being produced, as isActive. */
  public boolean isLoading() {
    return isActive();
  }

  /** The current size of the output, as getSize. */
  public Size getLoad() {
    return getSize();
  }

  // names the unit management panel (com.elrefen.app.management) reads the component under: the
  // enhance button raises the output's level, the pillage button pillages with it

  /** Same as canEnhance. */
  public boolean canUnload() {
    return canEnhance();
  }

  /** Whether the nation can pay for the next level, as canApply. */
  public boolean canUnloadAt(Province province) {
    return canApply(province);
  }

  /** The output, whose isTaxed tells whether it can be pillaged at all; as getComponent. */
  public ComponentOutput getTarget() {
    return getComponent();
  }

  /** Whether the output can be pillaged now, as canPillage. */
  public boolean isUnloadable() {
    return canPillage();
  }

  /** The output the cargo makes, whose resource a pillage takes; as getComponent. */
  public ComponentOutput getPayload() {
    return getComponent();
  }

  /** The turns a pillage stops the output, as getPillageTurns. */
  public int getTurns() {
    return getPillageTurns();
  }
}
