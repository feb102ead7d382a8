package com.elrefen.app.map;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.game.rules.Size;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The rules of a board, stored in the order RuleSetSerializer writes them. The values declared
 * after the stored ones (happiness modifiers, diplomacy values, incomes, event chances, growth,
 * morale, score, prestige and the switches) are read by the game but are not part of the first
 * commit's stored rule format, which RuleSetSerializer neither writes nor reads, so they keep their
 * defaults unless set; where one value is read under several names, the later names return the
 * same field. What the map editor sets (weather, drought, the parameters, the owner change
 * happiness) is read and written through stored values.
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
		return winterModifier;
	}

	public void setOwnerChangeHappiness(int ownerChangeHappiness) {
		this.winterModifier = ownerChangeHappiness;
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

	/*
	 * The map parameters: the editor writes them under the first names and reads them under the
	 * second. They are kept in stored values of the same type that nothing else reads, so they
	 * survive the map file and the copy of the game each turn; the values an old stream is read
	 * with (100, 20000, 660000) are the ones a new board starts from.
	 */

	/** Sets the combat loss total (10x): the damage both sides of a combat share. */
	public void setLevel(int combatLossTotal) {
		this.startMorale = combatLossTotal;
	}

	/** Sets the commerce yield (per 1 Mio.). */
	public void setPeriod(int commerce) {
		this.startMoney = commerce;
	}

	/** Sets the tax yield (per 1 Mio.). */
	public void setOffset(int taxes) {
		this.maxMoney = taxes;
	}

	/** Sets whether the troop huds are drawn offset. */
	public void setEnabled(boolean offsetTroopHuds) {
		this.teamsLocked = offsetTroopHuds;
	}

	/** Sets whether tiles are coloured by nation. */
	public void setVisible(boolean tileColoringNations) {
		this.peaceMode = tileColoringNations;
	}

	public int getCombatLossTotal() {
		return startMorale;
	}

	/** Same as getRate. */
	public int getCommerce() {
		return startMoney;
	}

	/** Same as getBaseBonus. */
	public int getTaxes() {
		return maxMoney;
	}

	public boolean isOffsetTroopHuds() {
		return teamsLocked;
	}

	public boolean isTileColoringNations() {
		return peaceMode;
	}

	// the values the stored rule format does not carry (see the class comment)

	// happiness
	boolean happinessEnabled;
	int baseHappiness;
	int happinessDecay;
	int happinessGoal;
	int happinessLimit;
	int revoltChance;
	int battleWon;
	int battleLost;
	int settlementAttacked;
	int declareWar;
	int declareWarEnemyModifier;
	int declareWarOpponent;
	int enemyVanished;
	int createAlliance;
	int createAllianceEnemies;
	int becomeProtector;
	int becomeProtectorate;
	int createPeaceTreaty;
	int cancelAlliance;
	int cancelAllianceOther;
	int cancelPeaceTreaty;
	int cancelPeaceTreatyOther;
	int cancelProtectorRelation;
	int cancelRelationByProtectorate;
	int cancelProtectorateRelation;
	int cancelRelationByProtector;
	int taxHappiness;
	int leviesHappiness;

	/** Whether settlements have a happiness at all. */
	public boolean isHappinessEnabled() {
		return happinessEnabled;
	}

	/** Same as isHappinessEnabled. */
	public boolean hasHappiness() {
		return happinessEnabled;
	}

	/** The happiness (in %) a nation starts from and returns to. */
	public int getBaseHappiness() {
		return baseHappiness;
	}

	/** Same as getBaseHappiness. */
	public int getBaseline() {
		return baseHappiness;
	}

	/** Happiness change per turn of a nation without a settlement. */
	public int getHappinessDecay() {
		return happinessDecay;
	}

	/** Same as getHappinessDecay. */
	public int getLandlessPenalty() {
		return happinessDecay;
	}

	/** The happiness shown as reached in the happiness panel. */
	public int getHappinessGoal() {
		return happinessGoal;
	}

	/** The happiness below which a settlement may revolt. */
	public int getHappinessLimit() {
		return happinessLimit;
	}

	/** Chance (in %) that a settlement below the limit revolts in a turn. */
	public int getRevoltChance() {
		return revoltChance;
	}

	public int getBattleWon() {
		return battleWon;
	}

	public int getBattleLost() {
		return battleLost;
	}

	public int getSettlementAttacked() {
		return settlementAttacked;
	}

	/** Happiness change of a nation declaring war, plus declareWarEnemyModifier for each war the target is in. */
	public int getDeclareWar() {
		return declareWar;
	}

	/** Same as getDeclareWar. */
	public int getWarBase() {
		return declareWar;
	}

	/** Same as getDeclareWar. */
	public int getBaseValue() {
		return declareWar;
	}

	/** Same as getDeclareWar. */
	public int getWarDeclarationBaseCost() {
		return declareWar;
	}

	public int getDeclareWarEnemyModifier() {
		return declareWarEnemyModifier;
	}

	/** Same as getDeclareWarEnemyModifier. */
	public int getWarFactor() {
		return declareWarEnemyModifier;
	}

	/** Same as getDeclareWarEnemyModifier. */
	public int getFactor() {
		return declareWarEnemyModifier;
	}

	/** Same as getDeclareWarEnemyModifier. */
	public int getWarDeclarationCostPerWar() {
		return declareWarEnemyModifier;
	}

	/** Happiness change of the nation war is declared on. */
	public int getDeclareWarOpponent() {
		return declareWarOpponent;
	}

	/** Same as getDeclareWarOpponent. */
	public int getWarCap() {
		return declareWarOpponent;
	}

	/** Same as getDeclareWarOpponent. */
	public int getOpponentValue() {
		return declareWarOpponent;
	}

	/** Same as getDeclareWarOpponent. */
	public int getWarDeclarationBonus() {
		return declareWarOpponent;
	}

	public int getEnemyVanished() {
		return enemyVanished;
	}

	public int getCreateAlliance() {
		return createAlliance;
	}

	public int getCreateAllianceEnemies() {
		return createAllianceEnemies;
	}

	public int getBecomeProtector() {
		return becomeProtector;
	}

	public int getBecomeProtectorate() {
		return becomeProtectorate;
	}

	public int getCreatePeaceTreaty() {
		return createPeaceTreaty;
	}

	/** Happiness change of the nation cancelling an alliance; the Other/Second/Opponent/Cap names are the partner's. */
	public int getCancelAlliance() {
		return cancelAlliance;
	}

	/** Same as getCancelAlliance. */
	public int getAllianceCancelFirstPenalty() {
		return cancelAlliance;
	}

	/** Same as getCancelAlliance. */
	public int getAllianceHappiness() {
		return cancelAlliance;
	}

	/** Same as getCancelAlliance. */
	public int getAllianceCancelCost() {
		return cancelAlliance;
	}

	public int getCancelAllianceOther() {
		return cancelAllianceOther;
	}

	/** Same as getCancelAllianceOther. */
	public int getAllianceCancelSecondPenalty() {
		return cancelAllianceOther;
	}

	/** Same as getCancelAllianceOther. */
	public int getAllianceOpponentHappiness() {
		return cancelAllianceOther;
	}

	/** Same as getCancelAllianceOther. */
	public int getAllianceCancelCap() {
		return cancelAllianceOther;
	}

	public int getCancelPeaceTreaty() {
		return cancelPeaceTreaty;
	}

	/** Same as getCancelPeaceTreaty. */
	public int getPeaceCancelFirstPenalty() {
		return cancelPeaceTreaty;
	}

	/** Same as getCancelPeaceTreaty. */
	public int getPeaceHappiness() {
		return cancelPeaceTreaty;
	}

	/** Same as getCancelPeaceTreaty. */
	public int getPeaceCancelCost() {
		return cancelPeaceTreaty;
	}

	public int getCancelPeaceTreatyOther() {
		return cancelPeaceTreatyOther;
	}

	/** Same as getCancelPeaceTreatyOther. */
	public int getPeaceCancelSecondPenalty() {
		return cancelPeaceTreatyOther;
	}

	/** Same as getCancelPeaceTreatyOther. */
	public int getPeaceOpponentHappiness() {
		return cancelPeaceTreatyOther;
	}

	/** Same as getCancelPeaceTreatyOther. */
	public int getPeaceCancelCap() {
		return cancelPeaceTreatyOther;
	}

	/** A protectorate cancelling the relation with its protector (status PROTECTOR as seen from it). */
	public int getCancelProtectorRelation() {
		return cancelProtectorRelation;
	}

	/** Same as getCancelProtectorRelation. */
	public int getProtectorCancelFirstPenalty() {
		return cancelProtectorRelation;
	}

	/** Same as getCancelProtectorRelation. */
	public int getProtectorHappiness() {
		return cancelProtectorRelation;
	}

	/** Same as getCancelProtectorRelation. */
	public int getProtectorCancelCost() {
		return cancelProtectorRelation;
	}

	public int getCancelRelationByProtectorate() {
		return cancelRelationByProtectorate;
	}

	/** Same as getCancelRelationByProtectorate. */
	public int getProtectorCancelSecondPenalty() {
		return cancelRelationByProtectorate;
	}

	/** Same as getCancelRelationByProtectorate. */
	public int getProtectorOpponentHappiness() {
		return cancelRelationByProtectorate;
	}

	/** Same as getCancelRelationByProtectorate. */
	public int getProtectorCancelCap() {
		return cancelRelationByProtectorate;
	}

	/** A protector cancelling the relation with its protectorate (status PROTECTORATE as seen from it). */
	public int getCancelProtectorateRelation() {
		return cancelProtectorateRelation;
	}

	/** Same as getCancelProtectorateRelation. */
	public int getProtectorateCancelFirstPenalty() {
		return cancelProtectorateRelation;
	}

	/** Same as getCancelProtectorateRelation. */
	public int getProtectorateHappiness() {
		return cancelProtectorateRelation;
	}

	/** Same as getCancelProtectorateRelation. */
	public int getProtectorateCancelCost() {
		return cancelProtectorateRelation;
	}

	public int getCancelRelationByProtector() {
		return cancelRelationByProtector;
	}

	/** Same as getCancelRelationByProtector. */
	public int getProtectorateCancelSecondPenalty() {
		return cancelRelationByProtector;
	}

	/** Same as getCancelRelationByProtector. */
	public int getProtectorateOpponentHappiness() {
		return cancelRelationByProtector;
	}

	/** Same as getCancelRelationByProtector. */
	public int getProtectorateCancelCap() {
		return cancelRelationByProtector;
	}

	/** Happiness change (in %) of a settlement whose owner changes: the same value as getOwnerChangeHappiness. */
	public int getSettlementOwnerChanged() {
		return getOwnerChangeHappiness();
	}

	/** Same as isTileColoringNations: the map is drawn in the nations' colours. */
	public boolean isTropical() {
		return isTileColoringNations();
	}

	/** Happiness change (in %) of a tax rate: taxHappiness for each 50 points above 100. */
	public int getTaxHappiness(int tax) {
		return (tax - 100) * taxHappiness / 50;
	}

	/** Happiness change (in %) of a levies rate: leviesHappiness for each 50 points above 100. */
	public int getLeviesHappiness(int levies) {
		return (levies - 100) * leviesHappiness / 50;
	}

	// diplomacy values of the proposals
	int peaceValue;
	int allianceBase;
	int allianceMultiplier;
	int submitValue;
	int vassalSubmitValue;
	int submitDefault;
	int joinWarBase;
	int joinWarMultiplier;
	int joinWarOther;

	public int getPeaceValue() {
		return peaceValue;
	}

	/** The value of an alliance: allianceBase plus the relation weight times allianceMultiplier. */
	public int getBase() {
		return allianceBase;
	}

	public int getMultiplier() {
		return allianceMultiplier;
	}

	public int getSubmitValue() {
		return submitValue;
	}

	public int getVassalSubmitValue() {
		return vassalSubmitValue;
	}

	public int getSubmitDefault() {
		return submitDefault;
	}

	public int getJoinWarBase() {
		return joinWarBase;
	}

	public int getJoinWarMultiplier() {
		return joinWarMultiplier;
	}

	public int getJoinWarOther() {
		return joinWarOther;
	}

	// incomes and penalties
	int deficitPercent;
	int allyIncome;
	int allyIncomeWithLink;
	int protectorIncome;
	int protectorIncomeWithLink;
	int protectorateIncome;
	int warPenalty;
	int warPenaltyWithLink;
	int upkeepBase;
	int upkeepStep;

	/** The share (in %) of the army cost lost while a nation runs a deficit. */
	public int getDeficitPercent() {
		return deficitPercent;
	}

	public int getAllyIncome() {
		return allyIncome;
	}

	public int getAllyIncomeWithLink() {
		return allyIncomeWithLink;
	}

	public int getProtectorIncome() {
		return protectorIncome;
	}

	public int getProtectorIncomeWithLink() {
		return protectorIncomeWithLink;
	}

	public int getProtectorateIncome() {
		return protectorateIncome;
	}

	public int getWarPenalty() {
		return warPenalty;
	}

	public int getWarPenaltyWithLink() {
		return warPenaltyWithLink;
	}

	/** Military upkeep change (in %): upkeepBase plus upkeepStep for each 50 points of the rate above 100. */
	public int getUpkeepBase() {
		return upkeepBase;
	}

	public int getUpkeepStep() {
		return upkeepStep;
	}

	// random events: chances in hundredths of a percent unless noted, and the range of the amount
	int tributeChance;
	int tributeMin;
	int tributeMax;
	int bonusChance;
	int bonusMin;
	int bonusMax;
	int populationChance;
	int minPopulationGain;
	int maxPopulationGain;
	int resourceChance;
	int minResourceGain;
	int maxResourceGain;
	int colonyChance;
	int spawnChance;
	int transferFactor;
	int targetingChance;
	int loyaltyGain;
	int researchOfferChance;
	int researchPriceMin;
	int researchPriceMax;
	int happinessOfferChance;
	int happinessPriceMin;
	int happinessPriceMax;
	int happinessAmountMin;
	int happinessAmountMax;
	int experienceOfferChance;
	int experiencePriceMin;
	int experiencePriceMax;
	int experienceAmountMin;
	int experienceAmountMax;
	int buyCallChance;
	int buyPriceMin;
	int buyPriceMax;
	int buyAmountMin;
	int buyAmountMax;
	int sellChance;
	int sellPriceMin;
	int sellPriceMax;
	int sellAmountMin;
	int sellAmountMax;
	int troopOfferChance;
	int troopPriceMin;
	int troopPriceMax;

	public int getTributeChance() {
		return tributeChance;
	}

	public int getTributeMin() {
		return tributeMin;
	}

	public int getTributeMax() {
		return tributeMax;
	}

	/** The drought: chance (in hundredths of a percent) it starts in a turn; same as getDroughtChance. */
	public int getResearchChance() {
		return getDroughtChance();
	}

	/** The fewest turns a drought lasts; same as getDroughtMinTurns. */
	public int getResearchMin() {
		return getDroughtMinTurns();
	}

	/** The most turns a drought lasts; same as getDroughtMaxTurns. */
	public int getResearchMax() {
		return getDroughtMaxTurns();
	}

	public int getBonusChance() {
		return bonusChance;
	}

	public int getBonusMin() {
		return bonusMin;
	}

	public int getBonusMax() {
		return bonusMax;
	}

	public int getPopulationChance() {
		return populationChance;
	}

	public int getMinPopulationGain() {
		return minPopulationGain;
	}

	public int getMaxPopulationGain() {
		return maxPopulationGain;
	}

	public int getResourceChance() {
		return resourceChance;
	}

	public int getMinResourceGain() {
		return minResourceGain;
	}

	public int getMaxResourceGain() {
		return maxResourceGain;
	}

	public int getColonyChance() {
		return colonyChance;
	}

	public int getSpawnChance() {
		return spawnChance;
	}

	public int getTransferFactor() {
		return transferFactor;
	}

	/** Chance (in %) that a transfer picks its target. */
	public int getTargetingChance() {
		return targetingChance;
	}

	public int getLoyaltyGain() {
		return loyaltyGain;
	}

	public int getResearchOfferChance() {
		return researchOfferChance;
	}

	/** Prices are in % of the item's cost. */
	public int getResearchPriceMin() {
		return researchPriceMin;
	}

	public int getResearchPriceMax() {
		return researchPriceMax;
	}

	public int getHappinessOfferChance() {
		return happinessOfferChance;
	}

	public int getHappinessPriceMin() {
		return happinessPriceMin;
	}

	public int getHappinessPriceMax() {
		return happinessPriceMax;
	}

	public int getHappinessAmountMin() {
		return happinessAmountMin;
	}

	public int getHappinessAmountMax() {
		return happinessAmountMax;
	}

	public int getExperienceOfferChance() {
		return experienceOfferChance;
	}

	public int getExperiencePriceMin() {
		return experiencePriceMin;
	}

	public int getExperiencePriceMax() {
		return experiencePriceMax;
	}

	public int getExperienceAmountMin() {
		return experienceAmountMin;
	}

	public int getExperienceAmountMax() {
		return experienceAmountMax;
	}

	public int getBuyCallChance() {
		return buyCallChance;
	}

	public int getBuyPriceMin() {
		return buyPriceMin;
	}

	public int getBuyPriceMax() {
		return buyPriceMax;
	}

	public int getBuyAmountMin() {
		return buyAmountMin;
	}

	public int getBuyAmountMax() {
		return buyAmountMax;
	}

	public int getSellChance() {
		return sellChance;
	}

	public int getSellPriceMin() {
		return sellPriceMin;
	}

	public int getSellPriceMax() {
		return sellPriceMax;
	}

	public int getSellAmountMin() {
		return sellAmountMin;
	}

	public int getSellAmountMax() {
		return sellAmountMax;
	}

	public int getTroopOfferChance() {
		return troopOfferChance;
	}

	public int getTroopPriceMin() {
		return troopPriceMin;
	}

	public int getTroopPriceMax() {
		return troopPriceMax;
	}

	// capacity, growth and yields of the settlements
	int baseCapacity;
	int stepCapacity;
	int maxCapacity;
	int maxPercent;
	int advanceLevel;
	int recallTokens;
	int taxGrowth;
	int productionGrowth;
	int stockGrowth;
	int neutralGrowth;
	int scale = 1;
	boolean scaled;
	int[] floraWeights = new int[Flora.getAll().length];

	/** Capacity: baseCapacity plus stepCapacity for each 50 points of happiness above 100, up to maxCapacity. */
	public int getBaseCapacity() {
		return baseCapacity;
	}

	public int getStepCapacity() {
		return stepCapacity;
	}

	public int getMaxCapacity() {
		return maxCapacity;
	}

	/** The upgrade percent from which a unit counts as mature. */
	public int getMaxPercent() {
		return maxPercent;
	}

	/** Same as getMaxPercent: below it a settlement's population shows as not yet mature. */
	public int getMaximum() {
		return getMaxPercent();
	}

	public int getAdvanceLevel() {
		return advanceLevel;
	}

	public int getRecallTokens() {
		return recallTokens;
	}

	public int getStockGrowth() {
		return stockGrowth;
	}

	/** The growth of a settlement without a province. */
	public int getNeutralGrowth() {
		return neutralGrowth;
	}

	/** The divisor of the settlement costs. One, not zero, when unset, since getCost divides by it. */
	public int getScale() {
		return scale;
	}

	/** Whether the costs are also divided by the number of quarters. */
	public boolean isScaled() {
		return scaled;
	}

	/** The tax yield factor of a settlement, in millionths: the editor's taxes (per 1 Mio.). */
	public int getBaseBonus() {
		return getTaxes();
	}

	/** The production yield factor of a settlement, in millionths: the editor's commerce (per 1 Mio.). */
	public int getRate() {
		return getCommerce();
	}

	/** The movement cost a flora adds to a tile. */
	public int weightOf(Flora flora) {
		return floraWeights[flora.ordinal()];
	}

	/** The growth from a tax rate: taxGrowth for each 50 points above 100. */
	public int taxGrowth(int tax) {
		return (tax - 100) * taxGrowth / 50;
	}

	/** The growth from a production rate: productionGrowth for each 50 points above 100. */
	public int productionGrowth(int production) {
		return (production - 100) * productionGrowth / 50;
	}

	// morale, score and prestige
	int moraleBase;
	int moraleStep;
	int bonusBase;
	int bonusStep;
	int blockBonus;
	int killScore;
	int battleScore;
	int defeatPrestige;
	int victoryPrestige;

	/** Happiness change of a captured settlement; same as getSettlementOwnerChanged. */
	public int getCaptureMorale() {
		return getSettlementOwnerChanged();
	}

	/** Happiness change of an attacked settlement; same as getSettlementAttacked. */
	public int getBattleMorale() {
		return getSettlementAttacked();
	}

	/** Morale: moraleBase plus moraleStep for each 50 points of the level above 100. */
	public int getMoraleBase() {
		return moraleBase;
	}

	public int getMoraleStep() {
		return moraleStep;
	}

	/** Repair bonus: bonusBase plus bonusStep for each 50 points of the attacker's rating above 100. */
	public int getBonusBase() {
		return bonusBase;
	}

	public int getBonusStep() {
		return bonusStep;
	}

	/** Repair change (in %) of a blockaded unit. */
	public int getBlockBonus() {
		return blockBonus;
	}

	public int getKillScore() {
		return killScore;
	}

	public int getBattleScore() {
		return battleScore;
	}

	public int getDefeatPrestige() {
		return defeatPrestige;
	}

	public int getVictoryPrestige() {
		return victoryPrestige;
	}

	// switches
	boolean campaign;
	boolean advancements;
	boolean realTime;
	boolean ruleEnabled;
	boolean recognitionHidden;
	boolean fancyTerrain;
	boolean showFormations;

	/** Whether the board is played as part of a campaign. */
	public boolean isCampaign() {
		return campaign;
	}

	/** Whether the advancements (ADV) are on. */
	public boolean hasAdvancements() {
		return advancements;
	}

	/** Same as hasAdvancements. */
	public boolean isAdvancementsEnabled() {
		return advancements;
	}

	/** Same as hasAdvancements. */
	public boolean isAdvanced() {
		return advancements;
	}

	/** Same as hasAdvancements. */
	public boolean isEnabled() {
		return advancements;
	}

	/** Same as hasAdvancements. */
	public boolean isActive() {
		return advancements;
	}

	public boolean isRealTime() {
		return realTime;
	}

	/** Whether path markers use their open-surface variant. */
	public boolean isRuleEnabled() {
		return ruleEnabled;
	}

	/** Whether the land is drawn in its varied (fancy) form, and obstacles take on the owner's colour. */
	public boolean isFancyTerrain() {
		return fancyTerrain;
	}

	/** Whether the formation of a piece being placed is drawn on the map. */
	public boolean isShowFormations() {
		return showFormations;
	}

	/** Whether a recognition event may be shown to a nation: as given, unless the rules hide them. */
	public boolean check(GameState state, boolean shown) {
		return shown && !recognitionHidden;
	}
}
