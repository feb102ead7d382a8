/*
 * Orders a game's nations for the scoreboard from the scores a VictoryCondition fills in. update
 * reuses the NationStanding rows, sizes the list to the nation count, inserts each nation into a
 * sorted front section of length rankedCount, then numbers the ranks. getPercentile turns a
 * nation's position into 0 to 100, and passesRoll tests a random roll against it.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps ranked standings for all nations.
 */
public final class StandingList {

    private List standings;
    private int rankedCount;

    private StandingList() {

    }

    public static StandingList fromContext(VictoryCondition ctx) {
        StandingList standings = new StandingList();
        standings.update(ctx);
        return standings;
    }

    public void update(VictoryCondition ctx) {
        // Old rows are wiped rather than dropped so they can be refilled below; with a null
        // context they stay wiped and rankedCount stays 0.
        if (standings != null) {
            for (int i = 0; i < standings.size(); i++) {
                NationStanding standing = (NationStanding) standings.get(i);
                standing.setRank(0);
                standing.setNation(null);
                standing.getScore().reset();
            }
        }
        this.rankedCount = 0;

        if (ctx != null) {
            GameState state = ctx.getGame();

            // Match the list size to the nation count.
            if (standings == null) {
                standings = new ArrayList(state.getCount());
            }
            while (standings.size() < state.getCount()) {
                standings.add(NationStanding.create());
            }
            while (standings.size() > state.getCount()) {
                standings.remove(standings.size() - 1);
            }
            for (int i = 0; i < state.getCount(); i++) {
                Province nation = state.getNationAt(i);
                TradeBundle team = nation.getUnitType();
                // Taking the last row keeps the list length fixed: ranked rows sit below
                // rankedCount and the unranked rows left from the resize fill the tail, which is
                // never empty while nations remain.
                NationStanding standing = (NationStanding) standings.remove(standings.size() - 1);
                standing.setNation(nation);
                ctx.fillStatus(nation, standing.getScore());

                // See if alliances are in the standing list.
                boolean added = false;
                // A nation in a team goes just before the first ranked teammate, whatever its own
                // score, so teammates stay together.
                if (team != null) {
                    for (int j = 0; j < rankedCount; j++) {
                        if (team.equals(((NationStanding) standings.get(j)).getNation().getUnitType())) {
                            standings.add(j, standing);
                            added = true;
                            this.rankedCount++;
                            break;
                        }
                    }
                }

                // Find the next best place if the alliance has not been added by now.
                if (!added) {
                    int points = standing.getScore().getPoints();
                    int rounds = standing.getScore().getRounds();
                    // Otherwise it goes before the first ranked row with fewer points, or equal
                    // points and fewer rounds: with 9 points and 3 rounds it lands ahead of a row
                    // with 9 and 2 but behind one with 9 and 3.
                    for (int j = 0; j < rankedCount; j++) {
                        if (points > ((NationStanding) standings.get(j)).getScore().getPoints()
                                || (points == ((NationStanding) standings.get(j)).getScore().getPoints() && rounds > ((NationStanding) standings.get(j)).getScore().getRounds())) {
                            standings.add(j, standing);
                            added = true;
                            this.rankedCount++;
                            break;
                        }
                    }
                }

                // Add as ranked standing.
                if (!added) {
                    // No ranked row scored lower, so it joins the end of the ranked section.
                    standings.add(rankedCount, standing);
                    this.rankedCount++;
                }
            }

            // Assign ranks.
            int points = ((NationStanding) standings.get(0)).getScore().getPoints();
            int rounds = ((NationStanding) standings.get(0)).getScore().getRounds();
            int rank = 1;
            // A row keeps the current rank unless its points or rounds drop below those of the row
            // that set it, so points 10, 10 and 7 with equal rounds give ranks 1, 1 and 3.
            for (int i = 0; i < rankedCount; i++) {
                if (((NationStanding) standings.get(i)).getScore().getPoints() < points
                        || ((NationStanding) standings.get(i)).getScore().getRounds() < rounds) {
                    rank = i + 1;
                    points = ((NationStanding) standings.get(i)).getScore().getPoints();
                    rounds = ((NationStanding) standings.get(i)).getScore().getRounds();
                }
                ((NationStanding) standings.get(i)).setRank(rank);
            }
        }
    }

    public boolean passesRoll(Province nation, GameState state) {
        // The nation passes when the roll is at least its percentile, so the leader, at 0, passes
        // any non-negative roll, while the last nation, at 100, needs at least 100.
        int roll = state.getRandom().nextInt(101);
        int percentile = getPercentile(nation);
        return roll >= percentile;
    }

    /**
     * Percentile is list position scaled to 0 to 100, e.g. position 2 of 5 gives 2*100/4 = 50. A
     * single standing gives 0, and a missing nation counts as position 0.
     */
    public int getPercentile(Province nation) {
        int rank = 0;
        for (int i = 0; i < standings.size(); i++) {
            if (((NationStanding) standings.get(i)).getNation().equals(nation)) {
                rank = i;
            }
        }
        return standings.size() > 1 ? rank * 100 / (standings.size() - 1) : 0;
    }

    public NationStanding findStanding(Province nation) {
        // Returns the first row for the nation, or null when none matches.
        for (int i = 0; i < standings.size(); i++) {
            NationStanding standing = (NationStanding) standings.get(i);
            if (standing.getNation().equals(nation)) {
                return standing;
            }
        }
        return null;
    }

    public NationStanding getStanding(int index) {
        // Only ranked rows are reachable; an index at or past rankedCount throws, and a negative
        // one fails in List.get.
        if (index < rankedCount) {
            return (NationStanding) standings.get(index);
        } else {
            throw new RuntimeException("Illegal index: " + index);
        }
    }

    public int getRankedCount() {
        return rankedCount;
    }

    // The names the turn updater uses for the members above.

    public static StandingList create(VictoryCondition ctx) {
        return fromContext(ctx);
    }

    public int size() {
        return getRankedCount();
    }

    public NationStanding get(int index) {
        return getStanding(index);
    }

    /** Same as passesRoll. */
    public boolean isTrailing(Province nation, GameState state) {
        return passesRoll(nation, state);
    }
}
