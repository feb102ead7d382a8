/*
 * Scores nations and teams by their share of the board's total area, wealth and force, then blends
 * the three shares into one weighted score capped at 1000000000. A single nation also adds fixed
 * parts of other nations' values according to its relation with them. A team just sums its members
 * at full value. describe reports the same 35, 10 and 100 percentages that the single-nation score
 * uses.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * Victory condition where a player tries to gain a majority of the world.
 * Allies contribute 35% towards the score, protectors 10% and protectorates 100%.
 * Area, wealth and force are scored each.
 */
public final class SupremacyGoal extends VictoryCondition {
    /**
     * Serializer for this victory condition.
     */
    static final KeyValueCodec SERIALIZER = new PairStateSerializer();
    /** Same as SERIALIZER. */
    static final KeyValueCodec serializer = SERIALIZER;
    public static final VictoryType TYPE = new SupremacyVictory();

    SupremacyGoal() { }

    public static SupremacyGoal create() {
        return new SupremacyGoal();
    }

    /** The goal a new game starts with. */
    static SupremacyGoal createDefault() {
        return create();
    }

    @Override
    protected int getPriority() {
        return 1;
    }

    @Override
    public VictoryType getSerializer() {
        return TYPE;
    }

    @Override
    protected int getScore(GameState game, Province nation) {
        // Area, wealth and force each go through the same pass: the nation's own value plus a
        // share of every other nation's value, chosen by relation.
        long areaMax = game.getBoard().getTotalArea(game);
        long area = nation.getArea(game);
        for (int i=0; i<game.getCount(); i++) {
            Province otherNation = game.getNationAt(i);
            if (!nation.equals(otherNation)) {
                // Relation statuses not listed here add nothing. Example: own area 100, an ally
                // with 200 and a protectorate with 50 give 100 + 70 + 50 = 220.
                switch (nation.getRelations().getStatus(otherNation)) {
                    case ALLIANCE:
                        area += (long)(otherNation.getArea(game) * 35 / 100);
                        break;
                    case PROTECTOR:
                        area += (long)(otherNation.getArea(game) * 10 / 100);
                        break;
                    case PROTECTORATE:
                        area += (long)(otherNation.getArea(game) * 100 / 100);
                        break;
                }
            }
        }

        long wealthMax = game.getBoard().getTotalWealth();
        long wealth = nation.getWealth(game);
        for (int i=0; i<game.getCount(); i++) {
            Province otherNation = game.getNationAt(i);
            if (!nation.equals(otherNation)) {
                switch (nation.getRelations().getStatus(otherNation)) {
                    case ALLIANCE:
                        wealth += (long)(otherNation.getWealth(game) * 35 / 100);
                        break;
                    case PROTECTOR:
                        wealth += (long)(otherNation.getWealth(game) * 10 / 100);
                        break;
                    case PROTECTORATE:
                        wealth += (long)(otherNation.getWealth(game) * 100 / 100);
                        break;
                }
            }
        }

        long forceMax = game.getBoard().getTotalForce(game);
        long force = nation.getForce(game);
        for (int i=0; i<game.getCount(); i++) {
            Province otherNation = game.getNationAt(i);
            if (!nation.equals(otherNation)) {
                switch (nation.getRelations().getStatus(otherNation)) {
                    case ALLIANCE:
                        force += (long)(otherNation.getForce(game) * 35 / 100);
                        break;
                    case PROTECTOR:
                        force += (long)(otherNation.getForce(game) * 10 / 100);
                        break;
                    case PROTECTORATE:
                        force += (long)(otherNation.getForce(game) * 100 / 100);
                        break;
                }
            }
        }


        // The three totals serve as the denominators of the shares in computeScore.
        return computeScore(areaMax, area, wealthMax, wealth, forceMax, force);
    }

    @Override
    protected int getScore(GameState game, TradeBundle nationList) {
        return getTeamScore(game, nationList);
    }

    @Override
    protected int getTeamScore(GameState game, TradeBundle nationList) {
        long areaMax = game.getBoard().getTotalArea(game);
        // Team members count at full value, and relations with outside nations add nothing here.
        long area = 0;
        for (int i=0; i < nationList.size(); i++) {
            area += nationList.getItem(i).getArea(game);
        }

        long wealthMax = game.getBoard().getTotalWealth();
        long wealth = 0;
        for (int i=0; i < nationList.size(); i++) {
            wealth += nationList.getItem(i).getWealth(game);
        }

        long forceMax = game.getBoard().getTotalForce(game);
        long force = 0;
        for (int i=0; i < nationList.size(); i++) {
            force += nationList.getItem(i).getForce(game);
        }
        return computeScore(areaMax, area, wealthMax, wealth, forceMax, force);
    }

    private int computeScore(long areaMax, long areaScore, long wealthMax, long wealthScore, long forceMax, long forceScore) {
        // Each share is in billionths of the board total. Example: area 250 of 1000 gives
        // 250000000. A total of zero gives 0 before the clamp.
        long areaScorePromille = areaMax > 0 ? (long)(1000000000 * areaScore / areaMax) : 0;
        // Each share is clamped to 1..1000000000, so even a nation with nothing scores at least 1.
        areaScorePromille = areaScorePromille < 1 ? 1 : areaScorePromille > 1000000000 ? 1000000000 : areaScorePromille;

        long wealthScorePromille = wealthMax > 0 ? (long)(1000000000 * wealthScore / wealthMax) : 0;
        wealthScorePromille = wealthScorePromille < 1 ? 1 : wealthScorePromille > 1000000000 ? 1000000000 : wealthScorePromille;

        long forceScorePromille = forceMax > 0 ? (long)(1000000000 * forceScore / forceMax) : 0;
        forceScorePromille = forceScorePromille < 1 ? 1 : forceScorePromille > 1000000000 ? 1000000000 : forceScorePromille;

        // compute weighted average
        long scorePromille = (areaScorePromille*75 + wealthScorePromille*60 + forceScorePromille*5) / ((75+60+5) * 82);
        int score = (int)scorePromille * 100;
        // Full shares everywhere would give 1219512100, so the cap applies once the weighted share
        // reaches 82 percent.
        return score > 1000000000 ? 1000000000 : score;
    }

    @Override
    public String describe(Province nation, LocaleSettings lang) {
        // These percentages match the constants in the single-nation getScore.
        return Messages.translateInFormat(lang, "SupremacyGoalDetailedETC[i18n]: Control a majority of the map for victory. Alliances count {0}%, protectors {1}% and protectorates {2}% towards victory.", 35, 10, 100);
    }
}
