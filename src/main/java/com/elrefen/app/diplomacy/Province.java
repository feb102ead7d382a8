package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.NationDissolution;
import com.elrefen.app.advice.stats.AdviceStats;
import com.elrefen.app.map.GameDate;
import com.elrefen.app.map.Quarter;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.properties.ObjectMap;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.TurnState;

import java.util.HashSet;
import java.util.Set;

/**
 * A province with its owner, region, buildings, economy values
 * and cached statistics.
 */
public final class Province implements Ref, Summary {

    /**
     * The factory for this object.
     */
    public static final OptionalKeyValueCodec FACTORY = new TreatyCodec();

    /**
     * The referenced user.
     */
    UnsignedInt owner;
    /**
     * The content.
     */
    Member content;
    /**
     * Whether enabled.
     */
    Member enabledFlag;
    /**
     * Mirrors enabledFlag as a plain flag; create() always starts it true, so a new province
     * counts as enabled before any flag member is assigned.
     */
    boolean enabled;

    /**
     * The last recorded turn.
     */
    Time lastTurnStamp;
    /**
     * Turn number paired with lastTurnStamp; recordTurn sets both together, and isReady reads them
     * as one pair.
     */
    long lastTurn;
    byte[] data;

    /**
     * The region in the world.
     */
    Realm region;
    boolean active;
    /**
     * Long.MAX_VALUE means no limit: hasLimit compares against exactly this value, so storing it
     * again clears a limit.
     */
    long limit;
    Province parent;

    /**
     * Starting unit information.
     */
    TradeBundle unitType;

    /**
     * The army and garrison for the player directly.
     */
    int army;
    /**
     * Keyed by each character from the game state, each value a one-element int array, so counts
     * can be updated in place without a second put.
     */
    ObjectMap armyBySettlement;
    int garrison;
    ObjectMap garrisonBySettlement;

    /**
     * Exchange flags assigned.
     */
    ObjectMap flagsBySettlement;

    /**
     * Extras assigned.
     */
    ObjectMap extrasBySettlement;

    /**
     * The percent mark up and down given on a unit's value.
     */
    boolean taxed;
    /**
     * Both rates start at Percentage.VAL_100 in create().
     */
    Percentage taxRate;
    Percentage dutyRate;
    @Deprecated
    Percentage legacyRate;
    @Deprecated
    Percentage legacyDuty;
    /**
     * The selected level.
     */
    short level;

    /**
     * The loyalty level to migrate.
     */
    Percentage loyaltyRate;

    /**
     * The current stock level.
     */
    short stock;

    /**
     * The last turn.
     */
    long lastEventTurn;
    long lastAlertTurn;

    /**
     * The number of people.
     */
    byte population;
    /**
     * Unlike the other per-settlement maps, this one also has a null key, which holds the base tax
     * read by getBaseTax and setBaseTax.
     */
    ObjectMap taxBySettlement;

    Invention governor;
    Set buildings;
    Proposal request;
    Stockpile stockpile;
    DiplomacyTable diplomacy;
    ActionQueue actions;
    Ledger ledger;
    Tile tile;
    VisibilityGrid visibility;

    /**
     * Turn cache for performance.
     */
    private int happinessLevelCache = -1;
    /**
     * A value of -1 marks a cache entry as stale; the matching getter recomputes it on its next
     * call. Each clear method resets only its own field.
     */
    private int minHappinessCache = -1;
    private int tilesOwnedCache = -1;
    private int populationCache = -1;
    private int citiesCache = -1;
    private int specialUnitsCache = -1;
    private int unitsCache = -1;

    /**
     * Counters.
     */
    int countA;
    int countB;
    int countC;
    int countD;

    /**
     * Accumulated army increases and decreases.
     */
    long statsA;
    long statsB;
    private ObjectMap productionCache;
    private ObjectMap upkeepCache;
    /**
     * Holds building types found on this province's tiles. It is valid only while
     * climateCacheValid is true, and clearCache empties both together.
     */
    private Set climateCache = new HashSet(32);
    private boolean climateCacheValid = false;

    /**
     * Package-private constructor.
     */
    Province() {
    }

    /**
     * Creates a new province.
     *
     * @param u      The owning user.
     * @param region The region for the user to start.
     */
    public static Province create(GameState g, UnsignedInt u, Realm region) {
        // construct map coordinates
        final int w = g.getBoard().getWidth();
        // The board size sets the starting tile at the map centre and the size of the visibility
        // grid. On a 40 by 30 board the tile is (20, 15).
        final int h = g.getBoard().getHeight();
        // now create content object
        Province p = new Province();
        p.owner = u;
        p.content = null;
        p.enabledFlag = null;
        p.enabled = true;
        p.lastTurnStamp = null;
        p.lastTurn = 0;
        p.data = null;

        p.region = region;
        p.active = true;
        p.limit = Long.MAX_VALUE;
        p.parent = null;
        p.unitType = null;
        p.army = 0;
        // Every character gets a zeroed slot up front. armyFor and setArmyFor cast the looked-up
        // value with no null check, so a character added after create() has no slot.
        p.armyBySettlement = new ObjectMap(g.getCharacterCount());
        for (int i = 0; i < g.getCharacterCount(); ++i) {
            p.armyBySettlement.put(g.getCharacterAt(i), new int[1]);
            ((int[]) p.armyBySettlement.get(g.getCharacterAt(i)))[0] = 0;
        }
        p.garrison = 0;
        p.garrisonBySettlement = new ObjectMap(g.getCharacterCount());
        for (int i = 0; i < g.getCharacterCount(); ++i) {
            p.garrisonBySettlement.put(g.getCharacterAt(i), new int[1]);
            ((int[]) p.garrisonBySettlement.get(g.getCharacterAt(i)))[0] = 0;
        }

        p.flagsBySettlement = new ObjectMap(g.getCharacterCount());
        for (int i = 0; i < g.getCharacterCount(); ++i) {
            p.flagsBySettlement.put(g.getCharacterAt(i), new int[1]);
            ((int[]) p.flagsBySettlement.get(g.getCharacterAt(i)))[0] = 0;
        }

        p.extrasBySettlement = new ObjectMap(g.getCharacterCount());
        for (int i = 0; i < g.getCharacterCount(); ++i) {
            p.extrasBySettlement.put(g.getCharacterAt(i), new int[1]);
            ((int[]) p.extrasBySettlement.get(g.getCharacterAt(i)))[0] = 0;
        }

        // Economy defaults: every rate, level and stock starts at full Percentage.VAL_100.
        p.setTaxed(true);
        p.setTaxRate(Percentage.VAL_100);
        p.setDutyRate(Percentage.VAL_100);
        p.setLegacyRate(Percentage.VAL_100);
        p.setLegacyDuty(Percentage.VAL_100);
        p.setLevel(Percentage.VAL_100.getValue());
        p.setLoyaltyRate(Percentage.VAL_100);
        p.setStock(Percentage.VAL_100.getValue());
        // -1 means no event or alert has happened yet, which makes isEventReady and isAlertReady
        // return true straight away.
        p.lastEventTurn = -1;
        p.lastAlertTurn = -1;
        p.population = 10;
        p.taxBySettlement = new ObjectMap(g.getCharacterCount());
        // The null key must be put before any call to getBaseTax, which reads it with no check.
        p.taxBySettlement.put(null, new int[1]);
        ((int[]) p.taxBySettlement.get(null))[0] = 0;
        for (int i = 0; i < g.getCharacterCount(); ++i) {
            p.taxBySettlement.put(g.getCharacterAt(i), new int[1]);
            ((int[]) p.taxBySettlement.get(g.getCharacterAt(i)))[0] = 0;
        }

        // Stockpile is set before setRegion and setRequest below, because both of them adjust the
        // stockpile.
        p.setGovernor((Invention) null);
        p.setBuildings(new HashSet(64));
        p.setRequest((Proposal) null);
        p.setStockpile(Stockpile.zero());
        p.setDiplomacy(DiplomacyTable.create());
        p.setActions(ActionQueue.create());
        p.setLedger(Ledger.create());
        p.setTile(g.getBoard().getTile(w / 2, h / 2));
        p.setVisibility(VisibilityGrid.create(p, w, h));
        // The region is cleared just before this call, so only the new-region pass runs and adds
        // the region's buildings and government.
        p.region = null;
        p.setRegion(region);

        p.countA = 0;
        p.countB = 0;
        p.countC = 0;
        p.countD = 0;

        p.statsA = 0;
        p.statsB = 0;

        // we're done
        return (p);
    }

    @Override
    public UnsignedInt getTarget() {
        return (owner);
    }

    /** The id of this province; same as getTarget. */
    public UnsignedInt getOwnerId() {
        return getTarget();
    }

