package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.calendar.schedule.Schedule;
import com.elvovex.lib.game.reward.TimeDurations;
import com.elvovex.lib.game.reward.TurnLimit;
import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.players.AiDifficulty;

/**
 * Game rule options. A null option is left unchanged when the settings are applied.
 */
public final class GameSettings {

    public static final ObjectSerializer SERIALIZER3 = new GameSettingsSerializer();

    /**
     * WEGO_FAST is both the default mode and the first entry of MODES.
     */
    public static final TurnMode DEFAULT_MODE = TurnMode.WEGO_FAST;

    public static final TurnMode[] MODES = new TurnMode[]{DEFAULT_MODE, TurnMode.WEGO};

    public static final long[] TURN_TIMES = TurnLimit.countsAtLeast(20L);

    public static final long[] START_TIMES = TimeDurations.getZeroDurations();

    public static final long[] END_TIMES = TimeDurations.getDurations();

    /**
     * Every field is nullable; null means "leave as is" when this object is applied with applyTo.
     */
    TurnSchedule schedule;
    StartingRelation goal;
    Boolean turnTimer;

    Boolean diplomacy;
    Boolean peaceTreaties;
    Boolean tradeEnabled;
    Boolean anonymous;

    Boolean resourceRegen;
    Boolean hardcore;
    Boolean fogOfWar;
    Boolean dynamicBorders;
    Boolean neutralCities;

    Boolean publicGame;
    Boolean ranked;
    Boolean open;
    Boolean verified;

    Boolean cityGrowth;
    Boolean researchEnabled;
    Boolean unitStacking;
    Boolean allowDefectors;

    Boolean fastStart;
    Boolean endlessMode;
    Boolean diplomacyLocked;

    AiDifficulty mapConfig;

    GameSettings() {
    }

    /**
     * Returns a copy made through the serializer, so editing the result does not change the
     * scenario's rule set until it is applied.
     */
    public static GameSettings loadFrom(Scenario state) {
        return (GameSettings) SERIALIZER3.copy(state.getSetup().getRuleSet());
    }

    /**
     * Builds a fully populated rule set with no null options except goal, so applying it sets
     * every option except goal. The schedule starts at 0 with a 86400000 ms (24 hour) turn span
     * and an effectively unlimited turn cap of Long.MAX_VALUE.
     */
    public static GameSettings getAll() {
        GameSettings result = new GameSettings();
        result.schedule = TurnSchedule.create(DEFAULT_MODE, 0L, 86400000L, Schedule.createDefault(), TurnLimit.of(Long.MAX_VALUE));
        result.diplomacy = Boolean.TRUE;
        result.peaceTreaties = Boolean.TRUE;
        result.tradeEnabled = Boolean.TRUE;
        result.dynamicBorders = Boolean.TRUE;
        result.unitStacking = Boolean.TRUE;
        result.resourceRegen = Boolean.TRUE;
        result.cityGrowth = Boolean.TRUE;
        result.researchEnabled = Boolean.TRUE;
        result.open = Boolean.TRUE;
        result.ranked = Boolean.FALSE;
        result.publicGame = Boolean.FALSE;
        result.verified = Boolean.FALSE;
        result.fastStart = Boolean.TRUE;
        result.hardcore = Boolean.FALSE;
        result.neutralCities = Boolean.TRUE;
        result.allowDefectors = Boolean.TRUE;
        result.endlessMode = Boolean.TRUE;
        result.diplomacyLocked = Boolean.TRUE;
        result.mapConfig = AiDifficulty.getDefault();
        result.fogOfWar = Boolean.FALSE;
        // A null goal means applying these settings keeps the target state's goal.
        result.goal = null;
        result.turnTimer = Boolean.TRUE;
        result.anonymous = Boolean.TRUE;
        return result;
    }

