package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.map.Quarter;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.boot.log.Log2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Per-unit town data; the serializer rebuilds every package-private field here except the cached
 * display fields.
 */
public final class TownState extends UnitAttachment {
  public static final KeyValueCodec SERIALIZER = new TownStateSerializer();
  
  String customName;
  
  Size level;
  
  int baseValue;
  
  byte percent;
  
  Map buildingLevels;
  
  int wonderCount;
  
  byte disorder;
  
  byte happiness;
  
  Set completed;
  
  long[] timestamps;
  
  Stockpile policy;
  
  int pauseTurns;
  
  int stunTurns;
  
  int sabotageTurns;
  
  private String cachedName;
  
  private String cachedText;
  
  private LocaleSettings cachedContext;
  
  /**
   * Integer.MIN_VALUE marks a stamp that was never set.
   */
  private int cacheStamp = Integer.MIN_VALUE;
  
  private int cacheStampOld = Integer.MIN_VALUE;
  
  TownState() {}
  
  public static TownState create(ComputerPosition position) {
    TownState state = new TownState();
    state.customName = null;
    state.level = Size.BASE;
    // The starting base value is the upgrade's maxCapacity, the lower bound that updateBaseValue
    // also clamps to.
    state.baseValue = position.getUpgrade().maxCapacity();
    state.percent = 100;
    state.buildingLevels = new HashMap<>(4);
    state.wonderCount = 0;
    state.disorder = 0;
    state.happiness = 0;
    state.completed = new HashSet(128);
    // One timestamp per resident effect, in the same order as residents, so indexOfEffect can
    // index this array.
    state.timestamps = new long[position.getUpgrade().residents.length];
    for (int k = 0; k < state.timestamps.length; k++)
      state.timestamps[k] = Long.MIN_VALUE; 
    state.setPolicy(Stockpile.zero());
    state.pauseTurns = 0;
    state.stunTurns = 0;
    state.sabotageTurns = 0;
    return state;
  }
  
  public CivComponent getData() {
    return data != null ? data : getUnit().getPosition().getUpgrade();
  }

  /** The settlement's own data, set when the map is generated; null to follow the unit's schema. */
  CivComponent data;

  public void setData(CivComponent data) {
    this.data = data;
    if (data != null && this.timestamps != null && this.timestamps.length < data.residents.length) {
      int old = this.timestamps.length;
      this.timestamps = Arrays.copyOf(this.timestamps, data.residents.length);
      Arrays.fill(this.timestamps, old, this.timestamps.length, Long.MIN_VALUE);
    }
  }
  
  public String getName() {
    return (this.customName != null) ? this.customName : getData().describe(getUnit().getMovement().getNameKey());
  }
  
  public void setCustomName(String name) {
    this.customName = name;
    // Clearing the name makes the next formatFor call rebuild the cached name and text.
    this.cachedName = null;
  }
  
  public Size getLevel() {
    return this.level;
  }
  
  public void setLevel(Size size) {
    // A size larger than the data's largeness is capped to that largeness and logged instead of
    // stored.
    if (size.ordinal() > getData().getLargeness().ordinal()) {
      size = getData().getLargeness();
      Log2.error("Cannot enlarge CompCiv to " + size + ".");
    } 
    this.level = size;
  }
  
  /** Same as formatNumber. */
  public static String format(int n) {
    return formatNumber(n);
  }

  /** Same as formatNumber: the number of residents as shown. */
  public static String create(int n) {
    return formatNumber(n);
  }

  // groups the digits in thousands separated by apostrophes
  public static String formatNumber(int n) {
    String s = "";
    // Example: 1234567 gives "1'234'567"; each group below the top is padded to three digits, so
    // 1005 gives "1'005". Negative values are returned without separators.
    while (n >= 1000) {
      s = "'" + TextUtil.padNumber(n % 1000, 3) + s;
      n /= 1000;
    } 
    return n + s;
  }
  