    /**
     * Returns whether this province is owned by someone.
     */
    public boolean isOwned() {
        // A content member whose id AiDifficulty recognises counts as unowned, so AI-held
        // provinces report false here.
        return (content != null) && (!AiDifficulty.isKnownId(content));
    }

    /**
     * Returns the content for this province.
     */
    @Override
    public Member getContent() {
        return (content);
    }

    /**
     * Sets the content for this.
     */
    public void setContent(Member c) {
        this.content = c;
    }

    /**
     * Returns whether this province is enabled.
     */
    public boolean isEnabled() {
        return (enabled);
    }

    /**
     * Sets whether enabled.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Same as isAvailable(g).
     */
    public boolean isAvailableIn(GameState g) {
        return isAvailable(g);
    }

    /**
     * Gives the province to the AI of the given difficulty, named by its id member.
     */
    public void setDifficulty(Member difficulty) {
        setContent(difficulty);
    }

    /**
     * Gives the province to the given account.
     */
    public void assignAccount(Member account) {
        setContent(account);
    }

    /** The player of the province (an account or an AI difficulty), as getContent. */
    public Member getMember() {
        return getContent();
    }

    /** Gives the province to the player, as setContent. */
    public void setMember(Member member) {
        setContent(member);
    }

    /**
     * Same as getEnabledFlag().
     */
    public Member getOwner() {
        return getEnabledFlag();
    }

    /**
     * Same as setEnabledFlag(owner).
     */
    public void setOwner(Member owner) {
        setEnabledFlag(owner);
    }

    /**
     * Returns the enabled content flag.
     */
    public Member getEnabledFlag() {
        return (enabledFlag);
    }

    /**
     * Sets the enabled content flag.
     */
    public void setEnabledFlag(Member flag) {
        this.enabledFlag = flag;
    }

    /**
     * Returns whether this province is ready.
     */
    public boolean isReady(TurnState t, TurnSchedule schedule, boolean paused) {
        boolean ready = true;
        if (lastTurnStamp != null && t.getOwner() != null) {
            long ms;
            // Turn tolerance: 8 turns while paused, 3 otherwise.
            if (paused) ms = 8L;
            else ms = 3L;

            // get stamp
            if (t.getTurns() < 0L || t.getTurns() > Long.MAX_VALUE || this.lastTurn < t.getTurns() - ms) {
                // When the last recorded turn is more than ms turns behind, the province is ready
                // only if its stamp lies within ms schedule spans of the owner's time. With a span
                // of 60 and ms 3, the stamp may be at most 180 behind.
                ready = lastTurnStamp.getValue() >= t.getOwner().getTime() - ms * schedule.getSpan();
            }
        }

        // we're done
        return (ready);
    }

    /**
     * Records the current turn.
     */
    public void recordTurn(TurnState t) {
        if (t != null) {
            // Stamp and turn are taken together from the same TurnState; a null state leaves both
            // as they are.
            this.lastTurnStamp = (Time) Time.serializer.copy(t.getOwner());
            this.lastTurn = t.getTurns();
        }
    }

    /**
     * Returns the data for this.
     */
    public byte[] getData() {
        return (data);
    }

    /**
     * Sets the data for this.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the region.
     */
    public Realm getRegion() {
        return (region);
    }

    /**
     * Sets the region.
     */
    public void setRegion(Realm region) {
        // undo old buildings
        if (this.region != null) stockpile.subtract(this.region.getGovernment());
        // This loop is skipped when there is no old region.
        for (int i = 0; this.region != null && i < this.region.getMembers().length; ++i) {
            removeBuilding(this.region.getMembers()[i]);
        }

        // race to new
        this.region = region;

        // now perform buildings
        for (int i = 0; i < this.region.getMembers().length; ++i) {
            addBuilding(this.region.getMembers()[i]);
        }
        if (this.region != null) stockpile.add(this.region.getGovernment());
    }

    /**
     * Returns whether the content is active.
     */
    public boolean isActive() {
        return (active);
    }

    /**
     * Returns whether this is available for governor.
     */
    public boolean isAvailable(GameState g) {
        // check active
        if (!isActive()) return (false);

        // check for pending dissolve
        Packet[] pp = g.getPendingEvents();
        if (pp != null) {
            for (int i = 0; i < pp.length; ++i) {
                Packet p = pp[i];
                if (p instanceof NationDissolution) {
                    NationDissolution ad = (NationDissolution) p;
                    // A pending dissolution aimed at this province makes it unavailable even while
                    // it is still active.
                    if (this.equals(ad.getNation(g))) return (false);
                }
            }
        }

        // we're good
        return (true);
    }

    /**
     * Sets whether active.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns whether this content has a limit.
     */
    public boolean hasLimit() {
        return (limit != Long.MAX_VALUE);
    }

    /**
     * Returns the limit.
     */
    public long getLimit() {
        return (limit);
    }

    /**
     * Sets the limit.
     */
    public void setLimit(long limit) {
        this.limit = limit;
    }

    /**
     * Returns the parent.
     */
    public Province getParent() {
        return (parent);
    }

    /**
     * Sets the parent.
     */
    public void setParent(Province parent) {
        this.parent = parent;
    }

    /**
     * Returns whether unit type.
     */
    public boolean hasUnitType(TradeBundle type) {
        // Checks by reference first, so two null values match; otherwise uses equals.
        return ((this.unitType == type) ? true : (this.unitType != null ? this.unitType.equals(type) : false));
    }

    /**
     * Returns the unit type.
     */
    public TradeBundle getUnitType() {
        return (unitType);
    }

    /**
     * Sets the unit type.
     */
    public void setUnitType(TradeBundle unitType) {
        // Keeps the back-reference in TradeBundle in step: the old bundle drops this province
        // before the new one adds it. Setting the same instance again does nothing.
        if (this.unitType != unitType) {
            // clear old unit type
            if (this.unitType != null) this.unitType.removeItem(this);

            // set new unit type
            this.unitType = unitType;
            if (this.unitType != null) this.unitType.addItem(this);
        }
    }

    /**
     * Returns the army.
     */
    public int getArmy() {
        return (army);
    }

    /**
     * Sets the army.
     */
    public void setArmy(int army) {
        // Clamped to plus or minus ten million, so the difference below always fits in an int.
        army = MathUtil.clamp(army, -10000000, 10000000);

        long diff = army - this.army;
        // Rises add to statsA and falls add their size to statsB. Going from 5 to 2 adds 3 to
        // statsB.
        if (diff >= 0) this.statsA = this.statsA + diff;
        else this.statsB = this.statsB - diff; // being diff == negative is subtracted

        // update army
        this.army = army;
    }

    /**
     * Returns the army for.
     */
    public int armyFor(Settlement s) {
        // A null or default settlement falls back to the plain army field, and only then are the
        // running stats tracked.
        return (s != null && !s.isDefault() ? ((int[]) armyBySettlement.get(s))[0] : getArmy());
    }

    /**
     * Sets the army.
     */
    public void setArmyFor(Settlement s, int army) {
        // Per-settlement values are clamped the same way but do not update statsA or statsB.
        if (s != null && !s.isDefault()) {
            ((int[]) armyBySettlement.get(s))[0] = MathUtil.clamp(army, -10000000, 10000000);
        } else setArmy(army);
    }

    /**
     * Returns the garrison.
     */
    public int getGarrison() {
        return (garrison);
    }

    /**
     * Sets the garrison.
     */
    public void setGarrison(int garrison) {
        this.garrison = garrison;
    }

    /**
     * Returns the garrison for.
     */
    public int garrisonFor(Settlement s) {
        return (s != null && !s.isDefault() ? ((int[]) garrisonBySettlement.get(s))[0] : getGarrison());
    }

    /**
     * Sets the garrison.
     */
    public void setGarrisonFor(Settlement s, int garrison) {
        // Unlike army, garrison values are not clamped.
        if (s != null && !s.isDefault()) {
            ((int[]) garrisonBySettlement.get(s))[0] = garrison;
        } else setGarrison(garrison);
    }