    /**
     * Copies each non-null option onto the state's rule set; options left null are skipped.
     */
    public void applyTo(GameState state) {
        GameSettings rs = state.getRuleSet();

        if (schedule != null) {
            // The schedule has no setter and is assigned directly on the target.
            rs.schedule = schedule;
        }
        if (diplomacy != null) {
            rs.setDiplomacy(diplomacy);
        }
        // Records whether the peace treaty value actually changed, because nation relations are
        // rebuilt only on a real change. The old value is read before the setter overwrites it.
        boolean peaceChange = false;
        if (peaceTreaties != null) {
            // Auto-unboxing of the target's getter throws NullPointerException if the target's
            // peace treaty value is null.
            peaceChange = rs.getPeaceTreaties() != peaceTreaties.booleanValue();
            rs.setPeaceTreaties(peaceTreaties);
        }
        if (tradeEnabled != null) {
            rs.setTradeEnabled(tradeEnabled);
        }
        if (dynamicBorders != null) {
            rs.setDynamicBorders(dynamicBorders);
        }
        if (unitStacking != null) {
            rs.setUnitStacking(unitStacking);
        }
        if (resourceRegen != null) {
            rs.setResourceRegen(resourceRegen);
        }
        if (cityGrowth != null) {
            rs.setCityGrowth(cityGrowth);
        }
        if (researchEnabled != null) {
            rs.setResearchEnabled(researchEnabled);
        }
        if (open != null) {
            rs.setOpen(open);
        }
        if (ranked != null) {
            rs.setRanked(ranked);
        }
        if (publicGame != null) {
            rs.setPublicGame(publicGame);
        }
        if (verified != null) {
            rs.setVerified(verified);
        }
        if (fastStart != null) {
            rs.setFastStart(fastStart);
        }
        if (hardcore != null) {
            rs.setHardcore(hardcore);
        }
        if (neutralCities != null) {
            rs.setNeutralCities(neutralCities);
        }
        if (allowDefectors != null) {
            rs.setAllowDefectors(allowDefectors);
        }
        if (endlessMode != null) {
            rs.setEndlessMode(endlessMode);
        }
        if (diplomacyLocked != null) {
            rs.setDiplomacyLocked(diplomacyLocked);
        }
        if (mapConfig != null) {
            rs.setMapConfig(mapConfig);
        }
        if (fogOfWar != null) {
            rs.setFogOfWar(fogOfWar);
        }
        if (goal != null) {
            rs.setGoal(goal);
        }
        if (turnTimer != null) {
            rs.setTurnTimer(turnTimer);
        }
        if (anonymous != null) {
            rs.setAnonymous(anonymous);
        }
        // Reset every nation's map when the exploration fog option (peaceTreaties) changed.
        if (peaceChange) {
            // The map is hidden where exploration fog is on; peaceTreaties is non-null here
            // because peaceChange can only be set when it is.
            for (int i = 0; i < state.getCount(); i++) {
                state.getNationAt(i).getVisibility().reset(state, peaceTreaties);
            }
        }
        // Visibility is refreshed on every apply, not only when fog of war changes.
        state.refreshVisibility();
    }

    /**
     * Same as getSchedule().
     */
    public TurnSchedule getTitle() {
        return getSchedule();
    }

    public TurnSchedule getSchedule() {
        return schedule;
    }

    /** The turn rules (mode, times and turn limit), as getSchedule. */
    public TurnSchedule getTurnRules() {
        return getSchedule();
    }

    public Boolean getDiplomacy() { return diplomacy; }
    public void setDiplomacy(Boolean diplomacy) { this.diplomacy = diplomacy; }

    public Boolean getPeaceTreaties() { return peaceTreaties; }
    public void setPeaceTreaties(Boolean peaceTreaties) { this.peaceTreaties = peaceTreaties; }

    public Boolean getTradeEnabled() { return tradeEnabled; }
    public void setTradeEnabled(Boolean tradeEnabled) { this.tradeEnabled = tradeEnabled; }

    public Boolean getDynamicBorders() { return dynamicBorders; }
    public void setDynamicBorders(Boolean dynamicBorders) { this.dynamicBorders = dynamicBorders; }

    public Boolean getUnitStacking() { return unitStacking; }
    public void setUnitStacking(Boolean unitStacking) { this.unitStacking = unitStacking; }

    public Boolean getResourceRegen() { return resourceRegen; }
    public void setResourceRegen(Boolean resourceRegen) { this.resourceRegen = resourceRegen; }

    public Boolean getCityGrowth() { return cityGrowth; }
    public void setCityGrowth(Boolean cityGrowth) { this.cityGrowth = cityGrowth; }

    public Boolean getResearchEnabled() { return researchEnabled; }
    public void setResearchEnabled(Boolean researchEnabled) { this.researchEnabled = researchEnabled; }