  public int getCost(GameState game) {
    return getCost(game, false);
  }
  
  public int getCost(GameState game, boolean useImpact) {
    Province province = getUnit().getBattle().getProvince();
    // With no province or no active matter, a neutral rate of 100 is used; the bonus value is used
    // only when useImpact is set and the province counts the active matter.
    int rate = (province != null && game.hasActiveMatter()) ? (useImpact ? ((province.countMatter(game.findActiveMatter()) > 0) ? province.getBonusStats().getValue() : province.getStock()) : province.getStock()) : 100;
    // The product is computed in long so that the capacity times the base value does not overflow
    // before dividing by 100.
    long cost = (long)getData().capacityAt(game, getBaseValue(), rate) * this.baseValue / 100L;
    // When the board is scaled, the cost is also divided by the number of quarters.
    return (int)(cost / (game.getBoard().getSettings().getScale() * (game.getBoard().getSettings().isScaled() ? (Quarter.getAll()).length : 1)));
  }
  
  public int getLevelValue() {
    return levelValueOf(this.level);
  }
  
  public static int levelValueOf(Size size) {
    return CivComponent.residentLimit(size);
  }
  
  public int getBaseValue() {
    return this.baseValue;
  }
  
  /** The number of residents, the base value. */
  public int getPopulation() {
    return getBaseValue();
  }

  /** The residents' happiness in percent. */
  public int getHappiness() {
    return this.happiness;
  }

  public void updateBaseValue(GameState game, int n) {
    // The base value is kept between maxCapacity and maxResidents, and the level follows it
    // through largenessFor.
    this.baseValue = MathUtil.clamp(n, getData().maxCapacity(), getData().maxResidents());
    setLevel(getData().largenessFor(this.baseValue));
    // A null game skips the capacity refresh and cache clearing, so a state that is not attached
    // to a game can still be updated.
    if (game != null) {
      game.getBoard().refreshCapacity();
      if (getUnit().hasBattle() && getUnit().getBattle().hasProvince())
        getUnit().getBattle().getProvince().clearProductionCache(); 
    } 
  }
  
  public int getGrade() {
    return CivComponent.gradeFor(this.level);
  }
  
  public int getGrowth(GameState game) {
    return getGrowth(game, false);
  }
  
  public int getGrowth(GameState game, boolean useImpact) {
    int base = 100;
    int production = 0;
    Province province = getUnit().getBattle().getProvince();
    int growth;
    if (province != null) {
      int tax;
      // A taxed province below the minimum level loses its production contribution, and the tax
      // input drops to 0 while taxes are being collected.
      if (province.isTaxed() && this.percent < game.getBoard().getRules().getMinLevel()) {
        tax = Province.collectsTaxes(game) ? 0 : base;
      } else {
        tax = Province.collectsTaxes(game) ? province.getTaxStats().getValue() : base;
        production = province.getProductionStats().getValue();
      } 
      int stock;
      if (useImpact && game.hasActiveMatter() && province.countMatter(game.findActiveMatter()) > 0) {
        stock = province.getBonusStats().getValue();
      } else {
        stock = province.getStock();
      } 
      int ownerGrowth = getUnit().getOwner().getCulture().getGrowth();
      int modifier = (province.getModifiers().getGrowth() + ownerGrowth) / 2 + game.getBoard().getRules().getGrowthBase();
      int withTax = game.getBoard().getRules().taxGrowth(tax) + modifier;
      int withProduction = game.getBoard().getRules().productionGrowth(production) + withTax;
      // The stock is centred on 100, so a stock of 100 adds no growth; 150 adds one unit of
      // getStockGrowth.
      stock -= 100;
      growth = stock * game.getBoard().getRules().getStockGrowth() / 50 + withProduction;
    } else {
      // without a province only the rules' neutral growth applies
      growth = game.getBoard().getRules().getNeutralGrowth();
    } 
    return growth;
  }
  
