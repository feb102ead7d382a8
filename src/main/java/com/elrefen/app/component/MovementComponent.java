package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.format.quantity.DecimalFormatter;

/**
 * Represents the movement component of a game object including its upkeep.
 */
public final class MovementComponent extends HostBinding {

    /* serializer for the object */
    public static final KeyValueCodec serializer = new MovementComponentSerializer();

    /*default */ int moves;
    /*default */ int limit;

    /*default */ boolean water;
    /*default */ boolean beach;
    /*default */ boolean earth;

    /*default */ boolean canFly;
    /*default */ boolean canDive;
    /*default */ boolean canRoad;
    /*default */ boolean weather;
    /*default */ boolean canCamp;
    /*default */ boolean canRaid;
    /*default */ boolean canSettle;
    /*default */ boolean canConsume;

    /*default */ IndexedMap upkeep;
    /*default */ Settlement consumedResource;
    /*default */ int supplyCost;

    /*default */ int waterCost;
    /*default */ int earthCost;

    /*default */ int forestBonus;
    /*default */ int hillBonus;
    /*default */ int floraBonus;


    /*default */ MovementComponent() {
        /* constructor */
    }

    /**
     * Creates a new movement component with the given parameters.
     */
    public static MovementComponent create(int moves,
                                   int limit,
                                   boolean canSettle,
                                   boolean canConsume,
                                   IndexedMap upkeep,
                                   Settlement consumedResource,
                                   int supplyCost,
                                   boolean water,
                                   boolean beach,
                                   boolean earth,
                                   boolean canFly,
                                   boolean canDive,
                                   boolean canRoad,
                                   boolean weather,
                                   boolean canCamp,
                                   boolean canRaid,
                                   int waterCost,
                                   int earthCost,
                                   int forestBonus,
                                   int hillBonus,
                                   int floraBonus) {
        // The caller's upkeep map is stored as is, so later changes to that map also change this
        // component.
        MovementComponent y = new MovementComponent();
        y.moves = moves;
        y.limit = limit;
        y.canSettle = canSettle;
        y.canConsume = canConsume;
        y.upkeep = upkeep; // NOTE: not a copy -- not to be modified!
        y.consumedResource = consumedResource;
        y.supplyCost = supplyCost;
        y.water = water;
        y.beach = beach;
        y.earth = earth;
        y.canFly = canFly;
        y.canDive = canDive;
        y.canRoad = canRoad;
        y.weather = weather;
        y.canCamp = canCamp;
        y.canRaid = canRaid;
        y.waterCost = waterCost;
        y.earthCost = earthCost;
        y.forestBonus = forestBonus;
        y.hillBonus = hillBonus;
        y.floraBonus = floraBonus;
        return y;
    }

    /**
     * Checks the host, not this component's own flags, so the movement flags stored here are never
     * consulted.
     */
    public void validate() throws TaskException {
        // validate
        if (getHost().hasCivComponent()) {
            throw new TaskException("CompMov: cannot have CompCiv");
        }
        // Water and beach ability must match: both set or both unset.
        if (getHost().getAbility().hasWater() != getHost().getAbility().hasBeach()) {
            throw new TaskException("CompMov: needs to have both water and beach ability (or both none) at the same time.");
        } else {
            // Passes only if the host has water or earth ability; the earth check appears twice,
            // so beach is never tested here.
            if (!getHost().getAbility().hasWater() && !getHost().getAbility().hasEarth() && !getHost().getAbility().hasEarth()) {
                throw new TaskException("CompMov: no ability water, earth or beach set (it's a moveable!).");
            }
        }

        // upkeeps
        for (int i = 0; i < upkeep.size(); i++) {
            Settlement r = (Settlement) upkeep.keyAt(i);
            if (r != null && !r.isDefault() && !r.isFlagged()) {
                throw new TaskException("CompMov: can only consume either gold or food.");
            }
        }
    }

    public String getMovesText() {
        return DecimalFormatter.UNSIGNED_1.format(getMoves());
    }

    public int getMoves() {
        return this.moves;
    }

    /**
     * Calculates the movement cost of the unit, clamped to 5..20, on the given target tile.
     */
    public int calcCost(GameState state, Tile tile) {
        // Passes no unit to ignore, so every garrisoned unit on the tile counts.
        return calcCostOn(state, tile, null);
    }