    /**
     * True only when open, ranked, public and verified are all set and TRUE; any null gives false.
     */
    public boolean allEnabled() {
        return (open != null && open.booleanValue())
                && (ranked != null && ranked.booleanValue())
                && (publicGame != null && publicGame.booleanValue())
                && (verified != null && verified.booleanValue());
    }

    /**
     * True only when all four are set and FALSE. A mix, or any null, makes both this and
     * allEnabled false.
     */
    public boolean allDisabled() {
        return (open != null && !open.booleanValue())
                && (ranked != null && !ranked.booleanValue())
                && (publicGame != null && !publicGame.booleanValue())
                && (verified != null && !verified.booleanValue());
    }

    public Boolean getOpen() { return open; }
    public void setOpen(Boolean open) { this.open = open; }

    public Boolean getRanked() { return ranked; }
    public void setRanked(Boolean ranked) { this.ranked = ranked; }

    public Boolean getPublicGame() { return publicGame; }
    public void setPublicGame(Boolean publicGame) { this.publicGame = publicGame; }

    public Boolean getVerified() { return verified; }
    public void setVerified(Boolean verified) { this.verified = verified; }

    public Boolean getFastStart() { return fastStart; }
    public void setFastStart(Boolean fastStart) { this.fastStart = fastStart; }

    /**
     * Whether the players are seated on their nations and the game starts at once: the turnTimer option, which the
     * setup sets for every new game it starts ("playing?") and the tutorial, which seats its player itself, clears.
     */
    public boolean isAutoJoin() { return Boolean.TRUE.equals(turnTimer); }

    public Boolean getHardcore() { return hardcore; }
    public void setHardcore(Boolean hardcore) { this.hardcore = hardcore; }

    public Boolean getNeutralCities() { return neutralCities; }
    public void setNeutralCities(Boolean neutralCities) { this.neutralCities = neutralCities; }

    public Boolean getAllowDefectors() { return allowDefectors; }
    public void setAllowDefectors(Boolean allowDefectors) { this.allowDefectors = allowDefectors; }

    public Boolean getEndlessMode() { return endlessMode; }
    public void setEndlessMode(Boolean endlessMode) { this.endlessMode = endlessMode; }

    public Boolean getDiplomacyLocked() { return diplomacyLocked; }
    public void setDiplomacyLocked(Boolean diplomacyLocked) { this.diplomacyLocked = diplomacyLocked; }

    public AiDifficulty getMapConfig() { return mapConfig; }
    public void setMapConfig(AiDifficulty mapConfig) { this.mapConfig = mapConfig; }

    public Boolean getFogOfWar() { return fogOfWar; }
    public void setFogOfWar(Boolean fogOfWar) { this.fogOfWar = fogOfWar; }

    public StartingRelation getGoal() { return goal; }
    public void setGoal(StartingRelation goal) { this.goal = goal; }

    /** Same as setGoal: the relation the nations start the game with. */
    public void setStartingRelation(StartingRelation relation) { setGoal(relation); }

    /** Same as getMapConfig: the difficulty of the AI players. */
    public AiDifficulty getAiDifficulty() { return getMapConfig(); }

    /** Same as setMapConfig. */
    public void setDifficulty(AiDifficulty difficulty) { setMapConfig(difficulty); }

    public Boolean getTurnTimer() { return turnTimer; }
    public void setTurnTimer(Boolean turnTimer) { this.turnTimer = turnTimer; }

    public Boolean getAnonymous() { return anonymous; }
    public void setAnonymous(Boolean anonymous) { this.anonymous = anonymous; }
    // names the diplomacy code reads the options under

    /**
     * Whether diplomacy is on: the dynamicBorders option, which the setup shows as "Diplomacy" (the diplomacy
     * option is its "Fog of War", peaceTreaties its "Exploration Fog").
     */
    public boolean allowsDiplomacy() {
        return Boolean.TRUE.equals(dynamicBorders);
    }

    /** Same as allowsDiplomacy. */
    public boolean isEnabled() {
        return allowsDiplomacy();
    }

    /**
     * Whether a protectorate follows its protector's relations, so that its wars on nations that
     * only fight the protector end on submission: the unitStacking option, which the setup shows as
     * "Diplomacy - Strict".
     */
    public boolean isAutoNeutral() {
        return Boolean.TRUE.equals(unitStacking);
    }


