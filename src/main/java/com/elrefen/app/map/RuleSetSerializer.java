/*
 * Converts a RuleSet to and from the codec stream under type tag 12, with writeBody and readBody
 * casting and delegating to writeRuleSet and readRuleSet. The writer always emits every field in
 * one fixed order and puts revision markers before groups added in later versions, so groups
 * appear by position rather than by version number. readRuleSet walks the same order: it reads a
 * versioned group only when the caller's version is at least that group's number and otherwise
 * assigns fixed defaults. A field added or moved in one method must be mirrored at the same
 * position in the other, with matching calls such as writeLong and readLong.
 */
package com.elrefen.app.map;

import com.elrefen.app.game.rules.Size;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class RuleSetSerializer extends ObjectSerializer {
  @Override
  protected int typeTag() {
    return 12;
  }

  @Override
  protected void writeBody(Writer writer, Object object) {
    // The cast is unchecked, so any object other than a RuleSet throws ClassCastException here.
    RuleSet rule = (RuleSet) object;
    writeRuleSet(writer, rule);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    // The version comes from the caller of readBody; nothing in this class reads it from the
    // stream.
    return readRuleSet(decoder, version);
  }

  /**
   * Output takes no version argument, so every stream written here has the full layout and decodes
   * completely only when readRuleSet is given a version of at least 12.
   */
  protected void writeRuleSet(Writer writer, RuleSet rule) {
    // a version marker precedes the fields added with that version
    writer.writeCount(1);  // version/revision number = x.1

    writer.writeLength(rule.minPlayers);
    writer.writeLength(rule.maxPlayers);

    // added with version=10
    writer.writeCount(10);  // version/revision number = x.10
    // The loop length comes from Size.getAll(), so rule.sizeLevels needs at least one entry per
    // Size constant, and adding a Size constant changes the stream length for both writer and
    // reader.
    for (int index = 0; index < Size.getAll().length; index++) {
      writer.writeLength(rule.sizeLevels[index]);
    }
    writer.writeLength(rule.sizeLevelCap);
    // A marker of 1 after a versioned group returns to the base revision for the fields that
    // follow; moving a field across a marker changes the position where readRuleSet expects it.
    writer.writeCount(1);  // version/revision number = x.1

    // added with version=7
    writer.writeCount(7);  // version/revision number = x.7
    writer.writeBoolean(rule.fogOfWar);
    writer.writeBoolean(rule.allianceVictory);

    // added with version=11
    writer.writeCount(11);  // version/revision number = x.11
    writer.writeBoolean(rule.teamsLocked);
    writer.writeBoolean(rule.peaceMode);

    writer.writeCount(1);  // version/revision number = x.1
    // difficulty is written as a single byte while most numbers go through writeLength;
    // readRuleSet pairs it with readByte.
    writer.writeByte(rule.difficulty);
    writer.writeLength(rule.startMoney);
    writer.writeLength(rule.maxMoney);

    // added with version=2
    writer.writeCount(2);  // version/revision number = x.2
    // The population pair follows the money pair, and streams before version 2 lack it.
    writer.writeLength(rule.startPopulation);
    writer.writeLength(rule.maxPopulation);

    writer.writeCount(1);  // version/revision number = x.1
    writer.writeLength(rule.startMorale);
    writer.writeLength(rule.minMorale);

    // added with version=3
    writer.writeCount(3);  // version/revision number = x.3
    // startFood alone forms the version 3 group; the reader falls back to 300000 when it is
    // absent.
    writer.writeLength(rule.startFood);

    writer.writeCount(1);  // version/revision number = x.1
    writer.writeBoolean(rule.randomEvents);
    writer.writeLength(rule.infantryCost);
    writer.writeLength(rule.cavalryCost);
    writer.writeLength(rule.artilleryCost);
    writer.writeLength(rule.tankCost);
    writer.writeLength(rule.destroyerCost);
    writer.writeLength(rule.submarineCost);
    writer.writeLength(rule.carrierCost);
    writer.writeLength(rule.fighterCost);
    writer.writeLength(rule.bomberCost);
    writer.writeLength(rule.missileCost);
    writer.writeLength(rule.nukeCost);
    writer.writeLength(rule.fortCost);
    writer.writeLength(rule.barracksCost);
    writer.writeLength(rule.factoryCost);
    writer.writeLength(rule.farmCost);
    writer.writeLength(rule.mineCost);
    writer.writeLength(rule.harborCost);
    writer.writeLength(rule.airportCost);
    writer.writeLength(rule.railCost);
    writer.writeLength(rule.roadCost);
    writer.writeLength(rule.schoolCost);
    writer.writeLength(rule.hospitalCost);
    writer.writeLength(rule.forestModifier);
    writer.writeLength(rule.hillsModifier);
    writer.writeLength(rule.mountainModifier);
    writer.writeLength(rule.desertModifier);
    writer.writeLength(rule.jungleModifier);
    writer.writeLength(rule.tundraModifier);

    // added with version=4
    writer.writeCount(4);  // version/revision number = x.4
    writer.writeLength(rule.winterModifier);

    writer.writeCount(1);  // version/revision number = x.1
    writer.writeLength(rule.riverModifier);
    writer.writeLength(rule.coastModifier);
    writer.writeLength(rule.nightModifier);
    writer.writeLength(rule.rainModifier);
    writer.writeLength(rule.snowModifier);
    writer.writeLength(rule.fortificationBonus);
    writer.writeLength(rule.generalBonus);
    writer.writeLength(rule.supplyBonus);
    writer.writeLength(rule.moraleBonus);

    // added with version=8
    writer.writeCount(8);  // version/revision number = x.8
    writer.writeLength(rule.plainsModifier);
    writer.writeLength(rule.swampModifier);
    writer.writeLength(rule.urbanModifier);
    writer.writeLength(rule.veteranBonus);
    writer.writeLength(rule.eliteBonus);

    writer.writeCount(1);  // version/revision number = x.1
    writer.writeLength(rule.incomeTax);
    writer.writeLength(rule.salesTax);
    writer.writeLength(rule.tariff);
    writer.writeLength(rule.inflation);
    writer.writeLength(rule.interestRate);
    writer.writeLength(rule.tradeIncome);
    writer.writeLength(rule.foodUpkeep);
    writer.writeLength(rule.unitUpkeep);
    writer.writeLength(rule.buildingUpkeep);
    writer.writeLength(rule.corruption);
    writer.writeLength(rule.pollution);
    writer.writeLength(rule.unrest);

    // added with version=6
    writer.writeCount(6);  // version/revision number = x.6
    // approvalThreshold sits between unrest and birthRate; streams before version 6 lack it and
    // read as 49.
    writer.writeLength(rule.approvalThreshold);

    writer.writeCount(1);  // version/revision number = x.1
    writer.writeLength(rule.birthRate);
    writer.writeLength(rule.deathRate);

    writer.writeLength(rule.migrationRate);
    writer.writeLength(rule.growthRate);

    // added with version=9
    writer.writeCount(9);  // version/revision number = x.9
    // famineModifier is the only version 9 field and lies between growthRate and the unit stats.
    writer.writeLength(rule.famineModifier);

    writer.writeCount(1);  // version/revision number = x.1
    writer.writeLength(rule.infantryAttack);
    writer.writeLength(rule.infantryDefense);
    writer.writeLength(rule.infantryMovement);
    writer.writeLength(rule.cavalryAttack);
    writer.writeLength(rule.cavalryDefense);
    writer.writeLength(rule.cavalryMovement);
    writer.writeLength(rule.artilleryAttack);
    writer.writeLength(rule.artilleryDefense);
    writer.writeLength(rule.artilleryMovement);
    writer.writeLength(rule.tankAttack);
    writer.writeLength(rule.tankDefense);
    writer.writeLength(rule.tankMovement);
    writer.writeLength(rule.destroyerAttack);
    writer.writeLength(rule.destroyerDefense);
    writer.writeLength(rule.destroyerMovement);
    writer.writeLength(rule.submarineAttack);
    writer.writeLength(rule.submarineDefense);
    writer.writeLength(rule.submarineMovement);
    writer.writeLength(rule.carrierAttack);
    writer.writeLength(rule.carrierDefense);
    writer.writeLength(rule.carrierMovement);
    writer.writeLength(rule.fighterAttack);
    writer.writeLength(rule.fighterDefense);
    writer.writeLength(rule.fighterMovement);
    writer.writeLength(rule.bomberAttack);
    writer.writeLength(rule.bomberDefense);
    writer.writeLength(rule.bomberMovement);
    writer.writeLength(rule.missileAttack);
    writer.writeLength(rule.missileRange);
    writer.writeLength(rule.nukeAttack);
    writer.writeLength(rule.nukeRange);
    writer.writeLength(rule.fortDefense);
    writer.writeLength(rule.barracksCapacity);
    writer.writeLength(rule.factoryOutput);
    writer.writeLength(rule.farmOutput);
    writer.writeLength(rule.mineOutput);
    writer.writeLength(rule.harborCapacity);
    writer.writeLength(rule.airportCapacity);
    writer.writeLength(rule.railSpeed);
    writer.writeLength(rule.roadSpeed);
    writer.writeLength(rule.schoolOutput);
    writer.writeLength(rule.hospitalOutput);
    writer.writeLength(rule.spyCost);
    writer.writeLength(rule.spySuccess);

    // added with version=12
    writer.writeCount(12);  // version/revision number = x.12
    writer.writeBoolean(rule.nuclearWarfare);

    writer.writeCount(1);  // version/revision number = x.1
    writer.writeLength(rule.scoreVictory);
    writer.writeLength(rule.territoryVictory);
    writer.writeLength(rule.populationVictory);
    writer.writeLength(rule.economyVictory);
    writer.writeLength(rule.turnLimit);
    writer.writeLength(rule.turnsPerYear);
    writer.writeLength(rule.peaceTurns);
    writer.writeLength(rule.ceasefireTurns);
    writer.writeLength(rule.embargoTurns);
    writer.writeLength(rule.treatyTurns);
    writer.writeLength(rule.warWeariness);
    writer.writeLength(rule.rebellionChance);
    // These two timeouts, and idleTimeout and inactiveTimeout below, go through writeLong and must
    // stay paired with readLong, or every later field would shift.
    writer.writeLong(rule.turnTimeout);
    writer.writeLong(rule.gameTimeout);
    writer.writeLength(rule.maxUnits);
    writer.writeLength(rule.maxCities);
    writer.writeLength(rule.maxArmies);
    writer.writeLength(rule.maxFleets);
    writer.writeLength(rule.maxSquadrons);
    writer.writeLength(rule.maxSpies);
    writer.writeLength(rule.maxTrades);
    writer.writeLength(rule.maxTreaties);
    writer.writeLength(rule.maxMessages);
    writer.writeLong(rule.idleTimeout);
    writer.writeLong(rule.inactiveTimeout);
    writer.writeLength(rule.kickVotes);
    writer.writeLength(rule.surrenderVotes);
    writer.writeLength(rule.pauseLimit);
    writer.writeLength(rule.reconnectLimit);
  }

  /**
   * Builds a fresh RuleSet. Each read advances the decoder, so the version checks only decide
   * whether a group is consumed; they never skip values that are present. Trace for version 5: the
   * size levels and the fog and team flags take defaults. Difficulty through startFood and
   * winterModifier are read, but startMorale and minMorale are then replaced by 100 and 75. The
   * version 8 group defaults, and the four values covered by the version 7 rule are replaced.
   * approvalThreshold becomes 49, famineModifier -25 and nuclearWarfare false.
   */
  protected RuleSet readRuleSet(SerialDecoder decoder, int version) throws TaskException {
    RuleSet result = new RuleSet();
    // minPlayers and maxPlayers are the first base fields and are read for every version.
    result.minPlayers = decoder.readInt();
    result.maxPlayers = decoder.readInt();

    // added with version=10
    if (version >= 10) {
      // The array length follows the current Size constant count, so the stream must hold exactly
      // that many level values for the reads after it to stay aligned.
      result.sizeLevels = new int[Size.getAll().length];
      for (int index = 0; index < Size.getAll().length; index++) {
        result.sizeLevels[index] = decoder.readInt();
      }
      result.sizeLevelCap = decoder.readInt();
    } else {
      // Older streams have no size table. The named Size constants get a fixed ladder from 0 up to
      // 6 with a cap of 10, and any other Size entries keep the array default of 0.
      result.sizeLevels = new int[Size.getAll().length];
      result.sizeLevels[Size.BASE.ordinal()] = 0;
      result.sizeLevels[Size.SIZE_1.ordinal()] = 0;
      result.sizeLevels[Size.SIZE_2.ordinal()] = 0;
      result.sizeLevels[Size.SIZE_3.ordinal()] = 1;
      result.sizeLevels[Size.SIZE_4.ordinal()] = 1;
      result.sizeLevels[Size.SIZE_5.ordinal()] = 2;
      result.sizeLevels[Size.SIZE_6.ordinal()] = 3;
      result.sizeLevels[Size.SIZE_7.ordinal()] = 4;
      result.sizeLevels[Size.SIZE_8.ordinal()] = 5;
      result.sizeLevels[Size.SIZE_9.ordinal()] = 6;
      result.sizeLevelCap = 10;
    }

    // added with version=7
    if (version >= 7) {
      result.fogOfWar = decoder.readBoolean();
      result.allianceVictory = decoder.readBoolean();
    } else {
      result.fogOfWar = true;
      result.allianceVictory = false;
    }

    // added with version=11
    if (version >= 11) {
      result.teamsLocked = decoder.readBoolean();
      result.peaceMode = decoder.readBoolean();
    } else {
      result.teamsLocked = false;
      result.peaceMode = false;
    }

    result.difficulty = decoder.readByte();
    result.startMoney = decoder.readInt();
    result.maxMoney = decoder.readInt();
    // For version 0 or 1 the two money values are still read, which keeps the stream position
    // right for the fields that follow, but the stored numbers are discarded in favour of 20000
    // and 660000.
    if (version <= 1) {
      result.startMoney = 20000;
      result.maxMoney = 660000;
    }

    // added with version=2
    if (version >= 2) {
      result.startPopulation = decoder.readInt();
      result.maxPopulation = decoder.readInt();
    } else {
      result.startPopulation = 100000;
      result.maxPopulation = 1250000;
    }

    result.startMorale = decoder.readInt();
    result.minMorale = decoder.readInt();
    // Same pattern as the money values: up to version 5 the morale pair is consumed and then
    // overwritten, so a version 5 stream yields 100 and 75 whatever it stored.
    if (version <= 5) {
      result.startMorale = 100;
      result.minMorale = 75;
    }

    // added with version=3
    if (version >= 3) {
      result.startFood = decoder.readInt();
    } else {
      result.startFood = 300000;
    }

    // randomEvents starts a run of base fields shared by every version, from the unit and building
    // costs through tundraModifier.
    result.randomEvents = decoder.readBoolean();
    result.infantryCost = decoder.readInt();
    result.cavalryCost = decoder.readInt();
    result.artilleryCost = decoder.readInt();
    result.tankCost = decoder.readInt();
    result.destroyerCost = decoder.readInt();
    result.submarineCost = decoder.readInt();
    result.carrierCost = decoder.readInt();
    result.fighterCost = decoder.readInt();
    result.bomberCost = decoder.readInt();
    result.missileCost = decoder.readInt();
    result.nukeCost = decoder.readInt();
    result.fortCost = decoder.readInt();
    result.barracksCost = decoder.readInt();
    result.factoryCost = decoder.readInt();
    result.farmCost = decoder.readInt();
    result.mineCost = decoder.readInt();
    result.harborCost = decoder.readInt();
    result.airportCost = decoder.readInt();
    result.railCost = decoder.readInt();
    result.roadCost = decoder.readInt();
    result.schoolCost = decoder.readInt();
    result.hospitalCost = decoder.readInt();
    result.forestModifier = decoder.readInt();
    result.hillsModifier = decoder.readInt();
    result.mountainModifier = decoder.readInt();
    result.desertModifier = decoder.readInt();
    result.jungleModifier = decoder.readInt();
    result.tundraModifier = decoder.readInt();

    // added with version=4
    if (version >= 4) {
      result.winterModifier = decoder.readInt();
    } else {
      result.winterModifier = -40;
    }

    result.riverModifier = decoder.readInt();
    result.coastModifier = decoder.readInt();
    result.nightModifier = decoder.readInt();
    result.rainModifier = decoder.readInt();
    result.snowModifier = decoder.readInt();
    result.fortificationBonus = decoder.readInt();
    result.generalBonus = decoder.readInt();
    result.supplyBonus = decoder.readInt();
    result.moraleBonus = decoder.readInt();

    // added with version=8
    if (version >= 8) {
      result.plainsModifier = decoder.readInt();
      result.swampModifier = decoder.readInt();
      result.urbanModifier = decoder.readInt();
      result.veteranBonus = decoder.readInt();
      result.eliteBonus = decoder.readInt();
    } else {
      result.plainsModifier = -2;
      result.swampModifier = -2;
      result.urbanModifier = -15;
      result.veteranBonus = 4;
      result.eliteBonus = 12;
    }

    // For streams before version 8 the forest, jungle, night and general bonus values read
    // earlier in this method are replaced by fixed defaults.
    if (version <= 7) {
      result.forestModifier = -7;
      result.jungleModifier = -5;
      result.nightModifier = -15;
      result.generalBonus = 6;
    }
    result.incomeTax = decoder.readInt();
    result.salesTax = decoder.readInt();
    result.tariff = decoder.readInt();
    result.inflation = decoder.readInt();
    result.interestRate = decoder.readInt();
    result.tradeIncome = decoder.readInt();
    result.foodUpkeep = decoder.readInt();
    result.unitUpkeep = decoder.readInt();
    result.buildingUpkeep = decoder.readInt();
    result.corruption = decoder.readInt();
    result.pollution = decoder.readInt();
    result.unrest = decoder.readInt();

    // added with version=6
    if (version >= 6) {
      result.approvalThreshold = decoder.readInt();
    } else {
      result.approvalThreshold = 49;
    }

    result.birthRate = decoder.readInt();
    result.deathRate = decoder.readInt();
    result.migrationRate = decoder.readInt();
    result.growthRate = decoder.readInt();

    // added with version=9
    if (version >= 9) {
      result.famineModifier = decoder.readInt();
    } else {
      result.famineModifier = -25;
    }

    // The unit stats and capacities are read for every version and mirror the writer's sequence
    // one to one up to spySuccess.
    result.infantryAttack = decoder.readInt();
    result.infantryDefense = decoder.readInt();
    result.infantryMovement = decoder.readInt();
    result.cavalryAttack = decoder.readInt();
    result.cavalryDefense = decoder.readInt();
    result.cavalryMovement = decoder.readInt();
    result.artilleryAttack = decoder.readInt();
    result.artilleryDefense = decoder.readInt();
    result.artilleryMovement = decoder.readInt();
    result.tankAttack = decoder.readInt();
    result.tankDefense = decoder.readInt();
    result.tankMovement = decoder.readInt();
    result.destroyerAttack = decoder.readInt();
    result.destroyerDefense = decoder.readInt();
    result.destroyerMovement = decoder.readInt();
    result.submarineAttack = decoder.readInt();
    result.submarineDefense = decoder.readInt();
    result.submarineMovement = decoder.readInt();
    result.carrierAttack = decoder.readInt();
    result.carrierDefense = decoder.readInt();
    result.carrierMovement = decoder.readInt();
    result.fighterAttack = decoder.readInt();
    result.fighterDefense = decoder.readInt();
    result.fighterMovement = decoder.readInt();
    result.bomberAttack = decoder.readInt();
    result.bomberDefense = decoder.readInt();
    result.bomberMovement = decoder.readInt();
    result.missileAttack = decoder.readInt();
    result.missileRange = decoder.readInt();
    result.nukeAttack = decoder.readInt();
    result.nukeRange = decoder.readInt();
    result.fortDefense = decoder.readInt();
    result.barracksCapacity = decoder.readInt();
    result.factoryOutput = decoder.readInt();
    result.farmOutput = decoder.readInt();
    result.mineOutput = decoder.readInt();
    result.harborCapacity = decoder.readInt();
    result.airportCapacity = decoder.readInt();
    result.railSpeed = decoder.readInt();
    result.roadSpeed = decoder.readInt();
    result.schoolOutput = decoder.readInt();
    result.hospitalOutput = decoder.readInt();
    result.spyCost = decoder.readInt();
    result.spySuccess = decoder.readInt();

    // added with version=12
    if (version >= 12) {
      result.nuclearWarfare = decoder.readBoolean();
    } else {
      result.nuclearWarfare = false;
    }

    result.scoreVictory = decoder.readInt();
    result.territoryVictory = decoder.readInt();
    result.populationVictory = decoder.readInt();
    result.economyVictory = decoder.readInt();
    result.turnLimit = decoder.readInt();
    result.turnsPerYear = decoder.readInt();
    result.peaceTurns = decoder.readInt();
    result.ceasefireTurns = decoder.readInt();
    result.embargoTurns = decoder.readInt();
    result.treatyTurns = decoder.readInt();
    result.warWeariness = decoder.readInt();
    result.rebellionChance = decoder.readInt();
    result.turnTimeout = decoder.readLong();
    result.gameTimeout = decoder.readLong();
    result.maxUnits = decoder.readInt();
    result.maxCities = decoder.readInt();
    result.maxArmies = decoder.readInt();
    result.maxFleets = decoder.readInt();
    result.maxSquadrons = decoder.readInt();
    result.maxSpies = decoder.readInt();
    result.maxTrades = decoder.readInt();
    result.maxTreaties = decoder.readInt();
    result.maxMessages = decoder.readInt();
    // The second pair of longs, matching the writeLong calls for idleTimeout and inactiveTimeout
    // in writeRuleSet.
    result.idleTimeout = decoder.readLong();
    result.inactiveTimeout = decoder.readLong();
    result.kickVotes = decoder.readInt();
    result.surrenderVotes = decoder.readInt();
    result.pauseLimit = decoder.readInt();
    result.reconnectLimit = decoder.readInt();
    return result;
  }
}