  public void setPercent(int value) {
    // The value is clamped to 0..100 before narrowing, so the byte never wraps; the trade cache is
    // cleared only on an actual change.
    byte clamped = (byte)MathUtil.clamp(value, 0, 100);
    if (this.percent != clamped) {
      this.percent = clamped;
      Unit unit = getUnit();
      if (unit.hasBattle() && unit.getBattle().hasProvince())
        unit.getBattle().getProvince().clearTradeCache(); 
    } 
  }
  
  public int getPercent() {
    return this.percent;
  }
  
  public int getCityLevel() {
    return getUnit().getBattle().getLevel();
  }
  
  public int getDisorder() {
    return this.disorder;
  }
  
  public boolean isCompleted(Estate estate) {
    return this.completed.contains(estate);
  }
  
  public boolean areCompleted(Estate[] estates) {
    // An empty array counts as all completed.
    boolean b = false;
    for (int j = 0; j < estates.length; j++) {
      if (!isCompleted(estates[j]))
        return b; 
    } 
    b = true;
    return b;
  }
  
  public boolean canBuild(GameState game, Estate estate) {
    return (!isStunned() && !isCompleted(estate) && getData().canBuild(estate) && getUnit().getBattle().getProvince() != null && getUnit().getBattle().getProvince().isAllowed(estate.getOutputs()) && areCompleted(estate.getEstates()));
  }
  
  public void markCompleted(Estate estate) {
    // The completed set and the policy stay paired: an estate's ownership is added or subtracted
    // only when its membership actually changes.
    if (!isCompleted(estate)) {
      this.completed.add(estate);
      this.policy.add(estate.getOwnership());
      refreshItem(estate);
    } 
  }
  
  public void unmarkCompleted(Estate estate) {
    if (isCompleted(estate)) {
      this.completed.remove(estate);
      this.policy.subtract(estate.getOwnership());
      refreshItem(estate);
    } 
  }
  
  private void refreshItem(Estate estate) {
    Unit unit = getUnit();
    if (unit.hasBattle() && unit.getBattle().hasProvince()) {
      estate.fireTrigger(unit.getBattle().getProvince());
      estate.clearOutputs(unit.getBattle().getProvince());
    } 
  }
  
  // lowest percentage of the required resources that the province can supply
  private int getEffectCapacity(GameState game, Settlement resource) {
    int ratio;
    Province province = getUnit().getBattle().getProvince();
    if (province != null) {
      ratio = 100;
      for (int j = 0; j < game.getCityCount(); j++) {
        Estate estate = game.getCityAt(j);
        // Only completed estates with an interval count: they must be ready when the resource is
        // null or flagged, or else be triggered by the resource.
        if (isCompleted(estate) && estate.hasInterval() && (((resource == null || resource.isFlagged()) && estate.isReady()) || (resource != null && resource.equals(estate.getTrigger())))) {
          for (int m = 0; m < game.getCharacterCount(); m++) {
            Settlement input = game.getCharacterAt(m);
            if (estate.producesResource(game.getCharacterAt(m))) {
              int required = province.getRequiredAmount(input, game);
              if (required > 0) {
                int stock = province.getSizeStock(input);
                int bonus = province.getBonusAmount(input, game);
                if (required > stock + bonus) {
                  // Example: 30 stock plus 20 bonus against 200 required gives 25; the smallest
                  // such ratio over all inputs wins, and inputs with enough supply leave it at
                  // 100.
                  int available = (bonus + stock) * 100 / required;
                  if (available < ratio)
                    ratio = available; 
                } 
              } 
            } 
          } 
        } 
      } 
    } else {
      ratio = 100;
    } 
    return ratio;
  }
  
  public int getScaledBonus(GameState game, Settlement resource) {
    return getEffectCapacity(game, resource) * getBonus(game, resource) / 100;
  }
  
