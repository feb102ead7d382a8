package com.elrefen.app.map;

import com.elrefen.app.game.rules.Size;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The rules of a board, stored in the order RuleSetSerializer writes them.
 */
public final class RuleSet {

	public static final ObjectSerializer serializer = new RuleSetSerializer();

	int minPlayers;
	int maxPlayers;
	int[] sizeLevels;
	int sizeLevelCap;
	boolean fogOfWar;
	boolean allianceVictory;
	boolean teamsLocked;
	boolean peaceMode;
	byte difficulty;
	int startMoney;
	int maxMoney;
	int startPopulation;
	int maxPopulation;
	int startMorale;
	int minMorale;
	int startFood;
	boolean randomEvents;
	int infantryCost;
	int cavalryCost;
	int artilleryCost;
	int tankCost;
	int destroyerCost;
	int submarineCost;
	int carrierCost;
	int fighterCost;
	int bomberCost;
	int missileCost;
	int nukeCost;
	int fortCost;
	int barracksCost;
	int factoryCost;
	int farmCost;
	int mineCost;
	int harborCost;
	int airportCost;
	int railCost;
	int roadCost;
	int schoolCost;
	int hospitalCost;
	int forestModifier;
	int hillsModifier;
	int mountainModifier;
	int desertModifier;
	int jungleModifier;
	int tundraModifier;
	int winterModifier;
	int riverModifier;
	int coastModifier;
	int nightModifier;
	int rainModifier;
	int snowModifier;
	int fortificationBonus;
	int generalBonus;
	int supplyBonus;
	int moraleBonus;
	int plainsModifier;
	int swampModifier;
	int urbanModifier;
	int veteranBonus;
	int eliteBonus;
	int incomeTax;
	int salesTax;
	int tariff;
	int inflation;
	int interestRate;
	int tradeIncome;
	int foodUpkeep;
	int unitUpkeep;
	int buildingUpkeep;
	int corruption;
	int pollution;
	int unrest;
	int approvalThreshold;
	int birthRate;
	int deathRate;
	int migrationRate;
	int growthRate;
	int famineModifier;
	int infantryAttack;
	int infantryDefense;
	int infantryMovement;
	int cavalryAttack;
	int cavalryDefense;
	int cavalryMovement;
	int artilleryAttack;
	int artilleryDefense;
	int artilleryMovement;
	int tankAttack;
	int tankDefense;
	int tankMovement;
	int destroyerAttack;
	int destroyerDefense;
	int destroyerMovement;
	int submarineAttack;
	int submarineDefense;
	int submarineMovement;
	int carrierAttack;
	int carrierDefense;
	int carrierMovement;
	int fighterAttack;
	int fighterDefense;
	int fighterMovement;
	int bomberAttack;
	int bomberDefense;
	int bomberMovement;
	int missileAttack;
	int missileRange;
	int nukeAttack;
	int nukeRange;
	int fortDefense;
	int barracksCapacity;
	int factoryOutput;
	int farmOutput;
	int mineOutput;
	int harborCapacity;
	int airportCapacity;
	int railSpeed;
	int roadSpeed;
	int schoolOutput;
	int hospitalOutput;
	int spyCost;
	int spySuccess;
	boolean nuclearWarfare;
	int scoreVictory;
	int territoryVictory;
	int populationVictory;
	int economyVictory;
	int turnLimit;
	int turnsPerYear;
	int peaceTurns;
	int ceasefireTurns;
	int embargoTurns;
	int treatyTurns;
	int warWeariness;
	int rebellionChance;
	long turnTimeout;
	long gameTimeout;
	int maxUnits;
	int maxCities;
	int maxArmies;
	int maxFleets;
	int maxSquadrons;
	int maxSpies;
	int maxTrades;
	int maxTreaties;
	int maxMessages;
	long idleTimeout;
	long inactiveTimeout;
	int kickVotes;
	int surrenderVotes;
	int pauseLimit;
	int reconnectLimit;

	// climate and editor parameters set in the map editor
	int ownerChangeHappiness;
	int combatLossTotal;
	int commerce;
	int taxes;
	boolean offsetTroopHuds;
	boolean tileColoringNations;

	RuleSet() {
	}