    /**
     * Calculates the movement cost of the unit, clamped to 5..20, at the given position
     * with the exclusion of the given unit.
     */
    private int calcCostAt(GameState state, HexPosition pos, Unit ignore) {
        return calcCostOn(state, state.getBoard().getTileAt(pos), ignore);
    }

    /**
     * Calculates the movement cost of the unit, clamped to 5..20, on the given target tile
     * excluding the given unit to ignore.
     */
    private int calcCostOn(GameState state, Tile tile, Unit ignore) {
        // Base cost is 10. With a garrison of level 3 it becomes 13; with a building of power 4 it
        // becomes 14. The result is always clamped to 5..20.
        int baseCost = 10;

        // higher elevation -> fixed rate
        boolean done = false;
        // An upper-elevation mover skips every tile modifier, so its cost is always 10.
        if (getHost().getAbility().getElevation() == Elevation.UPPER) {
            done = true;
        } else {
            // Only the first garrisoned unit found, in elevation order, sets the cost; the unit
            // given as ignore is passed over.
            for (int i = 0; i < Elevation.getAll().length; i++) {
                // search for another unit with a garrison on the tile
                Unit other = tile.getUnitFor(Elevation.getAll()[i]);
                if (other != null) {
                    // skip the unit to ignore
                    if (other != ignore) {
                        if (other.hasGarrison()) {
                            done = true;
                            baseCost = 10 + other.getGarrison().getProfile().getLevel();
                            break;
                        }
                    }
                }
            }

            // building and flora count only if no garrisoned unit is present
            if (!done) {
                // A building takes precedence, so flora weight and the flora bonus apply only on
                // tiles with no building.
                if (tile.hasBuilding()) {
                    baseCost += tile.getBuildingType().getPower();
                } else if (tile.hasFlora()) {
                    // flora -> weight from the board's flora table
                    Flora flora = tile.getFlora();
                    baseCost += state.getBoard().getFloraTable().weightOf(flora);
                    if (floraBonus != 0) {
                        // The flora bonus applies only to pine and palm flora; any other flora
                        // adds only its table weight.
                        switch (flora) {
                            case FLORA_PINE:
                            case FLORA_PINE_DENSE:
                            case FLORA_PALM:
                            case FLORA_PALM_DENSE:
                                baseCost += floraBonus;
                                break;
                        }
                    }
                }
            }

            // forest or hill -> optional bonus
            if (forestBonus != 0) {
                if (tile.getSurface().isForest()) {
                    baseCost += forestBonus;
                }
            }
            if (hillBonus != 0) {
                if (tile.getSurface().isHill()) {
                    baseCost += hillBonus;
                }
            }
        }

        // we set limits
        return MathUtil.clamp(baseCost, 5, 20);
    }

    /**
     * Returns the sum of board width and height times 40.
     */
    private int baseCost(GameState state) {
        return (state.getBoard().getWidth() + state.getBoard().getHeight()) * 40;
    }

    /**
     * Returns whether this is a max-move unit.
     */
    public boolean hasLimit() {
        // Integer.MAX_VALUE marks "no limit"; any other value counts as a limit.
        return this.limit != Integer.MAX_VALUE;
    }

    /**
     * Returns the limited-move count of the unit.
     */
    public int getLimit() {
        return this.limit;
    }

    public boolean isWater() {
        return this.water;
    }

    public boolean isBeach() {
        return this.beach;
    }

    public boolean isEarth() {
        return this.earth;
    }

    public boolean hasPower(WeatherType power) {
        switch (power) {
            case WEATHER:
                return this.weather;
            default:
                // Only WEATHER is handled; any other power throws instead of returning false.
                throw new RuntimeException("Power not implemented: " + power);
        }
    }

    public boolean hasWeather() {
        return this.weather;
    }

    public boolean canCamp() {
        // Returns canSettle, not the canCamp field.
        return this.canSettle;
    }

    public boolean canRaid() {
        // Returns canConsume, not the canRaid field.
        return this.canConsume;
    }

    public boolean consumes(Settlement resource) {
        return this.upkeep.containsKey(resource);
    }