  public int getBonus(GameState game, Settlement resource) {
    int total = 0;
    // Paused or stunned towns, or towns below the minimum percent, give no bonus.
    if (this.pauseTurns == 0 && this.stunTurns == 0 && this.percent >= game.getBoard().getRules().getMinLevel())
      for (int n = 0; n < game.getCityCount(); n++) {
        Estate estate = game.getCityAt(n);
        if (isCompleted(estate) && resource.equals(estate.getTrigger()))
          total += estate.getInterval(); 
      }  
    return total;
  }
  
  public int getScaledDiscount(GameState game, Settlement resource) {
    return getEffectCapacity(game, resource) * sumDiscount(game, resource) / 100;
  }
  
  public int sumDiscount(GameState game, Settlement resource) {
    int discount = 0;
    for (int k = 0; k < game.getCityCount(); k++) {
      Estate estate = game.getCityAt(k);
      if (isCompleted(estate))
        discount += estate.getOutputAmount(resource); 
    } 
    return discount;
  }
  
  public void applyEffect(GameState game, Building building) {
    if (building.hasWorkers())
      setPercent(getPercent() + building.getWorkers()); 
    if (building.hasBonus())
      updateBaseValue(game, getBaseValue() * (building.getBonus() + 100) / 100); 
    int index = indexOfEffect(building);
    // The turn is stored so that isEffectReady can check the building's offset against it.
    if (index >= 0)
      this.timestamps[index] = game.getCurrentDate().getTurn(); 
  }
  
  public void resetTimestamps() {
    for (int j = 0; j < this.timestamps.length; j++)
      this.timestamps[j] = Long.MIN_VALUE; 
  }
  
  public boolean canApplyEffect(GameState game, Building building) {
    boolean b = false;
    if (indexOfEffect(building) >= 0) {
      Province province = getUnit().getBattle().getProvince();
      if (province != null && province.isAllowed(building.getOutputs()) && areCompleted(building.getRequiredEstates()))
        b = true; 
    } 
    return b;
  }
  
  public boolean isEffectReady(GameState game, Building building) {
    // This relies on canApplyEffect having found the index, so the timestamps lookup is never done
    // with -1.
    return (canApplyEffect(game, building) && getUnit().getBattle().getLevel() <= building.getLimit() && this.timestamps[indexOfEffect(building)] + building.getOffset() <= game.getCurrentDate().getTurn());
  }
  
  private int indexOfEffect(Building building) {
    int index = -1;
    for (int j = 0; j < getData().residents.length; j++) {
      if (building.equals(getData().residents[j])) {
        index = j;
        break;
      } 
    } 
    return index;
  }
  
  public Building getEffect(int i) {
    return getData().residents[i];
  }
  
  public int getEffectCount() {
    return (getData()).residents.length;
  }
  
  public Stockpile getPolicy() {
    return this.policy;
  }
  
  private void setPolicy(Stockpile stockpile) {
    this.policy = stockpile;
  }
  
  public int computeUpkeep(GameState game, Province province, Stockpile stockpile) {
    int base = 100;
    int upkeep = 0;
    if (this.pauseTurns == 0 && this
      .stunTurns == 0 && (province == null || this.percent >= game.getBoard().getRules().getMinLevel())) {
      int tax = (province != null) ? province.getTaxStats().getValue() : 100;
      long share = getPercent();
      // The share and base value are taken at their cube roots before they are multiplied in long and
      // divided by the territory total.
      long scale = (long)MathUtil.intCubeRoot(getBaseValue() * 40000000000L) * (long)MathUtil.intCubeRoot(MathUtil.clampToInt(getUnit().getTerritory().getShare() * 100) * 100) / getUnit().getTerritory().getTotal();
      upkeep = (int)(((((province != null) ? province.getModifiers().getValue() : base) + stockpile.getCash()) / 2 + 100) * (scale * game.getBoard().getRules().getBaseBonus() / 1000000L * tax / 100L) / 100L * share / 100L);
    } 
    return upkeep;
  }
  