	/**
	 * Creates the default rules: the values a stream of the first version is read with, and zero
	 * where that version stored the value itself.
	 */
	public static RuleSet create() {
		RuleSet rules = new RuleSet();
		rules.sizeLevels = new int[Size.getAll().length];
		rules.sizeLevels[Size.SIZE_3.ordinal()] = 1;
		rules.sizeLevels[Size.SIZE_4.ordinal()] = 1;
		rules.sizeLevels[Size.SIZE_5.ordinal()] = 2;
		rules.sizeLevels[Size.SIZE_6.ordinal()] = 3;
		rules.sizeLevels[Size.SIZE_7.ordinal()] = 4;
		rules.sizeLevels[Size.SIZE_8.ordinal()] = 5;
		rules.sizeLevels[Size.SIZE_9.ordinal()] = 6;
		rules.sizeLevelCap = 10;
		rules.fogOfWar = true;
		rules.startMoney = 20000;
		rules.maxMoney = 660000;
		rules.startPopulation = 100000;
		rules.maxPopulation = 1250000;
		rules.startMorale = 100;
		rules.minMorale = 75;
		rules.startFood = 300000;
		rules.forestModifier = -7;
		rules.jungleModifier = -5;
		rules.winterModifier = -40;
		rules.nightModifier = -15;
		rules.generalBonus = 6;
		rules.plainsModifier = -2;
		rules.swampModifier = -2;
		rules.urbanModifier = -15;
		rules.veteranBonus = 4;
		rules.eliteBonus = 12;
		rules.approvalThreshold = 49;
		rules.famineModifier = -25;
		return rules;
	}

	/*
	 * The last block of the stream holds the weather: the switch added with version 12, then seven
	 * ints for the global temperature, its change (chance in hundredths of a percent, minimum,
	 * maximum) and droughts (chance, minimum and maximum turns), then two storm kinds of nine ints
	 * and two longs each, the longs being the minimum and maximum duration in turns: the small
	 * storms (chance, strength minimum and maximum, velocity minimum and maximum, the durations,
	 * count, range minimum and maximum, size) and the same for the large storms, the hurricanes.
	 */

	/** The tax value of a settlement of the given size. */
	public int valueFor(Size size) {
		return sizeLevels[size.ordinal()];
	}

	/** The happiness (in %) below which a settlement pays no taxes and yields nothing. */
	public int getMinLevel() {
		return approvalThreshold;
	}

	/** Same as getMinLevel. */
	public int getRequiredHappiness() {
		return getMinLevel();
	}

	/** The share (in %) of a loan paid back each year. */
	public int getLoanPercent() {
		return interestRate;
	}

	/** The growth every settlement of a nation gets on top of its modifiers. */
	public int getGrowthBase() {
		return growthRate;
	}

	/** Whether the weather (storms, snow on the surfaces) is on. */
	public boolean hasWeatherEffect() {
		return nuclearWarfare;
	}

	/** Same as hasWeatherEffect: whether water tiles may show snow. */
	public boolean isSnowing() {
		return hasWeatherEffect();
	}

	/** Chance (in hundredths of a percent) that the global temperature changes in a turn. */
	public int getMoraleChance() {
		return territoryVictory;
	}

	/** The smallest change of the global temperature. */
	public int getMoraleMinimum() {
		return populationVictory;
	}

	/** The largest change of the global temperature. */
	public int getMoraleMaximum() {
		return economyVictory;
	}

	public int getStormChance() {
		return ceasefireTurns;
	}

	public int getStormStrengthMinimum() {
		return embargoTurns;
	}

	public int getStormStrengthMaximum() {
		return treatyTurns;
	}

	public int getStormVelocityMinimum() {
		return warWeariness;
	}

	public int getStormVelocityMaximum() {
		return rebellionChance;
	}

	public long getStormDurationMinimum() {
		return turnTimeout;
	}

	public long getStormDurationMaximum() {
		return gameTimeout;
	}

	public int getStormCount() {
		return maxUnits;
	}

	public int getStormRangeMinimum() {
		return maxCities;
	}

	public int getStormRangeMaximum() {
		return maxArmies;
	}

	public int getStormSize() {
		return maxFleets;
	}

	public int getHurricaneChance() {
		return maxSquadrons;
	}

	public int getHurricaneStrengthMinimum() {
		return maxSpies;
	}

	public int getHurricaneStrengthMaximum() {
		return maxTrades;
	}

	public int getHurricaneVelocityMinimum() {
		return maxTreaties;
	}

	public int getHurricaneVelocityMaximum() {
		return maxMessages;
	}

	public long getHurricaneDurationMinimum() {
		return idleTimeout;
	}

