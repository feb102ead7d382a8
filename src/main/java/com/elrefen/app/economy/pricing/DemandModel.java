package com.elrefen.app.economy.pricing;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.format.quantity.DecimalFormatter;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.properties.IndexedMap;

/**
 * Computes market prices based on demand.
 */
public final class DemandModel {

    /** Key value codec. */
    public static final KeyValueCodec CODEC = new DemandModelCodec();

    /**
     * Both flags start true in create() and are written and read back as-is by the codec; nothing
     * shown here reads dirty.
     */
    boolean cached;
    boolean dirty;

    long periodMillis;

    /**
     * Each value is a one-element long array, so decay() can change the level in place without
     * putting it back into the map.
     */
    IndexedMap priceLevels; // Map<Settlement, long[]>
    IndexedMap demands; // Map<Settlement, IndexedMap<Province, Integer>>

    DemandModel() {
        super();
    }

    /**
     * Creates a new demand model.
     * @return The demand model.
     */
    public static DemandModel create() {
        DemandModel model = new DemandModel();
        model.cached = true;
        model.dirty = true;
        return model;
    }

    /**
     * Returns true if this model is cached.
     * @return True if cached.
     */
    public boolean isCached() {
        return this.cached;
    }

    /** Whether the nations trade on the market (the economy screen's trading panels), as isCached. */
    public boolean isTradingEnabled() {
        return isCached();
    }

    /**
     * Removes the nation from every character's pending demand, so the next decay() books nothing
     * for it.
     */
    public void applyRemoval(Province nation) {
        if (this.demands != null) {
            for (int i = 0; i < this.demands.size(); i++) {
                IndexedMap nationDemands = (IndexedMap)this.demands.valueAt(i);
                nationDemands.remove(nation);
            }
        }
    }

    /**
     * Reuses the existing maps when both are present, so callers holding references to them see
     * the cleared contents.
     */
    public void reset(GameState gs) {
        if (this.priceLevels == null || this.demands == null) {
            this.priceLevels = new IndexedMap(gs.getCharacterCount());
            this.demands = new IndexedMap(gs.getCharacterCount());
        } else {
            this.priceLevels.clear();
            this.demands.clear();
        }

        if (gs.getCount() <= 0) {
        }
        // The period is ten seconds per nation in milliseconds; for example, 4 nations give 40000.
        // With no nations it is 0, and computePrice() then gives the minimum price.
        this.periodMillis = gs.getCount() * 10 * 1000;

        // Initializes the price levels and demands for each character.
        for (int i = 0; i < gs.getCharacterCount(); ++i) {
            Settlement character = gs.getCharacterAt(i);
            this.priceLevels.put(character, new long[] { this.periodMillis });
            this.demands.put(character, new IndexedMap(gs.getCount()));
        }
    }

    /**
     * The order matters: every nation's trade is zeroed first, and only nations that have pending
     * demand get a negative trade value again.
     */
    public void decay(GameState gs) {
        // Resets the trade values of every nation, then books the collected demands.
        for (int i = 0; i < gs.getCount(); ++i) {
            Province nation = gs.getNationAt(i);
            nation.setTradeTotal(0);
            for (int j = 0; j < gs.getCharacterCount(); ++j) {
                Settlement character = gs.getCharacterAt(j);
                nation.setTrade(character, 0);
            }
        }
        for (int n = 0; n < this.demands.size(); ++n) {
            Settlement character = (Settlement)this.demands.keyAt(n);
            long total = 0;
            IndexedMap m = (IndexedMap)this.demands.get(character);
            for (int o = 0; o < m.size(); ++o) {
                Province nation = (Province)m.keyAt(o);
                int demand = (Integer)m.get(nation);
                total += demand;
                nation.setTrade(character, -demand);
            }
            long[] p = (long[])this.priceLevels.get(character);
            // Positive demand raises the level and negative demand lowers it. The floor of 1000
            // matches the 1000 subtracted in computePrice().
            p[0] += total;
            if (p[0] <= 1000L) {
                p[0] = 1000L;
            }
            // Clears the demand so the same amounts are not booked again on the next call.
            m.clear();
        }
    }

    /** The update of a finished turn: books the demands, same as decay. */
    public void update(GameState gs) {
        decay(gs);
    }

    public static String formatPrice(int price) {
        return DecimalFormatter.UNSIGNED_1.format(price);
    }

    /**
     * Returns the price as text using the same formatter as formatPrice().
     */
    public String describePrice(Settlement character, boolean isShortTerm) {
        int price = computePrice(character, isShortTerm);
        return formatPrice(price);
    }