    /**
     * Returns the production for this province for the given settlement.
     * Cached values below 0 are recalculated.
     */
    public int productionFor(Settlement key, GameState g) {
        // check for null cache
        if (productionCache == null) {
            // Made lazily. A slot starts at -1, meaning not computed; a computed 0 stays cached.
            productionCache = new ObjectMap(8);
        }

        // get main trade and convert to default, if needed
        if (key == null) key = g.getDefaultUnit();

        // check for null in map
        if (!productionCache.containsKey(key)) {
            productionCache.put(key, new int[1]);
            ((int[]) productionCache.get(key))[0] = -1;
        }

        // check if refresh needed
        int value = ((int[]) productionCache.get(key))[0];
        // Counts units fighting here or heading here. Matching cargo is scaled by the stockpile's
        // food value as a percentage bonus: 50 cargo with food 20 gives 60.
        if (value < 0) {
            Stockpile s = getStockpile();
            int multiplier = s.getFood();

            value = 0;
            for (int i = 0; i < g.getPieceCount(); ++i) {
                Unit piece = g.getPieceAt(i);
                if ((piece.hasBattle() && piece.getBattle().isAt(this)) ||
                        (piece.getMovement().hasDestination() && piece.getMovement().getDestination().isAt(this))) {
                    // check cargo
                    if ((piece.hasCargo()) && ((key == null && piece.getCargo().getTrade().isDefault()) ||
                            (key != null && key.equals(piece.getCargo().getTrade().getSettlement())))) {
                        value += ((100 + multiplier) * piece.getCargo().getAmount()) / 100;
                    }
                    // check upgrade
                    else if (piece.hasUpgrade()) {
                        value += piece.getUpgrade().yieldFor(g, key);
                    }
                }
            }

            ((int[]) productionCache.get(key))[0] = value;
        }
        // we're done
        return (value);
    }

    /**
     * Clears the production cache if available.
     */
    public void clearProduction(Settlement key) {
        if (productionCache != null) {
            // A null key resolves to the first cached default settlement, matching how
            // productionFor maps null to the default unit.
            if (key == null) {
                for (int i = 0; i < productionCache.size(); ++i) {
                    if (((Settlement) productionCache.keyAt(i)).isDefault()) {
                        key = ((Settlement) productionCache.keyAt(i));
                        break;
                    }
                }
            }

            if (key != null && productionCache.containsKey(key)) ((int[]) productionCache.get(key))[0] = -1;
        }
    }

    /**
     * Clears the all trade cache if available.
     */
    public void clearAllProduction() {
        if (productionCache != null) {
            for (int i = 0; i < productionCache.size(); ++i) {
                ((int[]) productionCache.valueAt(i))[0] = -1;
            }
        }
    }

    /**
     * Returns the upkeep in this province for the given settlement.
     * Cached values below 0 are recalculated.
     */
    public int upkeepFor(Settlement key, GameState g) {
        // check for null cache
        if (upkeepCache == null) {
            upkeepCache = new ObjectMap(8);
        }

        // get main trade and convert to default, if needed
        if (key == null) key = g.getDefaultUnit();

        // check for null in map
        if (!upkeepCache.containsKey(key)) {
            upkeepCache.put(key, new int[1]);
            ((int[]) upkeepCache.get(key))[0] = -1;
        }

        // check if refresh needed
        int value = ((int[]) upkeepCache.get(key))[0];
        if (value < 0) {
            value = 0;
            for (int i = 0; i < g.getPieceCount(); ++i) {
                Unit piece = g.getPieceAt(i);
                // Only units fighting here add upkeep; units merely moving here are ignored,
                // unlike in productionFor.
                if (piece.hasBattle() && piece.getBattle().isAt(this)) {
                    // check upgrade
                    if (piece.hasUpgrade()) {
                        value += piece.getUpgrade().upkeepFor(g, key);
                    }
                }
            }

            ((int[]) upkeepCache.get(key))[0] = value;
        }
        // we're done
        return (value);
    }

    /**
     * Clears the upkeep cache if available.
     */
    public void clearUpkeep(Settlement key) {
        if (upkeepCache != null) {
            if (key == null) {
                for (int i = 0; i < upkeepCache.size(); ++i) {
                    if (((Settlement) upkeepCache.keyAt(i)).isDefault()) {
                        key = ((Settlement) upkeepCache.keyAt(i));
                        break;
                    }
                }
            }

            if (key != null && upkeepCache.containsKey(key)) ((int[]) upkeepCache.get(key))[0] = -1;
        }
    }

    /**
     * Clears the all upkeep cache if available.
     */
    public void clearAllTrade() {
        if (upkeepCache != null) {
            for (int i = 0; i < upkeepCache.size(); ++i) {
                ((int[]) upkeepCache.valueAt(i))[0] = -1;
            }
        }
    }

    /**
     * Returns the flag for this.
     */
    public boolean isTaxed() {
        return (taxed);
    }

    /**
     * Sets the flag for this.
     */
    public void setTaxed(boolean taxed) {
        this.taxed = taxed;
    }

    /**
     * Returns whether month end.
     */
    public static boolean isPhaseEnd(GameState g) {
        return (isPhaseEnd(g, false));
    }

    /**
     * Returns whether phase end.
     */
    public static boolean isPhaseEnd(GameState g, boolean increase) {
        boolean phaseEnd = false;
        if (g.getBoard().getRegion().usesPhases()) {
            // get quarter
            Quarter quarter = g.getBoard().getRegion().getPhase();
            // With increase set, checks the next quarter, wrapping from the last back to the
            // first.
            if (increase) quarter = Quarter.getAll()[(quarter.ordinal() + 1) % Quarter.getAll().length];

            // get day and month
            int day = g.getBoard().getRegion().getMonth();
            int months = g.getBoard().getRegion().getMonthCount();
            // In phased regions only the default phase can end, on the middle day or the last day
            // of the month count. With 30 it ends on day 15 or day 30.
            phaseEnd = (quarter == GameDate.DEFAULT_PHASE && (day == months / 2 || day == months));
        } else {
            // get day
            int day = g.getBoard().getRegion().getMonth();
            if (increase) day = day + 1;

            // compare
            phaseEnd = (day == g.getBoard().getRegion().getMonthCount());
        }

        // we're done
        return (phaseEnd);
    }

    /**
     * Returns the tax rate for this.
     */
    public Percentage getTaxRate() {
        return taxRate;
    }

