/*
 * Victory condition in which one or more defending nations must last until the turn limit while
 * the others try to eliminate them. Defenders are stored as nation ids and looked up through the
 * game when needed. The factories build that list, and DefenseGoalSerializer writes and reads it.
 * Nation and team scores both go through computeProgress, which scales the current turn against
 * the turn limit; save therefore rejects an unlimited turn rule.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

import java.util.ArrayList;
import java.util.List;

public final class DefenseGoal extends VictoryCondition {
    /**
     * Serializer for this victory condition.
     */
    static final KeyValueCodec SERIALIZER = new DefenseGoalSerializer();
    /** Same as SERIALIZER. */
    static final KeyValueCodec serializer = SERIALIZER;
    public static final VictoryType TYPE = new DefenseType();
    /**
     * Ids of the defending nations, taken from Province.getId. getDefender casts each one to
     * UnsignedInt.
     */
    List defenders;
    DefenseGoal() { }

    public static DefenseGoal fromSelection(GameState game, TeamAssignment selection) {
        // Picks a random active slot. The first loop skips remain active slots and the second
        // moves to the next active one. Example: active slots 0, 2 and 3 with remain 2 end the
        // first loop at i=3, which is active, so nation 3 defends.
        int remain = MathUtil.randomInt(selection.countActiveNations());

        int i = 0;
        while (remain > 0) {
            if (selection.isActive(i++)) remain--;
        }
        while (!selection.isActive(i)) i++;
        Province defender = game.getNationAt(i);
        return ofDefender(defender);
    }

    public static DefenseGoal ofDefender(Province nation) {
        return ofDefenders(nation);
    }

    public static DefenseGoal ofDefenders(Province... nation) {
        // An empty defender list is refused here, so a goal built by these factories always has at
        // least one defender.
        if (nation.length == 0) {
            throw new RuntimeException("Defenders list cannot be empty.");
        }

        DefenseGoal defense = new DefenseGoal();
        defense.defenders = new ArrayList(nation.length);
        for (int np = 0; np < nation.length; np++) {
            defense.defenders.add(nation[np].getId());
        }
        return defense;
    }

    @Override
    protected int getPriority() {
        return 6;
    }

    @Override
    public VictoryType getSerializer() {
        return TYPE;
    }

    @Override
    public void save() throws TaskException {
        super.save();
        // validate turn rule
        if (getGame().getRuleSet().getTurnRule().isUnlimited()) throw new TaskException("Turns cannot be set to unlimited.");
    }

    public boolean isDefender(Province nation) {
        boolean found = false;
        for (int i=0; i<defenders.size(); i++) {
            // Nations are matched by id, so a defender is found even when a different Province
            // object with the same id is passed in.
            if (nation.getId().equals(defenders.get(i))) {
                found = true;
                break;
            }
        }
        return found;
    }

    public Province getDefender(int index) {
        return getGame().getNationById((UnsignedInt)defenders.get(index));
    }

    public int getDefenderCount() {
        return defenders.size();
    }

    @Override
    protected int getScore(GameState game, Province nation) {
        return computeProgress(isDefender(nation));
    }

    @Override
    protected int getScore(GameState game, TradeBundle nationList) {
        return getTeamScore(game, nationList);
    }

    @Override
    protected int getTeamScore(GameState game, TradeBundle nationList) {
        // A team counts as defending when at least one of its members is a defender.
        boolean found = false;
        for (int i=0; i < nationList.size(); i++) {
            if (isDefender(nationList.getItem(i))) {
                found = true;
                break;
            }
        }
        return computeProgress(found);
    }

    private int computeProgress(boolean isDefender) {
        // how much progress left?
        long currentTurn = 1L;
        // Turn 1 is used while the game has no current date.
        if (getGame().getCurrentDate() != null) {
            currentTurn = getGame().getCurrentDate().getTurn();
        }
        long maximumTurn = getGame().getRuleSet().getTurnRule().getTurnLimit().getValue();

        int progress;
        if (isDefender) {
            // Defender progress rises with the turn, in billionths of the limit, with a floor of
            // 1. Example: turn 25 of 100 gives 25 * 1000000000 / 100 = 250000000.
            progress = (int)(currentTurn * 1000000000 / maximumTurn);
            if (progress < 1) progress = 1;
        } else {
            // Attacker progress is the remaining share of turns, also with a floor of 1. Example:
            // turn 25 of 100 gives 75 * 1000000000 / 100 = 750000000, and at the last turn it
            // drops to 1.
            progress = (int)((maximumTurn - currentTurn) * 1000000000 / maximumTurn);
            if (progress < 1) progress = 1;
        }
        return progress;
    }

    @Override
    public String describe(Province nation, LocaleSettings lang) {
        String defenderText = "";
        // Defender names are translated and joined with ", " for every message variant.
        for (int i=0; i<getDefenderCount(); i++) {
            if (i > 0) defenderText += ", ";
            defenderText += Messages.translate(getDefender(i).getName(lang));
        }

        long maximumTurn = getGame().getRuleSet().getTurnRule().getTurnLimit().getValue();
        // With no nation given, the neutral text is used. A defender gets the survive text and
        // anyone else gets the eliminate text.
        if (nation == null) {
            return Messages.translateInFormat(lang, "DefenderXNeedToSurviveForYturns[i18n]: Defenders ({0}) need to survive until turn {1} to win.", defenderText, maximumTurn);
        } else  if (isDefender(nation)) {
            return Messages.translateInFormat(lang, "YouXNeedToSurviveForYturns[i18n]: You ({0}) need to survive until turn {1} to win.", defenderText, maximumTurn);
        } else {
            return Messages.translateInFormat(lang, "YouXNeedToEliminateDefenderBytTurnYToWin[i18n]: You need to eliminate the defenders ({0}) by turn {1} or earlier to win.", defenderText, maximumTurn);
        }
    }
}
