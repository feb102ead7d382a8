/*
 * Holds one scoreboard row, a rank, a nation and a Score, which StandingList clears and refills on
 * each update instead of building new rows.
 */
package com.elrefen.app.goal;

import com.elrefen.app.diplomacy.Province;

/**
 * Used to track a nation's score in the scoreboard.
 */
public final class NationStanding {

    private int rank;
    private Province nation;
    private Score score;

    private NationStanding() {

    }

    static NationStanding create() {
        NationStanding standing = new NationStanding();
        standing.rank = 0;
        standing.nation = null;
        // Nothing in the class replaces the Score made here, so a caller that keeps it sees every
        // later reset and refill.
        standing.score = Score.create();
        return standing;
    }

    public int getRank() {
        return rank;
    }

    void setRank(int rank) {
        this.rank = rank;
    }

    public Province getNation() {
        return nation;
    }

    void setNation(Province nation) {
        this.nation = nation;
    }

    public Score getScore() {
        return score;
    }

    /** Same as getScore. */
    public Score getStrength() {
        return getScore();
    }
}