  public int computeYield(GameState game, Province province, Stockpile stockpile) {
    int amount = 0;
    if (this.pauseTurns == 0 && this
      .stunTurns == 0 && (province == null || this.percent >= game.getBoard().getRules().getMinLevel())) {
      int production = (province != null) ? province.getProductionStats().getValue() : 100;
      long share = getPercent();
      long scale = (long)MathUtil.intCubeRoot(getBaseValue() * 40000000000L) * (long)MathUtil.intCubeRoot(MathUtil.clampToInt(getUnit().getTerritory().getShare() * 100) * 100) / getUnit().getTerritory().getTotal();
      int modifier = (province != null) ? province.getModifiers().getDefault() : 0;
      int food = (stockpile != null) ? stockpile.getFood() : 0;
      amount = (int)(((food + modifier) / 2 + 100) * (game.getBoard().getRules().getRate() * scale / 1000000L * production / 100L) / 100L * share / 100L);
    } 
    return amount;
  }
  
  public int getTaxValue(GameState game, Province province) {
    return province.isTaxed() ? game.getBoard().getRules().valueFor(getLevel()) : 0;
  }
  
  public boolean isActive() {
    return (getData().canYield() && !isPaused() && !isStunned());
  }
  
  public boolean isPaused() {
    return (this.pauseTurns != 0);
  }
  
  public int getPauseTurns() {
    return this.pauseTurns;
  }
  
  public void setPauseTurns(int n) {
    this.pauseTurns = n;
  }
  
  public int getCapacity() {
    return getData().getBuilders();
  }
  
  public int getLimit() {
    return getData().getMovers();
  }
  
  public int getCapacityFor(GameState game) {
    // Computed with no province, so only the policy stockpile and percent affect the yield.
    return computeYield(game, null, this.policy) * getData().getBuildable() / 100;
  }
  
  public boolean isStunned() {
    return (this.stunTurns != 0);
  }
  
  public int getStunTurns() {
    return this.stunTurns;
  }
  
  public void setStunTurns(int n) {
    this.stunTurns = n;
  }
  
  public boolean isSabotaged() {
    return (this.sabotageTurns != 0);
  }
  
  public int getSabotageTurns() {
    return this.sabotageTurns;
  }
  
  public void setSabotageTurns(int n) {
    this.sabotageTurns = n;
  }
  
  public String formatFor(LocaleSettings settings) {
    // The cache key is the settings identity (null for the default texts) and the name, which
    // setCustomName clears.
    if (settings != this.cachedContext || this.cachedName == null) {
      this.cachedContext = settings;
      this.cachedName = getName();
      this.cachedText = Messages.translateIn(settings, this.cachedName);
    } 
    return this.cachedText;
  }
  
  @Override
  public String toString() {
    return formatFor(LocaleSettings.getDefault());
  }

  // names the map editor fills a placed settlement under

  /** Sets the residents; same as updateBaseValue. */
  public void setup(GameState game, int residents) {
    updateBaseValue(game, residents);
  }

  /** Caps the residents at the given limit. */
  public void setLimit(int residents) {
    if (getBaseValue() > residents) {
      updateBaseValue(null, residents);
    }
  }

  /** Same as setPercent. */
  public void setQuality(int percent) {
    setPercent(percent);
  }

  // --- names the commands (com.elrefen.app.command) read and change the town under ---

  /** The town's progress in percent, as getPercent. */
  public int getProgress() {
    return getPercent();
  }

  /** Same as setPercent. */
  public void setProgress(int value) {
    setPercent(value);
  }

  /** The residents now, as getBaseValue. */
  public int getCurrent() {
    return getBaseValue();
  }

  /** The residents the town gains this turn, as getGrowth. */
  public int getGain(GameState game) {
    return getGrowth(game);
  }