	public long getHurricaneDurationMaximum() {
		return inactiveTimeout;
	}

	public int getHurricaneCount() {
		return kickVotes;
	}

	public int getHurricaneRangeMinimum() {
		return surrenderVotes;
	}

	public int getHurricaneRangeMaximum() {
		return pauseLimit;
	}

	public int getHurricaneSize() {
		return reconnectLimit;
	}

	/** Happiness change (in %) of a settlement whose owner changes. */
	public int getOwnerChangeHappiness() {
		return ownerChangeHappiness;
	}

	public void setOwnerChangeHappiness(int ownerChangeHappiness) {
		this.ownerChangeHappiness = ownerChangeHappiness;
	}

	/** The global temperature of the map. */
	public int getTemperature() {
		return scoreVictory;
	}

	public void setTemperature(int temperature) {
		this.scoreVictory = temperature;
	}

	public int getTemperatureChangeChance() {
		return territoryVictory;
	}

	public void setTemperatureChangeChance(int temperatureChangeChance) {
		this.territoryVictory = temperatureChangeChance;
	}

	public int getDroughtChance() {
		return turnLimit;
	}

	public void setDroughtChance(int droughtChance) {
		this.turnLimit = droughtChance;
	}

	public int getDroughtMinTurns() {
		return turnsPerYear;
	}

	public void setDroughtMinTurns(int droughtMinTurns) {
		this.turnsPerYear = droughtMinTurns;
	}

	public int getDroughtMaxTurns() {
		return peaceTurns;
	}

	public void setDroughtMaxTurns(int droughtMaxTurns) {
		this.peaceTurns = droughtMaxTurns;
	}

	public int getSmallStormChance() {
		return ceasefireTurns;
	}

	public void setSmallStormChance(int smallStormChance) {
		this.ceasefireTurns = smallStormChance;
	}

	public long getSmallStormMinTurns() {
		return turnTimeout;
	}

	public void setSmallStormMinTurns(long smallStormMinTurns) {
		this.turnTimeout = smallStormMinTurns;
	}

	public long getSmallStormMaxTurns() {
		return gameTimeout;
	}

	public void setSmallStormMaxTurns(long smallStormMaxTurns) {
		this.gameTimeout = smallStormMaxTurns;
	}

	public int getSmallStormMaxCount() {
		return maxUnits;
	}

	public void setSmallStormMaxCount(int smallStormMaxCount) {
		this.maxUnits = smallStormMaxCount;
	}

	public int getLargeStormChance() {
		return maxSquadrons;
	}

	public void setLargeStormChance(int largeStormChance) {
		this.maxSquadrons = largeStormChance;
	}

	public long getLargeStormMinTurns() {
		return idleTimeout;
	}

	public void setLargeStormMinTurns(long largeStormMinTurns) {
		this.idleTimeout = largeStormMinTurns;
	}

	public long getLargeStormMaxTurns() {
		return inactiveTimeout;
	}

	public void setLargeStormMaxTurns(long largeStormMaxTurns) {
		this.inactiveTimeout = largeStormMaxTurns;
	}

	public int getLargeStormMaxCount() {
		return kickVotes;
	}

	public void setLargeStormMaxCount(int largeStormMaxCount) {
		this.kickVotes = largeStormMaxCount;
	}

	// the map parameters: the editor writes them under the first names and reads them under the second

	/** Sets the combat loss total. */
	public void setLevel(int combatLossTotal) {
		this.combatLossTotal = combatLossTotal;
	}

	/** Sets the commerce rate. */
	public void setPeriod(int commerce) {
		this.commerce = commerce;
	}

	/** Sets the tax rate. */
	public void setOffset(int taxes) {
		this.taxes = taxes;
	}

	/** Sets whether the troop huds are drawn offset. */
	public void setEnabled(boolean offsetTroopHuds) {
		this.offsetTroopHuds = offsetTroopHuds;
	}

	/** Sets whether tiles are coloured by nation. */
	public void setVisible(boolean tileColoringNations) {
		this.tileColoringNations = tileColoringNations;
	}

	public int getCombatLossTotal() {
		return combatLossTotal;
	}

	public int getCommerce() {
		return commerce;
	}

	public int getTaxes() {
		return taxes;
	}

	public boolean isOffsetTroopHuds() {
		return offsetTroopHuds;
	}

	public boolean isTileColoringNations() {
		return tileColoringNations;
	}
}
