/*
 * Carries one end-of-turn step. create records from the GameState the new TurnState, the ids of
 * the given players, the elapsed random state, four first-id counters and, for each nation by
 * index, its ledger's next id and its action queue id. onFinish writes those values back and runs
 * the turn's upkeep in a fixed order: unit upgrades; per-nation inventions, queues, ledgers,
 * relations, tribute and tax; removal of unplaced units; per-unit supply, repair and countdowns;
 * then map refreshes. Only after that does it advance the turn, set the date, apply the turn to
 * each listed player and trim stored relation snapshots.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.goal.RelationsSnapshot;
import com.elrefen.app.diplomacy.ActionQueue;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Ledger;
import com.elrefen.app.diplomacy.MessageType;
import com.elrefen.app.diplomacy.Order;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Quarter;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.game.rules.Size;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.ObjectList;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.match.type.state.EventLog;

public final class TurnEventState extends Packet {

    public static final ObjectSerializer SERIALIZER = new TurnEventStateSerializer();

    // info (valid for all)
    TurnState board;
    /**
     * Ids of the players passed to create, in list order; onFinish looks each one up with
     * getNationById and calls applyTurn on it.
     */
    UnsignedInt[] offers;

    /**
     * Elapsed value taken from the state in create and handed to setElapsed right after
     * advanceTurn in onFinish.
     */
    SeededRandom turnInfo;
    /**
     * nextTurn, timeline, clockSpan and turnRecord hold the state's first id, first matter id,
     * first mandate id and first piece id at create time; onFinish restores them through
     * markIdUsed, setFirstMatterId, setFirstMandateId and markPieceId respectively.
     */
    UnsignedInt nextTurn;
    UnsignedInt timeline;
    UnsignedInt clockSpan;
    UnsignedInt turnRecord;

    /**
     * positions and states are indexed by each nation's position in the GameState, and onFinish
     * reads them back by the same index. The nation count and order must be unchanged, and a state
     * with more nations than entries throws ArrayIndexOutOfBoundsException.
     */
    UnsignedInt[] positions;
    UnsignedInt[] states;

    /**
     * Set to a fresh EventLog by create and carried through serialization.
     */
    EventLog rules;

    TurnEventState() {
    }

    public static TurnEventState create(GameState state, TurnState newTurnState, ObjectList players) {
        TurnEventState event = new TurnEventState();

        // set the flag for this state
        event.board = newTurnState;
        // Every element of players must be a Province, or the cast throws ClassCastException; an
        // empty list gives an empty offers array.
        event.offers = new UnsignedInt[players.size()];
        for (int i=0; i<players.size(); i++) {
            Province player = (Province)players.get(i);
            event.offers[i] = player.getId();
        }

        // set the elapsed
        event.turnInfo = state.getElapsed();

        // set the game pieces turn id
        event.nextTurn = state.getFirstId();
        event.timeline = state.getFirstMatterId();
        event.clockSpan = state.getFirstMandateId();
        event.turnRecord = state.getFirstPieceId();

        // Both arrays are sized by the state's nation count so that entry i belongs to
        // getNationAt(i).
        event.positions = new UnsignedInt[state.getCount()];
        event.states = new UnsignedInt[state.getCount()];
        for (int i=0; i<state.getCount(); i++) {
            Province nation = state.getNationAt(i);
            event.positions[i] = nation.getLedger().nextId();
            event.states[i] = nation.getActionQueue().getId();
        }

        // set rules
        event.rules = EventLog.create();

        return event;
    }

    @Override protected int getTypeId() {
        return 101;
    }

    public TurnState getBoard() {
        return board;
    }

    @Override protected void onPrepare(GameState state) {
    }

    @Override protected void onFinish(GameState state) {

        // continue from last turn
        state.getBoard();

        // game pieces turn
        state.markIdUsed(nextTurn);
        state.setFirstMatterId(timeline);
        state.setFirstMandateId(clockSpan);
        state.markPieceId(turnRecord);
        for (int i=0; i<state.getCount(); i++) {
            Province nation = state.getNationAt(i);
            nation.getLedger().releaseId(positions[i]);
            nation.getActionQueue().addKey(states[i]);
        }

        // re-add the upgrade bonus for all kontingents
        for (int i=0; i<state.getPieceCount(); i++) {
            Unit unit = state.getPieceAt(i);

            // The new upgrade value is current plus the state-dependent gain. If that passes max
            // and the tier's cap still allows growth, the size moves on and the overflow is kept;
            // otherwise the value is clamped to max. Example: current 80, gain 30 and max 100 give
            // 110, which stays 110 when getNextSize's ordinal is below the cap's ordinal and
            // becomes 100 when it is not.
            if (unit.hasUpgrade()) {
                int current = unit.getUpgrade().getCurrent();

                int levelUp = unit.getUpgrade().getGain(state);
                int max = unit.getUpgrade().getMax();

                int newCurrent = (current + levelUp);
                if (newCurrent > max) {
                    Size next = unit.getUpgrade().getNextSize();
                    // The size that gets set is getNext() of getNextSize(), and the test compares
                    // getNextSize's ordinal with the tier cap's ordinal.
                    if (next.ordinal() < unit.getUpgrade().getTier().getCap().ordinal()) {
                        unit.getUpgrade().setSize(next.getNext());
                    }
                    else {
                        newCurrent = max;
                    }
                }

                unit.getUpgrade().apply(state, newCurrent);
                // Real-time rules set progress to base plus the state-dependent bonus, and
                // turn-based rules set it to a flat 100.
                if (state.getBoard().getRules().isRealTime()) {
                    int base = unit.getUpgrade().getBase();
                    int bonus = unit.getUpgrade().getBonus(state);
                    unit.getUpgrade().setProgress(base+bonus);
                }
                else {
                    unit.getUpgrade().setProgress(100);
                }
            }
        }

        // invention and building progress
        for (int i=0; i<state.getCount(); i++) {
            Province nation = state.getNationAt(i);
            Invention invention = nation.getGovernor();
            // A nation with an invention in progress finishes it once its base tax reaches the
            // invention's cost for the default unit. Finishing clears the invention and resets
            // progress to 0, and a lower tax leaves both untouched.
            if (invention != null) {
                int cost = invention.costOf(state.getDefaultUnit());
                if (nation.getBaseTax() >= cost) {
                    // finish!
                    nation.finishInvention(invention);
                    nation.setInvention(null);
                    nation.setProgress(0);
                }
            }

            ActionQueue queue = nation.getActionQueue();
            // j advances only when the entry is kept; after a removal the same index is checked
            // again, so no entry is skipped as the queue shrinks.
            for (int j=0; j<queue.size(); /*no addition*/) {
                BaseEntry event = queue.get(j);

                // REQUEST messages are dropped in three cases: either side is inactive and the
                // timestamp is at or after the current turn count, a SUBMIT_DEMAND is addressed to
                // a province under embargo, or a SUBMIT_OFFER comes from one.
                if ((!event.getFrom().isActive() || !event.getTo().isActive())
                        && event.getTimestamp() >= state.getCurrentDate().getTurns()
                        && event instanceof DiplomacyMessage && ((DiplomacyMessage)event).getType() == MessageType.REQUEST) {
                    // remove pending requests unless both nations are active
                    queue.removeEvent(event);
                    continue;
                }
                else if (event instanceof DiplomacyMessage && ((DiplomacyMessage)event).getType() == MessageType.REQUEST && ((DiplomacyMessage)event).getTopic() == DiplomaticAction.SUBMIT_DEMAND && event.getTo().getDiplomacy().isUnderEmbargo()) {
                    // remove demands that were made to provinces that are under embargo
                    queue.removeEvent(event);
                    continue;
                }
                else if (event instanceof DiplomacyMessage && ((DiplomacyMessage)event).getType() == MessageType.REQUEST && ((DiplomacyMessage)event).getTopic() == DiplomaticAction.SUBMIT_OFFER && event.getFrom().getDiplomacy().isUnderEmbargo()) {
                    // remove offers that were made by provinces that are under embargo
                    queue.removeEvent(event);
                    continue;
                }
                else if (event.getTimestamp() < state.getCurrentDate().getTurns()-10) {
                    // message was up for some time...
                    queue.removeEvent(event);
                    // Any remaining entry older than ten turns is dropped: at turn 50 the cut is
                    // 40, so entries stamped 39 or earlier go and an entry stamped 40 stays.
                    continue;
                }

                j++;
            }

            Ledger ledger = nation.getLedger();
            for (int j=0; j<ledger.size(); /*no addition*/) {
                Order order = ledger.get(j);

                // An Advice with no state yet is applied before the age check, so even an advice
                // removed in this same pass gets its state created first.
                if (order instanceof Advice) {
                    // create the advice state
                    Advice advice = (Advice)order;
                    if (advice.getState() == null) {
                        advice.apply(state, nation, false);
                    }
                }

                // Orders whose turn lies before the current turn count are removed, using the same
                // advance-only-when-kept walk as the queue.
                if (order.getTurn() < state.getCurrentDate().getTurns()) {
                    ledger.remove(order);
                    continue;
                }

                j++;
            }

            // increase relations
            if (nation.isActive()) {
                // Starting j at i+1 visits each pair of active nations once, and both sides of a
                // pair receive the same new value.
                for (int j=i+1; j<state.getCount(); j++) {
                    Province otherNation = state.getNationAt(j);
                    if (otherNation.isActive()) {
                        // check ceasefire
                        DiplomacyStatus status = nation.getDiplomacy().getStatus(otherNation);
                        // The new value is this nation's value toward the other plus one, written
                        // into both directions, so any different value the other side held is
                        // overwritten.
                        int nationStrengh = nation.getDiplomacy().getValue(otherNation)+1;

                        // A cease-fire keeps its status while the raised value is still negative,
                        // and both sides go back to NEUTRAL once it reaches 0. Example: -3 becomes
                        // -2 and stays a cease-fire, while -1 becomes 0 and turns both sides
                        // neutral.
                        if (status == DiplomacyStatus.CEASE_FIRE) {
                            if (nationStrengh < 0) {
                                // update value
                                nation.getDiplomacy().setValue(otherNation, nationStrengh);
                                otherNation.getDiplomacy().setValue(nation, nationStrengh);
                            }
                            else {
                                // reset
                                nation.getDiplomacy().setStatus(otherNation, DiplomacyStatus.NEUTRAL);
                                nation.getDiplomacy().setValue(otherNation, nationStrengh);
                                otherNation.getDiplomacy().setStatus(nation, DiplomacyStatus.NEUTRAL);
                                otherNation.getDiplomacy().setValue(nation, nationStrengh);
                            }
                        }
                        else {
                            nation.getDiplomacy().setValue(otherNation, nationStrengh);
                            otherNation.getDiplomacy().setValue(nation, nationStrengh);
                        }
                    }
                }
            }

            // check if the nation is required to pay tribute
            if (nation.countOwed(state) > 0) {
                nation.setRevisitTurn(Long.MAX_VALUE);
            }
            else if (!nation.hasLimit()) {
                nation.setRevisitTurn(state.getCurrentDate().getTurns());
            }

            // Outside strict rules the rate and its maximum return to 100 percent every turn.
            if (!state.getRuleSet().isStrict()) {
                nation.setRate(Percentage.VAL_100); // reset tax
                nation.setMaxRate(Percentage.VAL_100); // reset tax
            }
        }

        // remove entities that are not on the map
        for (int i=0; i<state.getPieceCount(); /*no addition*/) {
            // Units not placed on the map are logged and removed; i is not advanced after a
            // removal, so the same index is checked again.
            Unit unit = state.getPieceAt(i);

            if (unit.getMovement().isPlaced()) {
                // is ok
            }
            else {
                // ILLEGAL! remove
                Log2.error("EventStateContinue: coding error/no position for "+unit+" (removed!).");
                state.removePiece(unit);
                continue;
            }

            i++;
        }

        // step upkeep of the kontingents supply & deal damage
        for (int i=0; i<state.getPieceCount(); i++) {
            // This loop sees only placed units, since the previous loop removed the rest.
            Unit unit = state.getPieceAt(i);

            // The attacker is the province of the unit's battle, if there is one; it feeds both
            // the supply level and the repair contribution below.
            Province attacker = null;
            if (unit.hasBattle()) {
                attacker = unit.getBattle().getProvince();
            }

            if (unit.hasSupply()) {

                // Level stays 100 unless supply is active for the state's active matter and a
                // battle exists, in which case it takes the attacker's level.
                int level = 100;

                if (unit.getSupply().isActiveFor(state.findActiveMatter())) {
                    if (attacker != null) {
                        level = attacker.getLevel();
                    }
                }

                // morale..
                if (state.getRuleSet().isStrict()) {
                    // step 1: calculate number of 50% chance for faltering
                    int morale = unit.getSupply().getBaseRate();

                    // Strict rules: morale is the base plus one morale step per full 50 of level
                    // above 100, plus the supply's base rate. Example: level 180, step 5, base 10
                    // and base rate 20 give 80/50 = 1, so 10 + 5 + 20 = 35. Integer division
                    // truncates toward zero, so level 60 adds no step and level 40 subtracts one.
                    int base = state.getBoard().getRules().getMoraleBase();
                    int step = level-100;
                    step = step/50 * state.getBoard().getRules().getMoraleStep();

                    morale = base + step + morale;

                    // set morale
                    unit.getSupply().setLevel(morale);
                }
                else {
                    // lost troop morale does not affect lightly..
                    unit.getSupply().setLevel(0);
                    // Outside strict rules the supply level is zeroed, and with a positive step a
                    // unit with repair loses one morale step per full 50 of level above 100, never
                    // going below 1. Example: level 200 and step 5 give a block of -10, so a
                    // repair of 8 falls to -2 and is raised to 1. Levels up to 149 change nothing.
                    if (unit.hasRepair()) {
                        // block losses...
                        int block = 100-level;
                        block = block /50 * state.getBoard().getRules().getMoraleStep();
                        if (block < 0) { // block effect
                            int repair = unit.getRepair().getRepairValue()+block;
                            if (repair < 1) {
                                repair = 1;
                            }
                            unit.getRepair().setRepairValue(repair);
                        }
                    }
                }

                // A starving attached unit has its starving days reset to 0. On the UPPER
                // elevation, when the unit it is attached to has no repair or a ready one, its
                // repair value is set to its pending value.
                if (unit.getSupply().isStarving()) {
                    if (unit.getMovement().isAttached()) {
                        // piggy back..
                        unit.getSupply().setDays(0);

                        // .. but still not upgrading
                        if (unit.getMovementData().getElevation() == Elevation.UPPER) {

                            Unit attoween = unit.getMovement().getAttachedUnit();

                            if (!attoween.hasRepair() || attoween.getRepair().isReady()) {

                                // cannot advance due to being attached to units in siege..
                                unit.getRepair().setRepairValue(unit.getRepair().getPendingValue());
                            }
                        }
                    }
                    else {
                        // A detached starving unit counts one more starving day, except when its
                        // cargo hold carries something equal to the node it stands on.
                        if (unit.hasCargo() && unit.getCargo().getHold().getCarried() != null &&
                                unit.getCargo().getHold().getCarried().equals(unit.getMovement().getLocation().getNode())) {
                            // piggy back..
                        }
                        else {
                            // normal...
                            unit.getSupply().setDays(unit.getSupply().getDays()+1);
                        }
                    }
                }

                // new amount
                int amount = unit.getSupply().getRation().getAmount();

                // The full ration amount is used when this unit, or the supplied unit it is
                // attached to, is starving; otherwise the amount is cut to (100 - base rate)
                // percent.
                if (unit.getSupply().isStarving() || (unit.getMovement().isAttached() && unit.getMovement().getAttachedUnit().hasSupply() && unit.getMovement().getAttachedUnit().getSupply().isStarving())) {
                    // all amount...
                }
                else {

                    int reduction = 100-unit.getSupply().getBaseRate();

                    amount = amount * reduction / 100;
                }

                // Two floors follow, half the ration and then 20, so the amount never ends below
                // either. Example: ration 120 with base rate 70 gives 36, raised to 60; ration 30
                // with base rate 90 gives 3, raised to 15 and then to 20.
                if (amount < (unit.getSupply().getRation().getAmount()/2)) {
                    amount = unit.getSupply().getRation().getAmount()/2;
                }
                if (amount < 20) {
                    amount = 20; // 20 = bare bones...
                }

                unit.getSupply().setAmount(amount);
                // The supply is flagged as not recalculated after its amount changes.
                unit.getSupply().setRecalculated(false);
            }

            // reset/advance repair level
            if (unit.hasRepair()) {

                int repair = unit.getRepair().getRepairValue();

                // Repair keeps its value in four cases: supply is missing or not active for the
                // default unit; the unit is attached to a unit whose upgrade is locked or frozen;
                // it is attached to a unit without an upgrade and stands on a contested tile; or
                // it is not attached and stands on a contested tile.
                if (!unit.hasSupply() || !unit.getSupply().isActiveFor(state.getDefaultUnit())) {
                    // stays the same...
                }
                else if (unit.getMovement().isAttached() && unit.getMovement().getAttachedUnit().hasUpgrade() && (unit.getMovement().getAttachedUnit().getUpgrade().isLocked() || unit.getMovement().getAttachedUnit().getUpgrade().isFrozen())) {
                    // stays the same...
                }
                else if (unit.getMovement().isAttached() && !unit.getMovement().getAttachedUnit().hasUpgrade() && unit.getMovement().getTile().isContested()) {
                    // stays the same...
                }
                else if (!unit.getMovement().isAttached() && unit.getMovement().getTile().isContested()) {
                    // stays the same...
                }
                else {

                    // contribution from attacker to defender (100, if no attacker)
                    int contribution = 100;
                    if (attacker != null) {
                        // Otherwise repair grows by the bonus base plus one bonus step per full 50
                        // of the attacker's military rating above 100. Example: rating 200, base 2
                        // and step 1 add 2 + 2 = 4; with no attacker only the base is added.
                        contribution = attacker.getMilitary().getRating();
                    }

                    int base = state.getBoard().getRules().getBonusBase();
                    int step = contribution-100;
                    step = step/50 * state.getBoard().getRules().getBonusStep();
                    contribution = base + step;

                    repair = contribution+repair;
                }

                // repair bonus for supply etc. (but only if we attacked/no fight issue).
                if (!unit.hasBattle() || unit.getBattle().isRetreated()) {
                    // The repair rate's bonus value is added when the unit has no battle or has
                    // retreated from it.
                    repair += unit.getRepair().getRepairRate().getBonusValue();
                }

                // blockade bonus?
                if (unit.getMovement().isBlockedBy(state)) {
                    // A blockade scales repair by the block bonus percent. If integer division
                    // makes the change zero, repair drops by one instead: repair 10 with bonus 5
                    // gives no change and so becomes 9, while repair 40 with bonus -10 gives 36.
                    int bonus = (repair * state.getBoard().getRules().getBlockBonus()) / 100;
                    int newRepair = repair+bonus;
                    if (newRepair == repair) {
                        newRepair--; // even low block needs to amount for something
                    }
                    repair = newRepair;
                }

                // Whatever the steps above produced, repair ends at least 1.
                if (repair < 1) {
                    repair = 1; // maintain at least one pip.
                }

                unit.getRepair().setRepairValue(repair);
            }

            // step ongoing deal
            if (unit.hasUpgrade()) {
                // Remaining, cargo remaining, countdown and duration each drop by one per turn and
                // stop at 0; a value already at 0 is left as is.
                int remaining = unit.getUpgrade().getRemaining()-1;
                if (remaining >= 0) {
                    unit.getUpgrade().setRemaining(remaining);
                }
            }

            if (unit.hasCargo()) {
                int remaining = unit.getCargo().getRemaining()-1;
                if (remaining >= 0) {
                    unit.getCargo().setRemaining(remaining);
                }
            }

            if (unit.hasUpgrade()) {
                int countdown = unit.getUpgrade().getCountdown()-1;
                if (countdown >= 0) {
                    unit.getUpgrade().setCountdown(countdown);
                }
            }

            // step upgrade duration
            if (unit.hasUpgrade()) {
                int duration = unit.getUpgrade().getDuration()-1;
                if (duration >= 0) {
                    unit.getUpgrade().setDuration(duration);
                }
            }

            // step for battle...
            if (unit.hasBattle()) {
                // Battle rounds count up by one each turn with no upper bound.
                int rounds = unit.getBattle().getRounds()+1;
                unit.getBattle().setRounds(rounds);
            }
        }

        // calculate visibility area
        state.resetBoard();
        state.refreshVisibility();

        // update game pieces areas of control
        state.updatePieceControl();

        // update the tiles' who has units on them
        state.refreshTileOccupancy();

        // update the nation's capital locations (incase the old got taken/destroyed etc.)
        state.updateCapitalLocations();

        // advance next turn..
        state.advanceTurn();
        // advanceTurn runs first. Then elapsed and the date come from the packet and the board
        // clock ticks, and the players below get applyTurn with this same board.
        state.setElapsed(turnInfo);
        state.setCurrentDate(board);
        state.getBoard().getClock().tick();

        // apply turn on all
        for (int i=0; i<offers.length; i++) {
            Province player = state.getNationById(offers[i]);
            player.applyTurn(board);
        }

        // record current season
        state.getClimate().record(state);

        // reduce snapshots
        int span = state.getBoard().getClock().getSpan();
        // The kept span is the clock span, multiplied by the number of quarters when the clock is
        // scaled. Example: span 4 unscaled at turn 30 gives transition 26, decremented to 25, so
        // turns 13 to 25 are visited.
        if (state.getBoard().getClock().isScaled()) {
            span = span * Quarter.getAll().length;
        }

        long last = state.getCurrentDate().getTurns();
        long transition = last - span;
        if (transition > 0) {

            // recent year
            transition--;
            long start = transition-12;
            long end = transition;
            for (long turn=start; turn<=end; turn++) {
                // In the recent window, turns with turn % 4 == 1 are skipped; any other turn's
                // snapshot is stored back only when its own turn matches the turn asked for.
                if (turn%4 != 1) {
                    RelationsSnapshot snapshot = state.getClimate().snapshotAt(turn);
                    if (turn == snapshot.getTurn()) { // still relevant..
                        state.getClimate().store(snapshot); // only load & store...
                    }
                }
            }

            // older 4 years
            transition = transition-(4*span);
            // The older window ends 4*span turns earlier and covers 37 turns, skipping turn % 12
            // == 1. In Java a negative turn never has remainder 1, so negative turns in either
            // window are never skipped.
            start = transition-36;
            end = transition;
            for (long turn=start; turn<=end; turn++) {
                if (turn%12 != 1) {
                    RelationsSnapshot snapshot = state.getClimate().snapshotAt(turn);
                    if (turn == snapshot.getTurn()) { // still relevant..
                        state.getClimate().store(snapshot);
                    }
                }
            }
        }
    }
}