    /**
     * Whether units next to an enemy unit are stopped (zone of control): the researchEnabled option, which the
     * setup shows as "Zone of Control".
     */
    public boolean isZoneOfControl() {
        return Boolean.TRUE.equals(researchEnabled);
    }

    /** Same as allowsDiplomacy. */
    public boolean isDiplomacyEnabled() {
        return allowsDiplomacy();
    }

    /**
     * Whether the standings weigh in, so lower ranked nations get better random events: the endlessMode option,
     * which the setup shows as "Handicaps" (the ranked option is its "Open Travel: Friendly/Ruler").
     */
    public boolean isRanked() {
        return Boolean.TRUE.equals(endlessMode);
    }

    /** Whether the nations' standing (their ranking) weighs in ("Handicaps"); same as isRanked. */
    public boolean isStandingEnabled() {
        return isRanked();
    }

    /** Whether the hardcore option is set and TRUE. */
    public boolean isStrict() {
        return Boolean.TRUE.equals(hardcore);
    }

    // names the map editor reads and writes the options under

    /** Same as getSchedule(). */
    public TurnSchedule getTurnSchedule() {
        return getSchedule();
    }

    /** Whether exploration fog is on: the peaceTreaties option, which the setup shows as "Exploration Fog". */
    public boolean isFogEnabled() {
        return Boolean.TRUE.equals(peaceTreaties);
    }

    /** Whether the map starts explored: exploration fog is off. */
    public Boolean isExplored() {
        return Boolean.valueOf(!isFogEnabled());
    }

    /** Sets whether the map starts explored, which turns exploration fog off. */
    public void setExplored(Boolean explored) {
        setPeaceTreaties(Boolean.valueOf(!explored.booleanValue()));
    }

    // open travel: units may cross the territory of other nations. The map editor sets these under
    // the setup's names: "Open Travel: Friendly" is the open option, "Friendly/Ruler" ranked, "Other"
    // publicGame, "Other/Ruler" verified, "Open Travel Penalty" fastStart, "Attrition (Legacy)" hardcore.

    /** Units may travel through friendly territory. */
    public void setAllowWar(Boolean allowed) { setOpen(allowed); }
    public boolean isOpenTravelFriendly() { return Boolean.TRUE.equals(open); }

    /** Rulers may travel through friendly territory. */
    public void setAllowPeace(Boolean allowed) { setRanked(allowed); }
    public boolean isOpenTravelFriendlyRuler() { return Boolean.TRUE.equals(ranked); }

    /** Units may travel through other nations' territory. */
    public void setAllowTrade(Boolean allowed) { setPublicGame(allowed); }
    public boolean isOpenTravelOther() { return Boolean.TRUE.equals(publicGame); }

    /** Rulers may travel through other nations' territory. */
    public void setAllowAlliance(Boolean allowed) { setVerified(allowed); }
    public boolean isOpenTravelOtherRuler() { return Boolean.TRUE.equals(verified); }

    /** Open travel is allowed where travel gives no penalty. */
    public void setAllowVassal(Boolean allowed) { setFastStart(allowed); }
    public boolean isOpenTravelPenalty() { return Boolean.TRUE.equals(fastStart); }

    /** Units lose strength by attrition. */
    public void setAllowRebellion(Boolean enabled) { setHardcore(enabled); }
    public boolean isAttrition() { return isStrict(); }

    /** Same as isAttrition. */
    public boolean hasAttrition() { return isAttrition(); }

    // names the placement rules (component.Placement) read open travel under: "trade" is a nation
    // the unit's nation trades with (friendly), "alt" a unit that leads its nation (ruler)

    /** Same as isOpenTravelFriendly. */
    public boolean getTradeEntryDefault() { return isOpenTravelFriendly(); }

    /** Same as isOpenTravelFriendlyRuler. */
    public boolean getTradeEntryAlt() { return isOpenTravelFriendlyRuler(); }

    /** Same as isOpenTravelOther. */
    public boolean getNoTradeEntryDefault() { return isOpenTravelOther(); }

    /** Same as isOpenTravelOtherRuler. */
    public boolean getNoTradeEntryAlt() { return isOpenTravelOtherRuler(); }

    /** Same as isOpenTravelPenalty. */
    public boolean allowsPassage() { return isOpenTravelPenalty(); }