    /**
     * Sets the tax rate for this.
     */
    public void setTaxRate(Percentage taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Returns the import rate for this.
     */
    public Percentage getDutyRate() {
        return dutyRate;
    }

    /**
     * Sets the import rate for this.
     */
    public void setDutyRate(Percentage dutyRate) {
        this.dutyRate = dutyRate;
    }

    /**
     * Returns the legacy rate.
     */
    @Deprecated
    public Percentage getLegacyRate() {
        return legacyRate;
    }

    /**
     * Sets the legacy rate.
     */
    @Deprecated
    public void setLegacyRate(Percentage legacyRate) {
        this.legacyRate = legacyRate;
    }

    /**
     * Returns the legacy duty.
     */
    @Deprecated
    public Percentage getLegacyDuty() {
        return legacyDuty;
    }

    /**
     * Sets the legacy duty.
     */
    @Deprecated
    public void setLegacyDuty(Percentage legacyDuty) {
        this.legacyDuty = legacyDuty;
    }

    /**
     * Gets the selected level.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Sets the selected level.
     */
    public void setLevel(int level) {
        this.level = (short) level;
    }

    /**
     * Returns the loyalty rate.
     */
    public Percentage getLoyaltyRate() {
        return loyaltyRate;
    }

    /**
     * Sets the loyalty rate.
     */
    public void setLoyaltyRate(Percentage loyaltyRate) {
        this.loyaltyRate = loyaltyRate;
    }

    /**
     * Returns the stock level.
     */
    public int getStock() {
        return stock;
    }

    /**
     * Sets the stock level.
     */
    public void setStock(int stock) {
        this.stock = (short) stock;
    }

    /**
     * Rerturns whether an event could trigger.
     */
    public boolean isEventReady(GameState g) {
        // Events may fire at most once per turn; alerts below need a 6-turn gap.
        return (this.lastEventTurn == -1 || this.lastEventTurn + 1 <= g.getCurrentDate().getTurns());
    }

    /**
     * Sets the last event turn.
     */
    public void setLastEventTurn(long last) {
        this.lastEventTurn = last;
    }

    /**
     * Returns whether an alert could trigger.
     */
    public boolean isAlertReady(GameState g) {
        return (this.lastAlertTurn == -1 || this.lastAlertTurn + 6 <= g.getCurrentDate().getTurns());
    }

    /**
     * Sets the last alert turn.
     */
    public void setLastAlertTurn(long last) {
        this.lastAlertTurn = last;
    }

    /**
     * Returns the number of people.
     */
    public int getPopulation() {
        return population;
    }

    /**
     * Sets the number of people.
     */
    public void setPopulation(int people) {
        // Clamped to 0..100 so it fits the byte field.
        this.population = (byte) MathUtil.clamp(people, 0, 100);
    }

    /**
     * Returns the base tax.
     */
    public int getBaseTax() {
        return taxFor(null);
    }

    /**
     * Returns the tax for the given settlement.
     */
    public int taxFor(Settlement s) {
        // Throws if s has no slot; only null and the characters present at creation are set up.
        return (((int[]) taxBySettlement.get(s))[0]);
    }

    /**
     * Sets the base tax.
     */
    public void setBaseTax(int baseTax) {
        setTaxFor(null, baseTax);
    }

    /**
     * Sets the tax for the given settlement.
     */
    public void setTaxFor(Settlement s, int baseTax) {
        ((int[]) taxBySettlement.get(s))[0] = baseTax;
    }

    /**
     * Returns whether has a governor.
     */
    public boolean hasGovernor() {
        return (governor != null);
    }

    /**
     * Returns the governor.
     */
    public Invention getGovernor() {
        return (governor);
    }

    /**
     * Sets the governor.
     */
    public void setGovernor(Invention g) {
        this.governor = g;
    }

    /**
     * Returns whether a province has fleet.
     */
    public boolean hasFleet(GameState g) {
        boolean foundFleet = false;
        for (int i = 0; i < g.getFleetCount(); ++i) {
            if (canBuild(g, g.getFleetAt(i))) {
                foundFleet = true;
                break;
            }
        }
        return (foundFleet);
    }

    /**
     * Returns whether this province can build.
     */
    public boolean canBuild(GameState g, Invention type) {
        if (!type.getEnabled()) return (false);

        // check already built
        if (hasBuilding(type)) return (false);

        // check pre-requisites
        return (hasAllBuildings(type.getPrerequisites()));
    }

    /**
     * Has all buildings.
     */
    public boolean hasAllBuildings(Invention[] buildings) {
        boolean hasAll = false;
        for (int i = 0; i < buildings.length; ++i) {
            // Returns false as soon as any prerequisite is missing; an empty array returns true.
            if (!hasBuilding(buildings[i])) return (hasAll);
        }

        // we're good
        hasAll = true;

        // is all
        return (hasAll);
    }

    /**
     * Returns whether has building.
     */
    public boolean hasBuilding(Invention type) {
        return (buildings.contains(type));
    }

    /**
     * Returns the number of buildings.
     */
    public int countBuildings() {
        return (buildings.size());
    }

    /**
     * Adds a building.
     */
    public void addBuilding(Invention type) {
        // Adds the category to the stockpile only when the building is newly added, so duplicate
        // adds do not count twice.
        if (!hasBuilding(type)) {
            this.buildings.add(type);
            stockpile.add(type.getCategory());
        }
    }

    /**
     * Removes a building.
     */
    public void removeBuilding(Invention type) {
        if (hasBuilding(type)) {
            this.buildings.remove(type);
            stockpile.subtract(type.getCategory());
        }
    }

    /**
     * Sets the buildings for this.
     */
    private void setBuildings(Set buildings) {
        this.buildings = buildings;
    }

    /**
     * Returns the need.
     */
    public Proposal getRequest() {
        return (request);
    }

    /**
     * Sets the need.
     */
    public void setRequest(Proposal request) {
        // The old request's category is subtracted and the new request's category is added.
        if (this.request != null) stockpile.subtract(this.request.getOffer().getCategory());
        this.request = request;
        if (this.request != null) stockpile.add(this.request.getOffer().getCategory());
    }

    /**
     * Returns the stockpile.
     */
    public Stockpile getStockpile() {
        return (stockpile);
    }

    /**
     * Sets the stockpile.
     */
    private void setStockpile(Stockpile stockpile) {
        this.stockpile = stockpile;
    }

    /**
     * Returns the diplomacy for this.
     */
    public DiplomacyTable getDiplomacy() {
        return (diplomacy);
    }

    /**
     * Sets the diplomacy for this.
     */
    private void setDiplomacy(DiplomacyTable diplomacy) {
        this.diplomacy = diplomacy;
    }

    /**
     * Returns the actions for this.
     */
    public ActionQueue getActions() {
        return (actions);
    }

    /** The messages this province refers to, same as getActions. */
    public ActionQueue getRefs() {
        return getActions();
    }

    /** The diplomatic entries of this province, same as getActions. */
    public ActionQueue getEntries() {
        return getActions();
    }

    /**
     * Sets the actions for this.
     */
    private void setActions(ActionQueue actions) {
        this.actions = actions;
    }

    /**
     * Returns the ledger for this.
     */
    public Ledger getLedger() {
        return (ledger);
    }

    /**
     * Sets the ledger for this.
     */
    private void setLedger(Ledger ledger) {
        this.ledger = ledger;
    }

    /**
     * Returns the tile.
     */
    public Tile getTile() {
        return (tile);
    }

    /**
     * Sets the tile.
     */
    public void setTile(Tile tile) {
        this.tile = tile;
    }

    /**
     * Returns the visibility for this.
     */
    public VisibilityGrid getVisibility() {
        return (visibility);
    }

    /**
     * Ids of the cargo pieces standing on this province's tiles; kept up by the tiles and rebuilt
     * by the game state each turn.
     */
    private final Set pieceIds = new HashSet(16);

    public Set getPieceIds() {
        return (pieceIds);
    }

    /**
     * Sets the visibility for this.
     */
    private void setVisibility(VisibilityGrid visibility) {
        this.visibility = visibility;
    }

    /**
     * Returns the minimum happiness level, taking actions into account.
     */
    public int minHappiness(GameState g) {
        // check & refresh if needed
        refreshHappiness(g);
        // return happiness
        return (minHappinessCache);
    }

    /**
     * Returns the modified happiness level, taking actions into account.
     */
    public int happinessLevel(GameState g) {
        // check & refresh if needed
        refreshHappiness(g);
        // return happiness
        return (happinessLevelCache);
    }

    /**
     * Refreshes the happiness level cache (if not already present).
     */
    private void refreshHappiness(GameState g) {
        if (happinessLevelCache < 0 || minHappinessCache < 0) {
            // With a farm value of zero or less, happiness is fixed at 100 and the advice
            // statistics are not consulted.
            if (g.getBoard().getFarmValue(g) > 0) {
                // get happiness level
                happinessLevelCache = AdviceStats.getHappinessLevel(g, this);

                // get happiness
                minHappinessCache = AdviceStats.getMinHappiness(g, this);
            } else {
                // happiness is always maxed out
                happinessLevelCache = 100;
                minHappinessCache = 100;
            }
        }
    }

    /**
     * Adds a level bonus to the upgrades of this province's units.
     */
    public void applyProductionBonus(GameState g, int bonus) {
        // check any change
        if (bonus != 0) {
            // go through units
            for (int i = 0; i < g.getPieceCount(); ++i) {
                Unit piece = g.getPieceAt(i);
                // Units count only when their battle's province equals this one, which is compared
                // by owner.
                if ((piece.hasBattle()) && (piece.hasUpgrade()) && (this.equals(piece.getBattle().getProvince()))) {
                    // change stats
                    piece.getUpgrade().setLevel(piece.getUpgrade().getLevelNumber() + bonus);
                }
            }

            // clear production cache
            clearProductionCache();
        }
    }

    /**
     * Clears the cached happiness level.
     */
    public void clearProductionCache() {
        // Resets the happiness level only; the minimum cache keeps its value, but refreshHappiness
        // recomputes both whenever either is below 0.
        happinessLevelCache = -1;
    }

    /**
     * Returns the number of tiles owned.
     */
    public int countOwnedTiles(GameState g) {
        // refresh if needed
        if (tilesOwnedCache < 0) tilesOwnedCache = AdviceStats.countTilesOwnedBy(g, this);
        return (tilesOwnedCache);
    }

    /**
     * Returns whether one of this province's tiles has the given building type.
     */
    public boolean hasClimate(GameState g, com.elrefen.app.climate.Province climate) {
        // check if null
        if (climate == null) return (true);

        // check if need to refresh
        if (!this.climateCacheValid) {
            // refresh
            WorldMap worldMap = g.getBoard();
            int w = worldMap.getWidth();
            int h = worldMap.getHeight();
            for (int y = 0; y < h; ++y) {
                for (int x = 0; x < w; ++x) {
                    Tile tile = worldMap.getTile(x, y);
                    // Scans the whole map once and gathers the building types on this province's
                    // tiles. Later calls answer from the set until clearCache.
                    if ((tile.getUnitFor(this)) && (tile.hasBuilding())) {
                        climateCache.add(tile.getBuildingType());
                    }
                }
            }
            this.climateCacheValid = true;
        }

        // return
        return (climateCache.contains(climate));
    }

    /**
     * Clears the stats cache.
     */
    public void clearCache() {
        tilesOwnedCache = -1;
        this.climateCache.clear();
        this.climateCacheValid = false;
    }

    /**
     * Returns the sum of all populations.
     */
    public int sumPopulation(GameState g) {
        // refresh if needed
        if (populationCache < 0) populationCache = AdviceStats.sumPopulation(g, this);
        return (populationCache);
    }

    /**
     * Applies a percentage wealth change to the upgrades of this province's units.
     */
    public void applyWealthChange(GameState g, int change) {
        // check any change
        if (change != 0) {
            // go through units
            for (int i = 0; i < g.getPieceCount(); ++i) {
                Unit piece = g.getPieceAt(i);
                if ((piece.hasBattle()) && (piece.hasUpgrade()) && (this.equals(piece.getBattle().getProvince()))) {
                    // change stats
                    int wealth = piece.getUpgrade().getValue();
                    // Integer percent of the current value, with a minimum of 1. A value of 250
                    // with change 10 adds 25; a negative change still adds 1.
                    int chg = (wealth * change) / 100;
                    if (chg <= 0) chg = 1;
                    piece.getUpgrade().setValue(null, chg + piece.getUpgrade().getValue());
                }
            }

            // clear trade cache
            clearTradeCache();
            // Resets the population cache and the board's city value, since both depend on unit
            // values.
            g.getBoard().clearCityValue();
        }
    }

    /**
     * Clears the population cache.
     */
    public void clearTradeCache() {
        // clear information
        populationCache = -1;
    }

    /**
     * Returns the number of cities.
     */
    public int countCities(GameState g) {
        // refresh if needed
        if (citiesCache < 0) citiesCache = AdviceStats.countCities(g, this);
        return (citiesCache);
    }

    /**
     * Clears the cities cache.
     */
    public void clearMiscCache() {
        citiesCache = -1;
    }

    /**
     * The number of this nation's units marked as its commando (the map editor's commando flag).
     */
    public int getCommandoCount(GameState g) {
        int count = 0;
        for (int i = 0; i < g.getPieceCount(); i++) {
            Unit unit = g.getPieceAt(i);
            if (unit.hasBattle() && unit.getBattle().isCommando() && unit.getBattle().isOwnedBy(this)) count++;
        }
        return count;
    }

    /**
     * Returns the number of special units.
     */
    public int countSpecialUnits(GameState g) {
        // refresh if needed
        if (specialUnitsCache < 0) specialUnitsCache = AdviceStats.countSpecialUnits(g, this);
        return (specialUnitsCache);
    }

    /**
     * Clears the special units cache.
     */
    public void clearFlagCache() {
        specialUnitsCache = -1;
    }

    /**
     * Returns the number of units in this province.
     */
    public int countUnits(GameState g) {
        // refresh if needed
        if (unitsCache < 0) unitsCache = AdviceStats.countUnits(g, this);
        return (unitsCache);
    }

    /**
     * Clears the units cache.
     */
    public void clearExtraCache() {
        unitsCache = -1;
    }

    /**
     * Returns counter A.
     */
    public int getCountA() {
        return (this.countA);
    }

    /**
     * Increments and counter A.
     */
    public void incrementCountA() {
        this.countA++;
    }

    /**
     * Returns counter B.
     */
    public int getCountB() {
        return (this.countB);
    }

    /**
     * Increments and counter B.
     */
    public void incrementCountB() {
        this.countB++;
    }

    /**
     * Returns counter C.
     */
    public int getCountC() {
        return (this.countC);
    }

    /**
     * Increments and counter C.
     */
    public void incrementCountC() {
        this.countC++;
    }

    /**
     * Returns counter D.
     */
    public int getCountD() {
        return (this.countD);
    }

    /**
     * Increments and counter D.
     */
    public void incrementCountD() {
        this.countD++;
    }

    /**
     * Returns stats a.
     */
    public long getStatsA() {
        return (this.statsA);
    }

    /**
     * Returns stats b.
     */
    public long getStatsB() {
        return (this.statsB);
    }

    /**
     * Resets stats.
     */
    public void resetStats() {
        this.statsA = 0;
        this.statsB = 0;
    }

    @Override
    public int hashCode() {
        // Identity rests only on owner; owner must be non-null for hashCode and equals.
        return (owner.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (o == null || !(o instanceof Province)) {
            // not equal
            equal = false;
        } else {
            Province p = (Province) o;
            equal = owner.equals(p.owner);
        }

        // we're done
        return (equal);
    }

    /**
     * Needs a non-null region.
     */
    public String describe(LocaleSettings locale) {
        // return content name
        return (region.describe(locale));
    }

    @Override
    public String toString() {
        return (describe(LocaleSettings.getDefault()));
    }

    // --- names the economy reads the per-settlement values under ---

    /** The amount of the given settlement held, as armyFor. */
    public int getAmount(Settlement s) {
        return armyFor(s);
    }

    /** Sets the amount of the given settlement held, as setArmyFor. */
    public void setAmount(Settlement s, int amount) {
        setArmyFor(s, amount);
    }

    /** The stock of the given settlement on hand, as armyFor. */
    public int getStock(Settlement s) {
        return armyFor(s);
    }

    /** Sets the stock of the given settlement on hand, as setArmyFor. */
    public void setStock(Settlement s, int stock) {
        setArmyFor(s, stock);
    }

    /** Sets the traded amount of the given settlement, as setGarrisonFor. */
    public void setTrade(Settlement s, int trade) {
        setGarrisonFor(s, trade);
    }

    /** Sets the traded total, as setGarrison. */
    public void setTradeTotal(int trade) {
        setGarrison(trade);
    }

    /** Drops the cached production of the given settlement, as clearProduction. */
    public void reset(Settlement s) {
        clearProduction(s);
    }

    /** A trigger for the given settlement fired: its production is computed anew. */
    public void activate(Settlement s) {
        clearProduction(s);
    }

    /** Records the turn the province is at, as recordTurn. */
    public void setTurnDate(TurnState t) {
        recordTurn(t);
    }
    // --- names the diplomacy and economy views read the province's parts under ---

    /** The relations with the other nations, as getDiplomacy. */
    public DiplomacyTable getRelations() {
        return getDiplomacy();
    }

    /** The diplomacy entries (messages and requests) of this nation, as getActions. */
    public ActionQueue getActionQueue() {
        return getActions();
    }

    /** Same as getActionQueue. */
    public ActionQueue getTreaties() {
        return getActions();
    }

    /** Same as getActionQueue. */
    public ActionQueue getMessages() {
        return getActions();
    }

    /** Same as getActionQueue. */
    public ActionQueue getMailbox() {
        return getActions();
    }

    /** The advice inquiries and notice cards of this nation, as getLedger. */
    public Ledger getInquiries() {
        return getLedger();
    }

    /** Same as getInquiries. */
    public Ledger getAlerts() {
        return getLedger();
    }

    /** Changes the happiness of this nation's units by the given delta, as applyProductionBonus. */
    public void applyDelta(GameState g, int delta) {
        applyProductionBonus(g, delta);
    }

    /** Same as applyDelta. */
    public void increaseHappiness(GameState g, int amount) {
        applyProductionBonus(g, amount);
    }

    /** The amount of the given settlement held, as getAmount. */
    public int getValueOf(Settlement s) {
        return getAmount(s);
    }

    /** Sets the amount of the given settlement held, as setAmount. */
    public void setValueOf(Settlement s, int amount) {
        setAmount(s, amount);
    }

    /** Whether the given invention is researched, as hasBuilding. */
    public boolean hasInvention(Invention invention) {
        return hasBuilding(invention);
    }

    /** Marks the given invention researched, as addBuilding. */
    public void addInvention(Invention invention) {
        addBuilding(invention);
    }

    /** The selected tax policy, as getTaxRate. */
    public Percentage getTaxPolicy() {
        return getTaxRate();
    }

    /** The selected levies policy, as getDutyRate. */
    public Percentage getLeviesPolicy() {
        return getDutyRate();
    }
    /** The land this nation holds, as countOwnedTiles. */
    public int getScore(GameState g) {
        return countOwnedTiles(g);
    }

    /** Same as countCities. */
    public int getSettlementCount(GameState g) {
        return countCities(g);
    }

    /** The amount of the given settlement held, as armyFor. */
    public int getSettlementCount(Settlement s) {
        return armyFor(s);
    }

    /** Sets the amount of the given settlement held, as setArmyFor. */
    public void setSettlementCount(Settlement s, int count) {
        setArmyFor(s, count);
    }

    /** Same as countOwnedTiles. */
    public int getTileCount(GameState g) {
        return countOwnedTiles(g);
    }

    /** Same as countOwnedTiles. */
    public int getSize(GameState g) {
        return countOwnedTiles(g);
    }

    /** Same as sumPopulation. */
    public int getInhabitants(GameState g) {
        return sumPopulation(g);
    }

    /** Same as productionFor. */
    public int getProduction(Settlement s, GameState g) {
        return productionFor(s, g);
    }

    /** The upkeep of the given settlement, as upkeepFor. */
    public int getConsumption(Settlement s, GameState g) {
        return upkeepFor(s, g);
    }

    /** The amount of the given settlement this nation can give away, as getAmount. */
    public int getPrice(Settlement s) {
        return getAmount(s);
    }

    /** The traded amount of the given settlement (positive: import), as garrisonFor. */
    public int getTradeBalance(Settlement s) {
        return garrisonFor(s);
    }

    /** The selected military food policy, as getLegacyDuty. */
    public Percentage getMilitaryFood() {
        return getLegacyDuty();
    }

    /** The selected population food policy, as getLoyaltyRate. */
    public Percentage getPopulationFood() {
        return getLoyaltyRate();
    }

    /** Whether the tax policy may be changed now: at the end of a phase, as isPhaseEnd. */
    public static boolean isTaxEnabled(GameState g) {
        return isPhaseEnd(g);
    }

    /** Whether money may be distributed now, as isEventReady. */
    public boolean isDistributeEnabled(GameState g) {
        return isEventReady(g);
    }

    /** Whether a festival may be held now, as isAlertReady. */
    public boolean isFestivalEnabled(GameState g) {
        return isAlertReady(g);
    }

    /** Same as getActionQueue. */
    public ActionQueue getQueue() {
        return getActions();
    }

    /** The modifiers this nation's realm, inventions and request add up to, as getStockpile. */
    public Stockpile getIncome() {
        return getStockpile();
    }

    /** Same as getRequest. */
    public Proposal getProposal() {
        return getRequest();
    }

    /** The stock of the given settlement held, as getAmount. */
    public int getBalance(Settlement s) {
        return getAmount(s);
    }

    /** What is invested in the current research for the given settlement, as taxFor. */
    public int getStored(Settlement s) {
        return taxFor(s);
    }
    /** The number of inhabitants, as sumPopulation. */
    public int getPopulation(GameState g) {
        return sumPopulation(g);
    }

    /** This nation's part of the board's land, as countOwnedTiles. */
    public int getOutput(GameState g) {
        return countOwnedTiles(g);
    }

    /** This nation's part of the units' strength, as sumPopulation. */
    public int getShare(GameState g) {
        return sumPopulation(g);
    }


    // --- names the commands (com.elrefen.app.command) read and set the nation under ---

    /** The strength of this nation, as getScore. */
    public int getStrength(GameState g) {
        return getScore(g);
    }

    /** A tribute changes the happiness of this nation's units, as applyDelta. */
    public void addTribute(GameState g, int amount) {
        applyDelta(g, amount);
    }

    /** A diplomatic step's effect on this nation's units, as applyDelta. */
    public void applyModifier(GameState g, int value) {
        applyDelta(g, value);
    }

    /** Stores the nation's memo, as setData. */
    public void setMemo(byte[] memo) {
        setData(memo);
    }

    /** The advice and orders of this nation, as getLedger. */
    public Ledger getOrders() {
        return getLedger();
    }

    /** The tribute (military upkeep, LegacyRateAction), as setLegacyRate. */
    public void setRate(Percentage rate) {
        setLegacyRate(rate);
    }

    /** The military food ration, as setLegacyDuty. */
    public void setMaxRate(Percentage rate) {
        setLegacyDuty(rate);
    }

    /** The amount of the given settlement held, as getAmount. */
    public int getEffectValue(Settlement s) {
        return getAmount(s);
    }

    /** Sets the amount of the given settlement held, as setAmount. */
    public void setEffectValue(Settlement s, int amount) {
        setAmount(s, amount);
    }

    /** Same as getEffectValue. */
    public int getSettlementValue(Settlement s) {
        return getAmount(s);
    }

    /** Same as setEffectValue. */
    public void setSettlementValue(Settlement s, int amount) {
        setAmount(s, amount);
    }

    /** Same as setRequest. */
    public void setProposal(Proposal proposal) {
        setRequest(proposal);
    }

    // --- names the map editor edits the nation under ---

    /** What the nation sees of the map, as getVisibility. */
    public VisibilityGrid getVision() {
        return getVisibility();
    }

    /** Sets the nation's treasury, as setArmy. */
    public void setGold(int gold) {
        setArmy(gold);
    }

    /** Drops the cached statistics after an edit, as clearCache. */
    public void recalculate() {
        clearCache();
    }

    /** Sets the coalition the nation starts in, as setUnitType. */
    public void setTradeBundle(TradeBundle coalition) {
        setUnitType(coalition);
    }

    /** The coalition the nation starts in, as getUnitType. */
    public TradeBundle getNation() {
        return getUnitType();
    }

    /** Whether the nation takes part in the match, as isActive. */
    public boolean isPlayable() {
        return isActive();
    }

    /** Marks the given invention not researched, as removeBuilding. */
    public void removeInvention(Invention invention) {
        removeBuilding(invention);
    }

    // --- names the towns (component.TownState) and the incomes read the nation's policies under ---

    /** The tax policy, as getTaxRate. */
    public Percentage getTaxStats() {
        return getTaxRate();
    }

    /** The levies policy, which sets the towns' industry, as getDutyRate. */
    public Percentage getProductionStats() {
        return getDutyRate();
    }

    /** The population food policy, as getLoyaltyRate. */
    public Percentage getBonusStats() {
        return getLoyaltyRate();
    }

    /** The military food ration the units' supplies eat at, as getLegacyDuty. */
    public Percentage getShareTax() {
        return getLegacyDuty();
    }

    /** The population food ration the towns' residents eat at, as getLoyaltyRate. */
    public Percentage getRevoltModifier() {
        return getLoyaltyRate();
    }

    /** The tribute (military upkeep) policy the military's supplies are taxed at, as getLegacyRate. */
    public Percentage getOwnerTax() {
        return getLegacyRate();
    }

    /** The modifiers of this nation (cash: taxation, food: industry and commerce, ...), as getStockpile. */
    public Stockpile getModifiers() {
        return getStockpile();
    }

    /** Same as getModifiers. */
    public Stockpile getCulture() {
        return getStockpile();
    }

    /** The industry and commerce bonus in percent: the modifiers, whose percent is their food value. */
    public Stockpile getProductionBonus() {
        return getStockpile();
    }

    /** The amount of the given settlement held, as getAmount. */
    public int countMatter(Settlement s) {
        return getAmount(s);
    }

    /** The amount of the given settlement in stock, as getAmount. */
    public int getSizeStock(Settlement s) {
        return getAmount(s);
    }

    /** What this nation produces of the given settlement, as productionFor. */
    public int getBonusAmount(Settlement s, GameState g) {
        return productionFor(s, g);
    }

    /** What this nation's upkeep takes of the given settlement, as upkeepFor. */
    public int getRequiredAmount(Settlement s, GameState g) {
        return upkeepFor(s, g);
    }

    /** Whether all the given inventions are researched. */
    public boolean isAllowed(Invention[] inventions) {
        for (int i = 0; i < inventions.length; i++) {
            if (!hasBuilding(inventions[i])) return (false);
        }
        return (true);
    }

    /** Whether the given invention is researched, as hasBuilding. */
    public boolean isRestricted(Invention invention) {
        return hasBuilding(invention);
    }

    /** Whether taxes are collected now: at the end of a phase, as isPhaseEnd. */
    public static boolean collectsTaxes(GameState g) {
        return isPhaseEnd(g);
    }

    /** Whether the towns' taxation income is paid now, as collectsTaxes. */
    public static boolean hasGarrisonIncome(GameState g) {
        return collectsTaxes(g);
    }

    /** Whether this turn pays the tax income, as collectsTaxes. */
    public static boolean isTaxIncomeTurn(GameState g) {
        return collectsTaxes(g);
    }

    /** Whether the tax season is on (with increase: in the coming turn), as isPhaseEnd. */
    public static boolean isTaxSeason(GameState g, boolean increase) {
        return isPhaseEnd(g, increase);
    }

    /** The amount of the given settlement held, as getAmount. */
    public int getResource(Settlement s) {
        return getAmount(s);
    }

    /** Sets the amount of the given settlement held, as setAmount. */
    public void setResource(Settlement s, int amount) {
        setAmount(s, amount);
    }

    /** Whether all the given inventions are researched, as isAllowed. */
    public boolean acceptsUpgrades(Invention[] inventions) {
        return isAllowed(inventions);
    }

    /** Whether one of this nation's tiles holds the given kind of nature, as hasClimate. */
    public boolean hasTerrainNear(GameState g, com.elrefen.app.climate.Province terrain) {
        return hasClimate(g, terrain);
    }

    // --- this nation's part of the totals the victory goals measure ---

    /** The land this nation holds, as countOwnedTiles. */
    public int getArea(GameState g) {
        return countOwnedTiles(g);
    }

    /** The residents of this nation's settlements, as sumPopulation. */
    public int getWealth(GameState g) {
        return sumPopulation(g);
    }

    /** This nation's troops (its units with supply), as countSpecialUnits. */
    public int getForce(GameState g) {
        return countSpecialUnits(g);
    }

    /** Same as getForce. */
    public int troopCount(GameState g) {
        return countSpecialUnits(g);
    }

    /** This nation's settlements, as countCities. */
    public int settlementCount(GameState g) {
        return countCities(g);
    }

    /** The amount of the given settlement held, which charges are paid from; as getAmount. */
    public int getCharge(Settlement s) {
        return getAmount(s);
    }

    /** Same as setAmount. */
    public void setCharge(Settlement s, int amount) {
        setAmount(s, amount);
    }

    /** Whether the invention an enhancement needs is researched, as hasBuilding. */
    public boolean canAfford(Invention invention) {
        return hasBuilding(invention);
    }

    // names the board renderer (map.render.BattleMotion) reads the nation under

    /** The nation itself. */
    public Province getProvince() {
        return this;
    }

    /** Whether this is the given nation, as equals. */
    public boolean isOf(Province other) {
        return equals(other);
    }

    /** Same as isOf. */
    public boolean represents(Province other) {
        return isOf(other);
    }

    /** The realm, which holds the nation's colour, as getRegion. */
    public Realm getStyle() {
        return getRegion();
    }

    /** Same as getStyle. */
    public Realm getColors() {
        return getRegion();
    }

    /** The realm, whose nation data holds the flag, as getRegion. */
    public Realm getFlag() {
        return getRegion();
    }

    /** The coalition of the nation, as getNation. */
    public TradeBundle getTrade() {
        return getNation();
    }

    /** What the nation has discovered of the map, as getVisibility. */
    public VisibilityGrid getKnownTerritories() {
        return getVisibility();
    }

    /** What the nation sees of the map, whose canEnter tells the tiles in sight; as getVisibility. */
    public VisibilityGrid getMovementRules() {
        return getVisibility();
    }

    /** The place of the nation in the military briefing; 0 unless set. */
    int index;

    public int getIndex() {
        return index;
    }

    /** Whether the nation's units show the animated marker instead of a direction arrow; false unless set. */
    boolean marked;

    public boolean isMarked() {
        return marked;
    }

    // --- names the commands (com.elrefen.app.command) read and set the nation under ---

    // research slot; the codec does not write it
    int researchSlot;

    /** The nation itself, whose owner id other commands refer to. */
    public Province getRef() {
        return this;
    }

    /** Same as getRef. */
    public Province getController() {
        return this;
    }

    /** A fresh key for an entry of this nation's ledger (a card or an advice), as its allocateId. */
    public UnsignedInt resolveId(GameState g) {
        return getLedger().allocateId(g);
    }

    /** A fresh key for an entry of this nation's queue, minted in the viewer's range, as the queue's nextKey. */
    public UnsignedInt resolveId(GameState g, Province viewer) {
        return getActionQueue().nextKey(g, viewer);
    }

    /** Lets the garrison go: it drops to 0. */
    public void releaseGarrison() {
        setGarrison(0);
    }

    /** The military food ration (RoleAction), as setLegacyDuty. */
    public void setRole(Percentage role) {
        setLegacyDuty(role);
    }

    /** The levies on commerce (LeaderAction), as setDutyRate. */
    public void setLeader(Percentage leader) {
        setDutyRate(leader);
    }

    /** The population food ration (AcceptEventState), as setLoyaltyRate. */
    public void setStanding(Percentage standing) {
        setLoyaltyRate(standing);
    }

    /** Same as setTaxed. */
    public void setFlag(boolean flag) {
        setTaxed(flag);
    }

    /** Same as setLevel. */
    public void setState(int mode) {
        setLevel(mode);
    }

    /** The number of this nation's cities, as countCities. */
    public int countPieces(GameState g) {
        return countCities(g);
    }

    /** Whether the nation can research the invention now, as canBuild. */
    public boolean canResearch(GameState g, Invention invention) {
        return canBuild(g, invention);
    }

    public void setResearchSlot(int slot) {
        this.researchSlot = slot;
    }

    /** The invention being researched, as getGovernor. */
    public Invention getResearch() {
        return getGovernor();
    }

    /** Same as setGovernor. */
    public void setResearch(Invention invention) {
        setGovernor(invention);
    }

    /** Same as setGovernor. */
    public void setInvention(Invention invention) {
        setGovernor(invention);
    }

    /** Marks the invention researched, as addInvention. */
    public void finishInvention(Invention invention) {
        addInvention(invention);
    }

    /** Sets the research progress: the base tax the research points are paid into, as setBaseTax. */
    public void setProgress(int progress) {
        setBaseTax(progress);
    }

    /** The research progress: the base tax the research points are paid into, as getBaseTax. */
    public int getResearchProgress() {
        return getBaseTax();
    }

    /** The other nations this one knows, its relations table. */
    public DiplomacyTable getContacts() {
        return getRelations();
    }

    /** Same as getContacts. */
    public DiplomacyTable getAlliances() {
        return getRelations();
    }

    /** The diplomacy entries, whose sites messages are exchanged at; as getActions. */
    public ActionQueue getSettlements() {
        return getActions();
    }

    /** The nation itself, which says what it may attack. */
    public Province getAttackPolicy() {
        return this;
    }

    /** Whether the nation may attack the unit: the unit does not stand for it. */
    public boolean allowsAttackOn(Unit target) {
        return !this.equals(target.getOwner());
    }

    /** Counts a captured unit, as incrementCountA (occupations won). */
    public void recordCapture() {
        incrementCountA();
    }

    /** Counts a unit taken by a foe, as incrementCountB (occupations lost). */
    public void recordSurrender() {
        incrementCountB();
    }

    /** Counts a battle won, as incrementCountC. */
    public void recordVictory() {
        incrementCountC();
    }

    /** Counts a battle lost, as incrementCountD. */
    public void recordDefeat() {
        incrementCountD();
    }

    /** Counts a unit lost against the nation into the accumulated decreases (statsB). */
    public void recordLossAgainst(Province enemy) {
        statsB++;
    }

    /** Prestige changes the happiness of this nation's units, as applyDelta. */
    public void addPrestige(GameState g, int amount) {
        applyDelta(g, amount);
    }

    /** Power handed to the nation changes its units' wealth, as applyWealthChange. */
    public void applyPower(GameState g, int power) {
        applyWealthChange(g, power);
    }

    /** The nation itself, whose loyalty is its morale bonus. */
    public Province getBonus() {
        return this;
    }

    /** The morale bonus in percent: the loyalty rate above or below 100. */
    public int getMorale() {
        return getLoyaltyRate().getValue() - 100;
    }

    /** The relations table, which says whether the nation is protected. */
    public DiplomacyTable getProfile() {
        return getRelations();
    }

    /** Same as acceptsUpgrades. */
    public boolean accepts(Invention[] inventions) {
        return acceptsUpgrades(inventions);
    }

    /** The number of this nation's cities, as countCities. */
    public int getFreeCapacity(GameState g) {
        return countCities(g);
    }

    /** The number of tiles the nation holds, as countOwnedTiles. */
    public int getRecruitCapacity(GameState g) {
        return countOwnedTiles(g);
    }

    /**
     * The number of this nation's military units, as countUnits; a nation without cities lives on
     * while it has military units (getSupplyLimit) and units that move (getGarrisonLimit).
     */
    public int getSupplyLimit(GameState g) {
        return countUnits(g);
    }

    /** The number of this nation's special units, as countSpecialUnits. */
    public int getGarrisonLimit(GameState g) {
        return countSpecialUnits(g);
    }

    /** Same as setActive: a dissolved nation is no longer active. */
    public void setOwned(boolean owned) {
        setActive(owned);
    }

    /** Whether money may be distributed (fortify): not yet this turn, as isEventReady. */
    public boolean canFortify(GameState g) {
        return isEventReady(g);
    }

    /** Whether a festival may be held (entrench): none in the last 6 turns, as isAlertReady. */
    public boolean canEntrench(GameState g) {
        return isAlertReady(g);
    }

    /** Same as setLastEventTurn. */
    public void setFortifiedTurn(long turn) {
        setLastEventTurn(turn);
    }

    /** Same as setLastAlertTurn. */
    public void setEntrenchedTurn(long turn) {
        setLastAlertTurn(turn);
    }

    /** Fortifying raises the happiness of this nation's units, as applyProductionBonus. */
    public void applyFortifyBonus(GameState g, int bonus) {
        applyProductionBonus(g, bonus);
    }

    /** Same as applyFortifyBonus. */
    public void applyEntrenchBonus(GameState g, int bonus) {
        applyProductionBonus(g, bonus);
    }

    /** The requests still open for this nation, as getActions().countPending. */
    public int countOwed(GameState g) {
        return getActions().countPending(g, this);
    }

    /** Same as setLimit: Long.MAX_VALUE clears the limit. */
    public void setRevisitTurn(long turn) {
        setLimit(turn);
    }

    /** The nation itself, whose stock level rates its military contribution. */
    public Province getMilitary() {
        return this;
    }

    /** The stock level in percent, as getStock. */
    public int getRating() {
        return getStock();
    }

    /** Records the turn the nation is at, as recordTurn. */
    public void applyTurn(TurnState t) {
        recordTurn(t);
    }

    // --- names the AI (com.elrefen.app.ai) reads the nation under ---

    // whether the nation puts its army before research, and the tiles it has settled; the codec
    // writes neither
    boolean military;
    Set settledTiles = new HashSet();

    /** The amount of the settlement held, as getStock. */
    public int getStockOf(Settlement s) {
        return getStock(s);
    }

    /** The happiness of this nation's residents, as happinessLevel. */
    public int getStability(GameState g) {
        return happinessLevel(g);
    }

    /** The diplomacy entries of this nation, as getActions. */
    public ActionQueue getInbox() {
        return getActions();
    }

    /** The number of this nation's cities, as countCities. */
    public int getCapacity(GameState g) {
        return countCities(g);
    }

    /** This nation's troops, as getForce. */
    public int getMilitary(GameState g) {
        return getForce(g);
    }

    /** The land this nation holds, as getArea. */
    public int getEconomy(GameState g) {
        return getArea(g);
    }

    /** The notice cards of this nation, as getLedger. */
    public Ledger getCards() {
        return getLedger();
    }

    /** The trade balance of the settlement, as getBalance. */
    public int getBalanceOf(Settlement s) {
        return getBalance(s);
    }

    /** The nation's commando units, as getCommandoCount: the game's start gives one to a nation that has none. */
    public int getForceCount(GameState g) {
        return getCommandoCount(g);
    }

    /**
     * The number of the nation's cities, as countCities: the turn's troop offer picks one of them by
     * this count through AdviceStats.findNthCity, so both must count the same pieces.
     */
    public int getUnitCount(GameState g) {
        return countCities(g);
    }

    /** The military units standing for this nation: those with a combat part, as countUnits counts them. */
    public java.util.List<Unit> getUnits(GameState g) {
        java.util.List<Unit> units = new java.util.ArrayList<Unit>();
        for (int i = 0; i < g.getPieceCount(); i++) {
            Unit piece = g.getPieceAt(i);
            if (piece.hasBattle() && piece.hasRepair() && this.equals(piece.getBattle().getOwner())) {
                units.add(piece);
            }
        }
        return units;
    }

    /** Same as describe. */
    public String getName(LocaleSettings locale) {
        return describe(locale);
    }

    /** Same as hasInvention. */
    public boolean hasTech(Invention invention) {
        return hasInvention(invention);
    }

    /** Whether there is an invention the nation can research, as hasFleet. */
    public boolean hasResearchOptions(GameState g) {
        return hasFleet(g);
    }

    /** The land this nation holds, as countOwnedTiles. */
    public int territorySize(GameState g) {
        return countOwnedTiles(g);
    }

    /** The number of this nation's allies. */
    public int getSupport(GameState g) {
        return getDiplomacy().count(DiplomacyStatus.ALLIANCE);
    }

    /** The number of nations at war with this one. */
    public int getThreat(GameState g) {
        return getDiplomacy().count(DiplomacyStatus.AT_WAR);
    }

    /** Records the turn the nation joined, as recordTurn. */
    public void setJoinDate(TurnState t) {
        recordTurn(t);
    }

    /** Same as setData. */
    public void setToken(byte[] token) {
        setData(token);
    }

    /** Whether the nation's last recorded turn lies within the idle limit (0: no limit) of the turn. */
    public boolean isPlaying(TurnState t, long idleLimit, boolean paused) {
        return idleLimit <= 0 || t.getTurns() - lastTurn <= idleLimit;
    }

    /**
     * Whether the residents are seen to: governors are employed (the taxed flag), who raise the happiness of
     * unhappy settlements, so the unhappy residents card is not needed.
     */
    public boolean isContent() {
        return isTaxed();
    }

    public boolean isMilitary() {
        return military;
    }

    /** The positions of the tiles the nation has settled. */
    public Set getSettledTiles() {
        return settledTiles;
    }

    /** Whether the nation has no request open, so it may enact a quota. */
    public boolean canEnact(GameState g) {
        return getActions().countPending(g, this) == 0;
    }

    /** Same as canEnact. */
    public boolean canAdvise(GameState g) {
        return canEnact(g);
    }

    /** What the nation holds of the settlement, the bound of a request; as getStock. */
    public int limitFor(Settlement s) {
        return getStock(s);
    }

    /** Where the nation's tile (its capital) lies, or null without one. */
    public com.elrefen.app.climate.HexPosition getCenter() {
        return tile != null ? tile.getPosition() : null;
    }

    // names the map generator (campaign.MapGenerator) sets a new nation up under

    /** Same as setStock(Settlement, int). */
    public void setStockFor(Settlement s, int stock) {
        setStock(s, stock);
    }

    /** Sets the coalition the nation starts in, as setTradeBundle. */
    public void setTrade(TradeBundle coalition) {
        setTradeBundle(coalition);
    }

    // --- names the game screen's panels (ui, callback) read the nation under ---

    /** The nations this one has relations with, as getRelations. */
    public DiplomacyTable getNeighbors() {
        return getRelations();
    }

    /** The stock of the given settlement on hand, as getAmount. */
    public int getStockFor(Settlement s) {
        return getAmount(s);
    }

    /** Same as getStockFor: what may be spent of the given settlement. */
    public int getCapacity(Settlement s) {
        return getAmount(s);
    }

    /** The stock of the given settlement, as armyFor: the top bar's slot beside the gold of getArmy. */
    public int getTroops(Settlement s) {
        return armyFor(s);
    }

    /** The amount of the given settlement held, written out; as getAmount. */
    public String getCharacterLabel(Settlement s) {
        return String.valueOf(getAmount(s));
    }

    /** The happiness level, as happinessLevel. */
    public int getHappiness(GameState g) {
        return happinessLevel(g);
    }

    /** Same as getHappiness. */
    public int getAverageHappiness(GameState g) {
        return happinessLevel(g);
    }

    /** The minimum happiness level, as minHappiness. */
    public int getMinimumHappiness(GameState g) {
        return minHappiness(g);
    }

    /** Whether the nation takes part in the game, as isAvailable. */
    public boolean isIn(GameState g) {
        return isAvailable(g);
    }

    /** The strength of this nation, as getScore. */
    public int getValueFor(GameState g) {
        return getScore(g);
    }

    /** The people of the nation, its realm; as getRegion. */
    public Realm getPeople() {
        return getRegion();
    }

    /** The nation's land, the nation itself; its capital is the tile it starts from. */
    public Province getDomain() {
        return this;
    }

    /** The nation's home tile, as getTile. */
    public Tile getCapital() {
        return getTile();
    }

    /** The invention last taken up, as getGovernor. */
    public Invention getLatestInvention() {
        return getGovernor();
    }

    /** The diplomacy entries, whose truces lock requests for a while; as getActions. */
    public ActionQueue getTruces() {
        return getActions();
    }

    /** The realm whose artwork is the nation's emblem, as getRegion. */
    public Realm getEmblem() {
        return getRegion();
    }

    // names the turn's economy update (game.logic.flow.command.unit.EconomyUpdate) reads and sets
    // the food rations under: the military and population food policies are the highest rations,
    // which the update scales down by the share of the demand the stock could feed

    /** The military food policy, whose value is the highest ration; as getLegacyDuty. */
    public Percentage getTaxLimit() {
        return getLegacyDuty();
    }

    /** The population food policy, whose value is the highest ration; as getLoyaltyRate. */
    public Percentage getLevyLimit() {
        return getLoyaltyRate();
    }

    /** The military's ration (in percent) the stock fed, which the units' morale is taken at; as setLevel. */
    public void setTaxRate(int rate) {
        setLevel(rate);
    }

    /** The residents' ration (in percent) the stock fed, which the towns' growth is taken at; as setStock. */
    public void setLevyRate(int rate) {
        setStock(rate);
    }

    // names the generators (component.GeneratorComponent) read the nation under

    /** The nation that rules this one: the nation itself. */
    public Province getRuler() {
        return this;
    }

    /** The civilization (heritage) of the nation; the stored nation does not carry it, so null unless set. */
    TradeItem civilization;

    public TradeItem getCivilization() {
        return civilization;
    }

    /** The nation itself, whose isOwnedAt tells the cell of its capital. */
    public Province getRootTreaty() {
        return this;
    }

    /** Whether the nation's tile (its capital) lies at the cell. */
    public boolean isOwnedAt(int column, int row) {
        return tile != null && tile.getPosition().isAt(column, row);
    }

    /** Whether the nation belongs to the coalition, as hasUnitType. */
    public boolean includes(TradeBundle coalition) {
        return hasUnitType(coalition);
    }

    /** The happiness of this nation in percent, which must stay at the required level; as happinessLevel. */
    public int getScoreFor(GameState g) {
        return happinessLevel(g);
    }
}
