/*
 * Computes per-province figures for advice by scanning either every board tile, row by row, or
 * every piece in the game's piece list, and filtering each by owner. A piece with an upgrade
 * counts as a city, one with both a battle and a repair part as a military unit, and one with a
 * supply part as a special unit; a piece's owner is always read from its battle part. Several
 * counting and tile methods treat a null province as "no owner" and measure unowned tiles or
 * pieces instead, while the loyalty, efficiency and happiness methods return a fixed fallback. The
 * methods keep no state and can be called in any order; the last three only forward to earlier
 * ones.
 */
package com.elrefen.app.advice.stats;

/**
 * Statistics computed over the game state for a province.
 */
public final class AdviceStats {

    /**
     * Counts the tiles for which isOwnedBy accepts the province, so the result lies between 0 and
     * width times height; the province is not null-checked here, so a null argument behaves
     * however isOwnedBy handles it.
     */
    public static int countTilesOwnedBy(com.elrefen.app.campaign.GameState game, com.elrefen.app.diplomacy.Province own) {
        com.elrefen.app.map.WorldMap board = game.getBoard();
        int columns = board.getWidth();
        int rows = board.getHeight();

        int tiles = 0;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                com.elrefen.app.map.Tile tile = board.getTile(x, y);
                if (tile.isOwnedBy(own)) {
                    tiles++;
                }
            }
        }
        return tiles;
    }

    /**
     * Adds up the population of every city whose battle owner equals the province; a null
     * province, or one with no cities, gives 0.
     */
    public static int sumPopulation(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province own) {
        int population = 0;
        if (own != null) {
            for (int i = 0; i < game.getPieceCount(); i++) {
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);
                if (unit.hasUpgrade() && own.equals(unit.getBattle().getOwner())) {
                    population += unit.getUpgrade().getPopulation();
                }
            }
        }
        return population;
    }

    /**
     * Divides the summed loyalty of the province's cities by their summed population and scales
     * the ratio by 100000. For example, cities with populations 3 and 5 and loyalties 2 and 4 give
     * 6 * 100000 / 8 = 75000. A null province, or cities totalling zero population, gives 0.
     */
    public static int averageLoyalty(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province own, boolean peasant) {
        int loyalty = 0;
        if (own != null) {
            long loyaltySum = 0;
            long populationSum = 0;
            for (int i = 0; i < game.getPieceCount(); i++) {
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);
                if (unit.hasUpgrade() && own.equals(unit.getBattle().getOwner())) {
                    populationSum += unit.getUpgrade().getPopulation();
                    loyaltySum += unit.getUpgrade().getLoyalty(game, peasant);
                }
            }
            if (populationSum != 0) {
                // Multiplying before dividing keeps the fractional part of the ratio in integer
                // arithmetic; the sums are long so the product is computed in long before the cast
                // to int.
                loyalty = (int) ((loyaltySum * 100000) / populationSum);
            }
        }
        return loyalty;
    }

    /**
     * Returns 100 when the climate disables happiness or the province is null or inactive.
     * Otherwise it returns the population-weighted mean happiness of the province's cities, and
     * only falls back to climate values when their total population is zero.
     */
    public static int getHappinessLevel(final com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source) {
        int happiness = 0;
        if (game.getBoard().getClimate().isHappinessEnabled()) {
            if (source == null || !source.isActive()) {
                happiness = 100;
            } else {
                long luxury = 0;
                long pop = 0;
                for (int i = 0; i < game.getPieceCount(); i++) {
                    com.elrefen.app.formation.Unit unit = game.getPieceAt(i);
                    if (unit.hasUpgrade() && unit.hasBattle() && source.equals(unit.getBattle().getOwner())) {
                        // Weighting by population lets larger cities count more: happiness 60 at
                        // population 2 and 90 at population 1 give (120 + 90) / 3 = 70.
                        luxury += unit.getUpgrade().getHappiness() * unit.getUpgrade().getPopulation();
                        pop += unit.getUpgrade().getPopulation();
                    }
                }
                // No populated city, which includes having no city at all, uses the climate's base
                // happiness; a province with a limit adds the decay once per turn since that limit
                // and is clamped at 0 from below only. For example, base 50, decay -5, turn 12 and
                // limit 4 give 50 - 40 = 10.
                if (pop == 0) {
                    if (source.hasLimit()) {
                        int diff = game.getBoard().getClimate().getBaseHappiness() + game.getBoard().getClimate().getHappinessDecay() * (int) (game.getCurrentDate().getTurnNumber() - source.getLimit());
                        happiness = diff >= 0 ? diff : 0;
                    } else {
                        happiness = game.getBoard().getClimate().getBaseHappiness();
                    }
                } else {
                    happiness = (int) (luxury / pop);
                }
            }
        } else {
            happiness = 100;
        }
        return happiness;
    }

    /**
     * Returns the lowest happiness among the province's cities, starting from 100, so with any
     * city present the result never exceeds 100. When happiness is disabled or the province is
     * null or inactive it stays 100. Unlike getHappinessLevel, a city counts here even with zero
     * population.
     */
    public static int getMinHappiness(final com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source) {
        int minHappiness = 100;
        if (game.getBoard().getClimate().isHappinessEnabled() && source != null && source.isActive()) {
            minHappiness = 100;
            boolean exists = false;
            for (int i = 0; i < game.getPieceCount(); i++) {
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);
                if (unit.hasUpgrade() && unit.hasBattle() && source.equals(unit.getBattle().getOwner())) {
                    int happiness = unit.getUpgrade().getHappiness();
                    if (happiness < minHappiness) {
                        minHappiness = happiness;
                    }
                    exists = true;
                }
            }
            // With no city, the fallback is the same base-plus-decay rule as in getHappinessLevel,
            // clamped at 0.
            if (!exists) {
                if (source.hasLimit()) {
                    int diff = game.getBoard().getClimate().getBaseHappiness() + game.getBoard().getClimate().getHappinessDecay() * (int) (game.getCurrentDate().getTurnNumber() - source.getLimit());
                    minHappiness = diff >= 0 ? diff : 0;
                } else {
                    minHappiness = game.getBoard().getClimate().getBaseHappiness();
                }
            }
        }
        return minHappiness;
    }

    /**
     * Averages efficiency per city without population weighting and scales it by 1000:
     * efficiencies 2 and 3 give 1000 * 5 / 2 = 2500. Null or inactive provinces, and provinces
     * without cities, give 0.
     */
    public static int averageEfficiency(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source, boolean peasant) {
        int choice = 0;
        if (source != null && source.isActive()) {
            int sum = 0;
            int count = 0;
            for (int i = 0; i < game.getPieceCount(); i++) {
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);
                if (unit.hasUpgrade() && source.equals(unit.getBattle().getOwner())) {
                    sum += unit.getUpgrade().getEfficiency(game, peasant);
                    count++;
                }
            }
            if (count != 0) {
                choice = (1000 * sum) / count;
            }
        }
        return choice;
    }

    /**
     * Averages surface yield over the tiles the province owns, or over unowned tiles when the
     * province is null; integer division truncates, so yields 3, 4 and 4 give 11 / 3 = 3.
     */
    public static int averageTileYield(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source) {
        com.elrefen.app.map.WorldMap board = game.getBoard();
        int columns = board.getWidth();
        int rows = board.getHeight();

        int averageValue = 0;
        if (source != null) {
            int count = 0;
            int sum = 0;
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    com.elrefen.app.map.Tile tile = board.getTile(x, y);
                    if (source.equals(tile.getOwner())) {
                        sum += tile.getSurface().getYield();
                        count++;
                    }
                }
            }
            // When no tile matched, the sum is also 0, so assigning it first makes the empty case
            // return 0 without a division.
            averageValue = sum;
            if (count > 0) {
                averageValue = sum / count;
            }
        } else {
            int count = 0;
            int sum = 0;
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    com.elrefen.app.map.Tile tile = board.getTile(x, y);
                    if (tile.getOwner() == null) {
                        sum += tile.getSurface().getYield();
                        count++;
                    }
                }
            }
            averageValue = sum;
            if (count > 0) {
                averageValue = sum / count;
            }
        }
        return averageValue;
    }

    /**
     * Works like averageTileYield, but only land tiles count and the surface's production is
     * averaged; no matching land tile gives 0.
     */
    public static int averageTileProduction(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source) {
        com.elrefen.app.map.WorldMap board = game.getBoard();
        int columns = board.getWidth();
        int rows = board.getHeight();

        int averageValue = 0;
        if (source != null) {
            int count = 0;
            int sum = 0;
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    com.elrefen.app.map.Tile tile = board.getTile(x, y);
                    if (tile.getTerrain().isLand() && source.equals(tile.getOwner())) {
                        sum += tile.getSurface().getProduction();
                        count++;
                    }
                }
            }
            averageValue = sum;
            if (count > 0) {
                averageValue = sum / count;
            }
        } else {
            int count = 0;
            int sum = 0;
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    com.elrefen.app.map.Tile tile = board.getTile(x, y);
                    if (tile.getTerrain().isLand() && tile.getOwner() == null) {
                        sum += tile.getSurface().getProduction();
                        count++;
                    }
                }
            }
            averageValue = sum;
            if (count > 0) {
                averageValue = sum / count;
            }
        }
        return averageValue;
    }

    /**
     * Counts military pieces, those with both a battle and a repair part, owned by the province,
     * or unowned ones when the province is null.
     */
    public static int countUnits(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source) {
        int entries = 0;
        if (source == null) {
            for (int i = 0; i < game.getPieceCount(); i++) {
                // get a piece from the game
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);

                // check if this is a military piece
                if (unit.hasBattle() && unit.hasRepair()) {

                    // check if this piece has no owner
                    if (unit.getBattle().getOwner() == null) {
                        entries++;
                    }
                }
            }
        } else {
            for (int i = 0; i < game.getPieceCount(); i++) {
                // get a piece from the game
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);

                // check if this is a military piece
                if (unit.hasBattle() && unit.hasRepair()) {

                    // check if this piece belongs to the province
                    if (source.equals(unit.getBattle().getOwner())) {
                        entries++;
                    }
                }
            }
        }
        return entries;
    }

    /**
     * Returns the city at zero-based position count among the province's cities, in piece-list
     * order, decrementing count at each matching city; a count of 2 returns the third match. A
     * null province searches unowned cities. It throws "Illegal index." when count is negative or
     * not below the number of matches.
     */
    public static com.elrefen.app.formation.Unit findNthCity(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source, int count) {
        if (source == null) {
            for (int i = 0; i < game.getPieceCount(); i++) {
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);
                if (unit.hasUpgrade() && unit.getBattle().getOwner() == null) {
                    if (count == 0) {
                        return unit;
                    }
                    count--;
                }
            }
        } else {
            for (int i = 0; i < game.getPieceCount(); i++) {
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);
                if (unit.hasUpgrade() && source.equals(unit.getBattle().getOwner())) {
                    if (count == 0) {
                        return unit;
                    }
                    count--;
                }
            }
        }
        throw new RuntimeException("Illegal index.");
    }

    /**
     * Uses the same city filter as findNthCity, so indexes 0 to this result minus 1 are the ones
     * findNthCity accepts.
     */
    public static int countCities(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source) {
        // get all entries
        int entries = 0;
        if (source == null) {
            for (int i = 0; i < game.getPieceCount(); i++) {
                // get a piece from the game
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);

                // check if this piece is a city
                if (unit.hasUpgrade()) {

                    // check if this city is abandoned
                    if (unit.getBattle().getOwner() == null) {
                        entries++;
                    }
                }
            }
        } else {
            for (int i = 0; i < game.getPieceCount(); i++) {
                // get a piece from the game
                com.elrefen.app.formation.Unit unit = game.getPieceAt(i);

                // check if this piece is a city
                if (unit.hasUpgrade()) {

                    // check if this city is under the province's control
                    if (source.equals(unit.getBattle().getOwner())) {
                        entries++;
                    }
                }
            }
        }
        return entries;
    }

    /**
     * Counts pieces with a supply part owned by the province, or unowned ones for a null province;
     * the battle part's presence is not checked before reading the owner.
     */
    public static int countSpecialUnits(com.elrefen.app.campaign.GameState game, com.elrefen.app.diplomacy.Province source) {
        if (source == null) {
            int entries = 0;
            for (int j = 0; j < game.getPieceCount(); j++) {
                com.elrefen.app.formation.Unit unit = game.getPieceAt(j);
                if (unit.hasSupply() && unit.getBattle().getOwner() == null) {
                    entries++;
                }
            }
            return entries;
        } else {
            int entries = 0;
            for (int j = 0; j < game.getPieceCount(); j++) {
                com.elrefen.app.formation.Unit unit = game.getPieceAt(j);
                if (unit.hasSupply() && source.equals(unit.getBattle().getOwner())) {
                    entries++;
                }
            }
            return entries;
        }
    }

    /** Same as getHappinessLevel. */
    public static int getHappiness(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source) {
        return getHappinessLevel(game, source);
    }

    /** The estimated happiness growth: the average efficiency of the source's cities. */
    public static int getHappinessGrowth(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source, boolean peasant) {
        return averageEfficiency(game, source, peasant);
    }

    /** The estimated growth of the inhabitants: the population-weighted average loyalty. */
    public static int getInhabitantsGrowth(com.elrefen.app.campaign.GameState game, final com.elrefen.app.diplomacy.Province source, boolean peasant) {
        return averageLoyalty(game, source, peasant);
    }
}