    public int getUpkeep(Settlement resource) {
        Integer u = (Integer) this.upkeep.get(resource);
        // A resource not in the upkeep map costs 0.
        return u != null ? u : 0;
    }

    public boolean hasConsumable() {
        return this.consumedResource != null;
    }

    public Settlement getConsumable() {
        return this.consumedResource;
    }

    public int getSupplyCost() {
        return this.supplyCost;
    }

    public boolean hasWaterCost() {
        // Zero means no water cost, so a cost of zero cannot be told apart from none.
        return this.waterCost != 0;
    }

    public int getWaterCost() {
        return this.waterCost;
    }

    public boolean hasEarthCost() {
        return this.earthCost != 0;
    }

    public int getEarthCost() {
        return this.earthCost;
    }

    /** Same as getMoves: the movement points a unit of this schema starts a turn with. */
    public int getAmount() {
        return getMoves();
    }

    // names the AI and the path rules read the movement part under

    /** The cost of entering the tile, as calcCost. */
    public int getCost(GameState state, Tile tile) {
        return calcCost(state, tile);
    }

    /** The resource the unit consumes, as getConsumable. */
    public Settlement getSettlement() {
        return getConsumable();
    }

    /** The supply the unit consumes, as getSupplyCost. */
    public int getRate() {
        return getSupplyCost();
    }

    /** Whether the unit has the power, as hasPower. */
    public boolean supports(WeatherType power) {
        return hasPower(power);
    }

    /** Whether the unit's moves are limited, as hasLimit. */
    public boolean isRestricted() {
        return hasLimit();
    }

    // the module's "mov:" skills (bundle.ModuleConfigParser hands skillBuilder, skillSettler and
    // skillWorkman in as water, beach and earth)

    /** Whether the unit builds ("skillBuilder"), as isWater. */
    public boolean isBuilder() {
        return isWater();
    }

    /** Whether the unit settles ("skillSettler"), as isBeach. */
    public boolean isSettler() {
        return isBeach();
    }

    /** Whether the unit works the land ("skillWorkman"), as isEarth. */
    public boolean isGuard() {
        return isEarth();
    }

    /** The movement points per turn, as getMoves. */
    public int getDefenseLimit() {
        return getMoves();
    }

    // names the commands and the AI read the supply part under

    // experience a unit of this schema gains per move and per battle; no module key sets them
    /*default */ int moveExperience;
    /*default */ int battleExperience;

    public int getMoveExperience() {
        return this.moveExperience;
    }

    public int getBattleExperience() {
        return this.battleExperience;
    }

    /** Whether the unit may claim tiles and capture garrisons (the module's "capturer"), as canCamp. */
    public boolean canCapture() {
        return canCamp();
    }

    /** Same as canCapture: whether the unit may join an ownerless or foreign host, which it then captures. */
    public boolean isRested() {
        return canCapture();
    }

    /** Whether the unit may be on land (the schema's earth ability). */
    public boolean isLandUnit() {
        return getHost().getAbility().hasEarth();
    }

    /** Whether the unit consumes no resource, as !hasConsumable(). */
    public boolean isEmpty() {
        return !hasConsumable();
    }

    /** The supply the unit consumes, as getSupplyCost. */
    public int getCount() {
        return getSupplyCost();
    }

    /** Same as hasConsumable. */
    public boolean consumesResource() {
        return hasConsumable();
    }

    /** Same as getConsumable. */
    public Settlement getResource() {
        return getConsumable();
    }

    /** Same as getSupplyCost. */
    public int getResourceUpkeep() {
        return getSupplyCost();
    }

    /** The movement points per turn, as getMoves. */
    public int getRange() {
        return getMoves();
    }

    /** The upkeep of the resource, as getUpkeep. */
    public int amountOf(Settlement resource) {
        return getUpkeep(resource);
    }

    /** Whether the unit may go into any territory (the module's "traveler"), as canRaid. */
    public boolean isActive() {
        return canRaid();
    }

    /** Whether the unit has weather powers, as hasWeather. */
    public boolean hasPowers() {
        return hasWeather();
    }

    /** Same as isBuilder. */
    public boolean canBuild() {
        return isBuilder();
    }

    /** Same as isSettler. */
    public boolean canSettle() {
        return isSettler();
    }
}