    /** Whether deals that change the relation of two nations may be made: diplomacy is on, as allowsDiplomacy. */
    public boolean allowsTakeover() {
        return allowsDiplomacy();
    }

    // rule options the commands and the AI read that no serializer key, setup or editor sets; null reads as off

    Boolean experience;
    Boolean targeting;
    Boolean war;
    /** The turns a nation may stay idle before it counts as not playing; 0 for no limit. */
    long idleLimit;

    /** Whether nations may fortify and entrench (distribute money and hold festivals), as hasFestivals. */
    public boolean allowsFortify() { return hasFestivals(); }

    /** Whether units gain experience. */
    public boolean isExperienceEnabled() { return Boolean.TRUE.equals(experience); }

    /** Whether a world leader is recognised, who starts ballots: the Elections option, as hasElections. */
    public boolean isRecognitionEnabled() { return hasElections(); }

    /** Whether transfers may be targeted at a third nation. */
    public boolean isTargetingEnabled() { return Boolean.TRUE.equals(targeting); }

    /** Whether nations may wage war. */
    public boolean isWarEnabled() { return Boolean.TRUE.equals(war); }

    /** Whether random events happen: the allowDefectors option, which the setup shows as "Random Incidents". */
    public boolean getEventsEnabled() { return Boolean.TRUE.equals(allowDefectors); }

    public long getIdleLimit() { return idleLimit; }

    /**
     * Whether random offers (advice inquiries) are made: the neutralCities option, which the setup shows as
     * "Random Inquiries".
     */
    public boolean getOffersEnabled() { return Boolean.TRUE.equals(neutralCities); }

    /** Whether the AI plays diplomacy (warnings, alliances, peace and wars); same as allowsDiplomacy. */
    public boolean isAdvanced() { return allowsDiplomacy(); }

    /** Same as getSchedule. */
    public TurnSchedule getTurnRule() { return getSchedule(); }

    /** The rule set itself, as read through the game's settings. */
    public GameSettings getSettings() { return this; }

    // options the diplomacy screens (com.elrefen.app.diplomacy2) read, under the setup's names; the
    // food rules no serializer key or editor sets, so they stay at zero

    int attritionBase;
    int attritionStep;
    int growthBase;
    int growthStep;

    /**
     * Whether the military upkeep (tribute) policy applies: the hardcore option, which the setup shows as
     * "Attrition (Legacy)"; without it the turn resets that rate to 100%.
     */
    public boolean hasTributes() { return isStrict(); }

    /** Whether money may be distributed and festivals held: the cityGrowth option, which the setup shows as "Festivals". */
    public boolean hasFestivals() { return Boolean.TRUE.equals(cityGrowth); }

    /** Whether world leaders are elected: the resourceRegen option, which the setup shows as "Elections". */
    public boolean hasElections() { return Boolean.TRUE.equals(resourceRegen); }

    /** Whether military units eat food by policy: "Attrition (Legacy)" as hasTributes; without it the turn resets that rate. */
    public boolean isMilitaryFoodEnabled() { return isStrict(); }

    /** The food rules: attrition and growth, a base plus a step per 50 points of food above 100. */
    public GameSettings getFoodRules() { return this; }
    public int getAttritionBase() { return attritionBase; }
    public int getAttritionStep() { return attritionStep; }
    public int getGrowthBase() { return growthBase; }
    public int getGrowthStep() { return growthStep; }

    // names the turn updater (ai.Updater) reads the options under

    /**
     * Whether the resource sites are moved at the start: the anonymous option, which the setup shows as
     * "Resources Randomized".
     */
    public boolean hasDiplomacy() { return Boolean.TRUE.equals(anonymous); }

    /** Whether diplomacy is on, so that the starting relation (goal) applies; same as allowsDiplomacy. */
    public boolean hasVictory() { return allowsDiplomacy(); }

    /** Marks the match as verified (false for a generated map), as setVerified. */
    public void setFlag(boolean verified) {
        setVerified(Boolean.valueOf(verified));
    }

    // the placement rules (component.Placement): units may enter every territory, or no foreign one

    Boolean unrestricted;

    Boolean blocked;

    public boolean isUnrestricted() { return Boolean.TRUE.equals(unrestricted); }

    public boolean isBlocked() { return Boolean.TRUE.equals(blocked); }
}