  /** The residents the town's level holds, as getLevelValue. */
  public int getMax() {
    return getLevelValue();
  }

  /** The town's size, as getLevel. */
  public Size getNextSize() {
    return getLevel();
  }

  /** Same as setLevel. */
  public void setSize(Size size) {
    setLevel(size);
  }

  /** Sets the residents, as updateBaseValue. */
  public void apply(GameState game, int residents) {
    updateBaseValue(game, residents);
  }

  /** Whether the estate may be built in the town now, as canBuild (which needs no game). */
  public boolean canAdd(Estate estate) {
    return canBuild(null, estate);
  }

  /** Same as markCompleted. */
  public void add(Estate estate) {
    markCompleted(estate);
  }

  /** Whether the estate can be taken away: it is completed. */
  public boolean canRemove(GameState game, Estate estate) {
    return isCompleted(estate);
  }

  /** Same as unmarkCompleted. */
  public void remove(Estate estate) {
    unmarkCompleted(estate);
  }

  /** Puts the building's effect on the town, as applyEffect. */
  public void build(GameState game, Building building) {
    applyEffect(game, building);
  }

  /** The turns the town stays paused, as getPauseTurns. */
  public int getRemaining() {
    return getPauseTurns();
  }

  /** Same as setPauseTurns. */
  public void setRemaining(int n) {
    setPauseTurns(n);
  }

  /** The turns the town stays stunned, as getStunTurns. */
  public int getCountdown() {
    return getStunTurns();
  }

  /** Same as setStunTurns. */
  public void setCountdown(int n) {
    setStunTurns(n);
  }

  /** The turns the town stays sabotaged, as getSabotageTurns. */
  public int getDuration() {
    return getSabotageTurns();
  }

  /** Same as setSabotageTurns. */
  public void setDuration(int n) {
    setSabotageTurns(n);
  }

  /** Sets the level by its number, 1 being BASE (L1); numbers past LX give LX. */
  public void setLevel(int level) {
    setLevel(Size.getAll()[MathUtil.clamp(level - 1, 0, Size.getAll().length - 1)]);
  }

  /** Whether the building's effect can be put on the town now, as isEffectReady. */
  public boolean canBuild(GameState game, Building building) {
    return isEffectReady(game, building);
  }

  /** Same as isCompleted. */
  public boolean hasEstate(Estate estate) {
    return isCompleted(estate);
  }

  /** Same as markCompleted. */
  public void addEstate(Estate estate) {
    markCompleted(estate);
  }

  /** Same as unmarkCompleted. */
  public void removeEstate(Estate estate) {
    unmarkCompleted(estate);
  }

  /** Same as setCustomName. */
  public void setName(String name) {
    setCustomName(name);
  }

  /** Same as setLevel. */
  public void setType(Size size) {
    setLevel(size);
  }

  /** Same as updateBaseValue. */
  public void setPopulation(GameState game, int residents) {
    updateBaseValue(game, residents);
  }

  /** Sets the residents' happiness in percent. */
  public void setHappiness(int happiness) {
    this.happiness = (byte) happiness;
  }

  // --- names the AI, the income views and the statistics read the town under ---

  /** The residents the town gains this turn, with or without the impact of the active matter; as getCost. */
  public int getLoyalty(GameState game, boolean useImpact) {
    return getCost(game, useImpact);
  }

  /** The town's growth this turn, with or without the impact of the active matter; as getGrowth. */
  public int getEfficiency(GameState game, boolean useImpact) {
    return getGrowth(game, useImpact);
  }

  /** The town's progress in percent, as getPercent. */
  public int getRank() {
    return getPercent();
  }

  /** Orders the towns to improve first; the progress in percent, as getPercent. */
  public int getPriority() {
    return getPercent();
  }

  /** The residents, as getPopulation. */
  public int getExperience() {
    return getPopulation();
  }