    /**
     * Computes an estimated price based on demand for the given character.
     * @param character The character to compute the price for.
     * @param isShortTerm If true, one unit is added to the price.
     * @return The price in units.
     */
    public int computePrice(Settlement character, boolean isShortTerm) {
        // Characters that were not known at reset() get default entries here, so later calls to
        // addDemand() and getDemand() find a map for them.
        if (!this.priceLevels.containsKey(character)) {
            this.priceLevels.put(character, new long[] { this.periodMillis });
        }
        if (!this.demands.containsKey(character)) {
            this.demands.put(character, new IndexedMap(8));
        }

        long total = this.periodMillis;
        long[] p = (long[])this.priceLevels.get(character);
        // The level is clamped to the range period/100 to period*100. With a period of 40000, a
        // stored level of 1000 gives 0, which is raised to 400.
        long priceLevel = p[0] - 1000L;
        if (priceLevel > 100 * total) {
            priceLevel = 100L * total;
        } else if (priceLevel < (total / 100)) {
            priceLevel = (total / 100);
        }
        if (priceLevel <= 0) {
            priceLevel = 1L;
        }

        // Price = 10 * (period / priceLevel)^3, with the price level kept between period/100 and period*100.
        int price = (int)(total * total * total * 10 / (priceLevel * priceLevel * priceLevel));

        // We can't have a non-positive price in units, so at minimum we'll cost one unit.
        if (price <= 0) {
            price = 1;
        }
        if (isShortTerm) {
            price += 1;
        }
        return price;
    }

    /**
     * The price is per ten units: a price of 25 for 40 units gives 100. Integer division drops any
     * remainder.
     */
    public int computeTotal(Settlement character, boolean isShortTerm, int amount) {
        int price = computePrice(character, isShortTerm);
        return (price * amount) / 10;
    }

    /**
     * A purchase is limited by the army value at the short-term price; a sale is limited by the
     * stock on hand.
     */
    public int maxTradeAmount(Settlement character, Province source, boolean isPurchase) {
        int capacity = 0;
        if (isPurchase) {
            int gold = source.getArmy();
            if (gold > 0) {
                capacity = gold * 10 / this.computePrice(character, true);
            }
        } else {
            int weight = source.getStock(character);
            if (weight >= 0) {
                capacity = weight;
            }
        }

        // Rounds down to a multiple of ten.
		capacity = (capacity / 10) * 10;
        // Pending demand moves the cap. For example, a demand of 200 allows up to 1200 for a
        // purchase and up to 800 for a sale.
        int limit = this.getDemand(character, source);
        if (isPurchase) {
            limit += 1000;
        } else {
            limit = 1000 - limit;
        }
        if (capacity <= limit) {
            return capacity;
        } else {
            return limit;
        }
    }

    /**
     * Fails if computePrice() or reset() has not yet created the map for this character.
     */
    public void addDemand(Settlement character, Province source, int quantity) {
        IndexedMap nationToAmount = (IndexedMap)this.demands.get(character);
        if (nationToAmount.containsKey(source)) {
            int total = (Integer)nationToAmount.get(source);
            total += quantity;
            nationToAmount.put(source, total);
        } else {
            nationToAmount.put(source, quantity);
        }
    }

    public int getDemand(Settlement character, Province source) {
        IndexedMap nationToAmount = (IndexedMap)this.demands.get(character);
        Integer total = (Integer)nationToAmount.get(source);
        if (total != null) {
            return total;
        } else {
            return 0;
        }
    }


    /** Same as computeTotal: the price of the amount, per ten units. */
    public int getPrice(Settlement character, boolean isShortTerm, int amount) {
        return computeTotal(character, isShortTerm, amount);
    }

    /** Same as maxTradeAmount. */
    public int getAvailable(Settlement character, Province source, boolean isPurchase) {
        return maxTradeAmount(character, source, isPurchase);
    }

    /** Same as addDemand. */
    public void adjust(Settlement character, Province source, int quantity) {
        addDemand(character, source, quantity);
    }

    /** Sets the market up for the match's resources and nations; same as reset. */
    public void apply(GameState gs) {
        reset(gs);
    }

    /** Sets the market up for the match's resources and nations, as reset. */
    public void applyTo(GameState gs) {
        reset(gs);
    }

    /** The price of ten units of the resource, as computePrice. */
    public int getPrice(Settlement character, boolean isShortTerm) {
        return computePrice(character, isShortTerm);
    }

    /** The price of the resource as recorded in a turn's snapshot, as computePrice. */
    public int getTradeValue(Settlement character, boolean isShortTerm) {
        return computePrice(character, isShortTerm);
    }
}