  /** The town's part of the units' strength: its residents, as getPopulation. */
  public int getStrength() {
    return getPopulation();
  }

  /** The i-th building the town may put into effect, as getEffect. */
  public Building get(int i) {
    return getEffect(i);
  }

  /** The number of buildings the town may put into effect, as getEffectCount. */
  public int size() {
    return getEffectCount();
  }

  /** Whether the building's effect can be put on the town now, as isEffectReady. */
  public boolean canApply(GameState game, Building building) {
    return isEffectReady(game, building);
  }

  /** Whether the estate may be built in the town now, as canBuild. */
  public boolean canAssign(GameState game, Estate estate) {
    return canBuild(game, estate);
  }

  /** Same as isCompleted. */
  public boolean covers(Estate estate) {
    return isCompleted(estate);
  }

  /** Same as isCompleted. */
  public boolean isBuilt(Estate estate) {
    return isCompleted(estate);
  }

  /** Same as isCompleted. */
  public boolean contains(Estate estate) {
    return isCompleted(estate);
  }

  /** Whether the town's civic part accepts the estate, as CivComponent.accepts. */
  public boolean supports(Estate estate) {
    return getData().accepts(estate);
  }

  /** The modifiers the town's completed estates add up to, as getPolicy. */
  public Stockpile getStockpile() {
    return getPolicy();
  }

  /** The town's taxation income, as computeUpkeep. */
  public int getGarrison(GameState game, Province province, Stockpile stockpile) {
    return computeUpkeep(game, province, stockpile);
  }

  /** The town's industry and commerce income, as computeYield. */
  public int getForces(GameState game, Province province, Stockpile stockpile) {
    return computeYield(game, province, stockpile);
  }

  /** What the town's estates produce of the resource, as getScaledBonus. */
  public int getIncome(GameState game, Settlement resource) {
    return getScaledBonus(game, resource);
  }

  /** Same as getIncome: the production of the resource. */
  public int yieldFor(GameState game, Settlement resource) {
    return getScaledBonus(game, resource);
  }

  /** What the town's estates use of the resource, as getScaledDiscount. */
  public int getBonusIncome(GameState game, Settlement resource) {
    return getScaledDiscount(game, resource);
  }

  /** Same as getBonusIncome: the upkeep in the resource. */
  public int upkeepFor(GameState game, Settlement resource) {
    return getScaledDiscount(game, resource);
  }

  /** The unscaled production of the resource, as getBonus. */
  public int sumBonus(GameState game, Settlement resource) {
    return getBonus(game, resource);
  }

  /** The town's tax value for the province, as getTaxValue. */
  public int getUpkeep(GameState game, Province province) {
    return getTaxValue(game, province);
  }

  /**
   * The residents, whose count (up to getType().getMaxAttitude()) the income views weigh the
   * matter's consumption by; as getBaseValue.
   */
  public int getAttitude() {
    return getBaseValue();
  }

  /** The civic part of the schema, as getData. */
  public CivComponent getType() {
    return getData();
  }

  /** The town's name as shown, as getName. */
  public String getLabel() {
    return getName();
  }

  /** The town's yield for its owner, as computeYield with the town's own modifiers. */
  public int computeAmount(GameState game) {
    return computeYield(game, getUnit().getOwner(), this.policy);
  }

  /** The residents, the scale the costs given per 1'000'000 residents are taken at; as getBaseValue. */
  public int getScale() {
    return getBaseValue();
  }

  /** Drops the cached name and text, so they are built again, as after a change of owner. */
  public void refresh() {
    this.cachedName = null;
  }

  /** The residents, the town's wealth a change of wealth scales; as getBaseValue. */
  public int getValue() {
    return getBaseValue();
  }

  /** Sets the residents (game may be null), as updateBaseValue. */
  public void setValue(GameState game, int residents) {
    updateBaseValue(game, residents);
  }

  /** Whether the estate may be built in the town now, as canBuild. */
  public boolean isAvailable(GameState game, Estate estate) {
    return canBuild(game, estate);
  }

  // --- names the commands (com.elrefen.app.command) read and change the town under ---

  // the recall tokens and the status after a change of owner; the serializer writes neither
  int tokens;
  int status;

  /** The level by its number, 1 being BASE (L1); the inverse of setLevel(int). */
  public int getLevelNumber() {
    return this.level.ordinal() + 1;
  }

  /** Raises the level by n steps. */
  public void addLevel(int n) {
    setLevel(getLevelNumber() + n);
  }

  /** Same as addLevel. */
  public void increase(int n) {
    addLevel(n);
  }

  /** Sets the level by its number, as setLevel(int). */
  public void adjustLevel(GameState game, int level) {
    setLevel(level);
  }

  /** The town's yield, as computeYield; province and stockpile may be null. */
  public int calculate(GameState game, Province province, Stockpile stockpile) {
    return computeYield(game, province, stockpile);
  }

  /** The progress in percent, as getPercent. */
  public int getBase() {
    return getPercent();
  }

  /** The growth this turn, as getGrowth. */
  public int getBonus(GameState game) {
    return getGrowth(game);
  }

  /** The town itself, whose morale is the residents' happiness. */
  public TownState getBonus() {
    return this;
  }

  /** The residents' happiness, as getHappiness. */
  public int getMorale() {
    return getHappiness();
  }

  /** The town's wealth, as getBaseValue. */
  public int getLoot() {
    return getBaseValue();
  }

  /** Sets the town's wealth, as updateBaseValue. */
  public void setLoot(GameState game, int value) {
    updateBaseValue(game, value);
  }

  /** The progress a gathering adds, as getGrade. */
  public int getRate() {
    return getGrade();
  }

  /** The civic part of the schema, which holds the largest level; as getData. */
  public CivComponent getTemplate() {
    return getData();
  }

  /** Same as getTemplate. */
  public CivComponent getTier() {
    return getData();
  }

  public int getTokens() {
    return tokens;
  }

  public void setTokens(int tokens) {
    this.tokens = tokens;
  }

  /** The town's yield for its owner, as computeAmount. */
  public int getYield(GameState game) {
    return computeAmount(game);
  }

  /** Whether the town has the largest level its schema allows. */
  public boolean isComplete() {
    return this.level == getData().getLargeness();
  }

  /** Same as isStunned. */
  public boolean isFrozen() {
    return isStunned();
  }

  /** Same as isPaused. */
  public boolean isLocked() {
    return isPaused();
  }

  /** Same as setCustomName. */
  public void setNote(String note) {
    setCustomName(note);
  }

  public void setStatus(int status) {
    this.status = status;
  }

  /** Whether the settlement is being mounted (raised to the next level), and whether it is mounted; false unless set. */
  boolean mounting;

  boolean mounted;

  public boolean isMounting() {
    return mounting;
  }

  public boolean isMounted() {
    return mounted;
  }

  /** The turn the settlement's work completes in; 0 unless set. */
  long completionTurn;

  public long getCompletionTurn() {
    return completionTurn;
  }

  /** Same as getPopulation. */
  public int getResidents() {
    return getPopulation();
  }

  /** The settlement's disorder, which the disease layer shows; as getDisorder. */
  public int getDisease() {
    return getDisorder();
  }

  /** Whether the town can be pillaged: it yields and is not paused or stunned, as isActive. */
  public boolean isPillageable() {
    return isActive();
  }

  /** The turns the town stays stunned (pillaged), as getStunTurns. */
  public int getTurns() {
    return getStunTurns();
  }

  /**
   * The town state the next upgrade has. What a town supports does not change with its level (see
   * supports), so this is the town itself.
   */
  public TownState getNext() {
    return this;
  }
}
