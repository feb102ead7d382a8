/*
 * Turns a player's choices into game events for one GameSession and drives how they are applied.
 * Most input methods build an event from the session's world and viewing nation and append it
 * through addInput. The update-or-add variants first search the event log, newest entry first, for
 * an event of the same type, and update and reprocess that event instead. The session's applied
 * and dirty flags set the order of calls: after an event is appended, applyPre and then applyEnd
 * must run before another input is accepted, while an in-place update counts as already applied.
 * Pending events are worked through by counting the move events in the log, and the methods near
 * the end are other names that forward to the inputs above.
 */
package com.elrefen.app.a.b.c.alteration;

import com.elrefen.app.action.codec.AgreementMessage;
import com.elrefen.app.action.codec.AssignCommand;
import com.elrefen.app.action.codec.BytesCommand;
import com.elrefen.app.action.codec.CityOrderCommand;
import com.elrefen.app.action.codec.ClearCommand;
import com.elrefen.app.action.codec.CoordinateCommand;
import com.elrefen.app.diplomacy.TextProvince;
import com.elrefen.app.action.codec.DispatchByteCommand;
import com.elrefen.app.action.codec.DispatchFlagCommand;
import com.elrefen.app.action.codec.DispatchMoveCommand;
import com.elrefen.app.action.codec.DispatchPairCommand;
import com.elrefen.app.action.codec.DispatchSelectCommand;
import com.elrefen.app.action.codec.DispatchSelectViewedCommand;
import com.elrefen.app.action.codec.EventAction;
import com.elrefen.app.action.codec.FlaggedAction;
import com.elrefen.app.action.codec.ItemCommand;
import com.elrefen.app.action.codec.ItemRequestMessage;
import com.elrefen.app.action.codec.ItemResponseMessage;
import com.elrefen.app.action.codec.LimitMessage;
import com.elrefen.app.action.codec.MessageTreaty;
import com.elrefen.app.action.codec.MovePathOrder;
import com.elrefen.app.action.codec.ObjectCommand;
import com.elrefen.app.action.codec.OptionalRefMessage;
import com.elrefen.app.action.codec.PairCommand;
import com.elrefen.app.action.codec.QueuedActionMessage;
import com.elrefen.app.action.codec.QuotaMessage;
import com.elrefen.app.action.codec.ReferenceCommand;
import com.elrefen.app.action.codec.ResourceMessage;
import com.elrefen.app.action.codec.SelectionCommand;
import com.elrefen.app.action.codec.SimpleTargetCommand;
import com.elrefen.app.action.codec.SingleCommand;
import com.elrefen.app.action.codec.SingleTargetCommand;
import com.elrefen.app.action.codec.SingleTargetOrder;
import com.elrefen.app.action.codec.TargetNamedCommand;
import com.elrefen.app.action.codec.TargetedAction;
import com.elrefen.app.action.codec.TargetedDataAction;
import com.elrefen.app.action.codec.TileOrder;
import com.elrefen.app.action.codec.TreatyCancellation;
import com.elrefen.app.action.codec.TwoTargetAltOrder;
import com.elrefen.app.action.codec.TwoTargetOrder;
import com.elrefen.app.action.codec.UnitCommand;
import com.elrefen.app.action.codec.UnitMessage;
import com.elrefen.app.action.codec.UnitOnlyOrder;
import com.elrefen.app.action.codec.WarRelationTreaty;
import com.elrefen.app.ai.AiController;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.component.WeatherType;
import com.elrefen.app.diplomacy.Advice;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Ledger;
import com.elrefen.app.diplomacy.Order;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.NoEvent;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.map.Tile;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.serialization.elements.Alter;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.HashMap;
import java.util.List;

/**
 * Collects and applies the player's input for a game session.
 */
class MoveInput extends BaseGameController {

    /**
     * Shared session that every method reads or writes: the alteration and its event log, the
     * world, the applied and dirty flags, the rotation index and the lazily loaded relation map.
     * ApplyCallback reaches the session through this field too.
     */
    final GameSession state;

    MoveInput(GameSession state) {
        this.state = state;
    }

//
// CONTROL ACTIONS
//

    /**
     * Applies a change to the game state...
     */
    @Override
    public void apply(Alter alteration) throws TaskException {
        // Hands the alteration straight to the session's alteration without calling checkApplied
        // or touching the applied and dirty flags, so it runs whatever state the current input is
        // in.
        state.alteration.apply(alteration);
    }

//
// TIME LINE FUNCTIONS
//

    @Override
    public RelationsState relationsOf(Province nation) {
        // we lazy-load all our relation states once all pieces are moved...
        if (state.counts == null && !hasRemainingPieces()) {
            // Built only once, and only after no pending event is left without its move. Until
            // then the map stays null and every call returns null; after that, later calls reuse
            // it. It holds one entry per nation of the alteration's game state, each loaded
            // through AiController.loadMind.
            state.counts = new HashMap<Province, RelationsState>(state.alteration.getGameState().getCount());
            for (int n=0; n<state.alteration.getGameState().getCount(); n++) {
                // get nation...
                Province equallyMinded = state.alteration.getGameState().getNationAt(n);
                // load the matching relation state
                state.counts.put(equallyMinded, AiController.loadMind(equallyMinded));
            }
        }

        // A nation that is not a key in the loaded map also yields null, so callers get null both
        // before loading and for nations the map does not hold.
        return state.counts != null ? state.counts.get(nation) : null;
    }

    @Override
    public Packet getPiece(int pieceNumber) {
        // Indexes the world's pending events directly, so an index outside 0 to length minus one
        // throws ArrayIndexOutOfBoundsException instead of returning null.
        return state.getWorld().getPendingEvents()[pieceNumber];
    }

    @Override
    public int getPieceCount() {
        return state.getWorld().getPendingEvents().length;
    }

    @Override
    public boolean hasRemainingPieces() {
        // Moves are counted as EventAction entries in the log. With 3 pending events and 1
        // EventAction logged this is 1 < 3, which is true; it turns false once the log holds as
        // many moves as there are pending events.
        return countMovedPieces() < state.getWorld().getPendingEvents().length;
    }

    @Override
    public boolean isLastPiece() {
        // True only when exactly one pending event still lacks its move. With 3 pending and 2
        // moves logged, 2 + 1 == 3 is true; with all 3 moved it is false, and it is also false
        // when there are no pending events at all.
        return countMovedPieces() + 1 == state.getWorld().getPendingEvents().length;
    }

    @Override
    public boolean hasOtherActions() {
        EventLog board = state.alteration.getLog();
        // Any event that is not a move, a bytes command or a NoEvent counts as another action. The
        // scan direction does not change the answer, and an empty log gives false.
        for (int a=board.size()-1; a>=0; a--) {
            Event action = board.getEvent(a);
            if (!(action instanceof EventAction || action instanceof BytesCommand || action instanceof NoEvent)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Unit nextUnmovedPiece() {
        // The rotation bound is the session's total, which this class never writes. With a total
        // of zero or less, no piece is examined and null is returned.
        int max = getMaxIndex();
        if (max > 0) {
            GameState world = state.getWorld();
            // p walks every piece in world order, while index counts only the pieces that pass the
            // test below, so state.index selects among eligible pieces.
            for(int index=0, p=0; p<world.getPieceCount(); p++) {
                // A piece qualifies when it has supply and an engaged battle targeting the viewing
                // nation, its supply is neither empty nor locked, and any cargo it has is not
                // full. Its movement must also be free or its order not pending. A piece with a
                // repair passes only if the repair target has no governor, or its movement is
                // free, or its order is not done.
                Unit piece = world.getPieceAt(p);

                // check it is ready but waiting order
                if (
                        piece.hasSupply() &&
                        piece.hasBattle() &&
                        piece.getBattle().isEngaged() &&
                        piece.getBattle().getTarget().equals(state.getWorldState()) &&
                        !piece.getSupply().isEmpty() &&
                        !piece.getSupply().isLocked() &&
                        (!piece.hasCargo() || !piece.getCargo().isFull()) &&
                        (!piece.getMovement().isBlocked() || !piece.getMovement().getOrder().isPending()) &&
                        (!piece.hasRepair() || (!piece.getRepair().getTarget().hasGovernor() && !piece.getRepair().getTarget().hasGovernor()) || (!piece.getMovement().isBlocked() || !piece.getMovement().getOrder().isDone()))) {

                    // check we found what we're looking for
                    if (index == state.index) {
                        // increase (for next time)
                        state.index = (state.index+1)%max;
                        // Example: with a total of 3 and state.index 2, the third eligible piece
                        // is returned and state.index wraps to (2+1)%3 = 0, so the next call
                        // starts again from the first eligible piece.
                        return piece;
                    } else {
                        // increase
                        index = index + 1;
                    }
                }
            }
            // Reached when fewer pieces qualify than state.index + 1, for instance state.index 2
            // with only two eligible pieces.
            throw new RuntimeException("Cannot find next non-moved piece.");
        } else {
            // nobody to go...
            return null;
        }
    }

    @Override
    public int getMaxIndex() {
        // The same value bounds the rotation in nextUnmovedPiece and is returned by getSpeed.
        return state.total;
    }

//
// ANSWER ACTIONS
//

    @Override
    public void addMoveToEnd() {
        // Creates the move for the first pending event that has none yet, at position
        // countMovedPieces(); with 2 of 3 moved, it uses pending event 2. Once every pending event
        // has a move, that index equals the array length and the array access throws.
        addInput(EventAction.create(state.getWorld(), state.getWorld().getPendingEvents()[countMovedPieces()]));
    }

    @Override
    public void addData(byte[] bytes) {
        // Unlike the update-or-add inputs and addQuota, this passes the viewing nation on without
        // checking it for null.
        addInput(BytesCommand.create(state.getWorld(), state.getWorldState(), bytes));
    }

    /**
     * Update-or-add pattern shared by the inputs from here through addDispatchValue. The newest
     * event of the matching type anywhere in the log, not only the last entry, receives the new
     * value and is reprocessed against the world at once. The flags then become applied and dirty,
     * so applyPre and applyEnd skip the alteration and another input may follow. A new event is
     * appended only when no match exists, and only if there is a viewing nation; otherwise the
     * call changes nothing.
     */
    @Override
    public void addPercentage(Percentage data) {
        // Checked up front so that an appended but unapplied event blocks the update as well as
        // the append; addInput repeats the check on the append path.
        checkApplied();
        boolean done = false;
        // see if we can update...
        EventLog board = state.alteration.getLog();
        // Scans from newest to oldest so the latest matching event wins; an empty log skips the
        // loop and falls through to the append.
        for (int index = board.size()-1; index>=0; index--) {
            Event action = board.getEvent(index);
            if (action instanceof TargetedDataAction) {
                ((TargetedDataAction)action).setData(data);
                // we need to update the event
                action.process(state.getWorld());
                // we're done
                state.applied = true;
                // dirty records that the change was already processed here, so a later applyPre or
                // applyEnd does not run the alteration again; applyEnd clears the flag.
                state.dirty = true;
                done = true;
                break;
            }
        }
        if (!done) {
            // can only add if we have a world State...
            Province target = state.getWorldState();
            // With no viewing nation nothing is recorded and both flags keep their earlier values.
            if (target != null) {
                addInput(TargetedDataAction.create(state.getWorld(), target, data));
            }
        }
    }

    /**
     * Same update-or-add pattern as addPercentage, keyed on TargetedAction events;
     * removePercentage forwards here.
     */
    @Override
    public void addTargetedData(Percentage data) {
        checkApplied();
        boolean done = false;
        // see if we can update...
        EventLog board = state.alteration.getLog();
        for (int index = board.size() - 1; index >= 0; index--) {
            Event action = board.getEvent(index);
            if (action instanceof TargetedAction) {
                ((TargetedAction)action).setData(data);
                // we need to update the event
                action.process(state.getWorld());
                // we're done
                state.applied = true;
                state.dirty = true;
                done = true;
                break;
            }
        }
        if (!done) {
            // can only add if we have a world State...
            Province target = state.getWorldState();
            if (target != null) {
                addInput(TargetedAction.create(state.getWorld(), target, data));
            }
        }
    }

    /**
     * Same update-or-add pattern, keyed on FlaggedAction events; setEnabled forwards here.
     */
    @Override
    public void setFlag(boolean flag) {
        checkApplied();
        boolean done = false;
        // see if we can update...
        EventLog board = state.alteration.getLog();
        for (int index = board.size()-1; index>=0; index--) {
            Event action = board.getEvent(index);
            if (action instanceof FlaggedAction) {
                ((FlaggedAction)action).setFlag(flag);
                // we need to update the event
                action.process(state.getWorld());
                // we're done
                state.applied = true;
                state.dirty = true;
                done = true;
                break;
            }
        }
        if (!done) {
            // can only add if we have a world State...
            Province target = state.getWorldState();
            if (target != null) {
                addInput(FlaggedAction.create(state.getWorld(), target, flag));
            }
        }
    }

    /**
     * Same update-or-add pattern, keyed on UnitCommand events, whose source is replaced;
     * markPercentage forwards here.
     */
    @Override
    public void addSource(Percentage source) {
        checkApplied();
        boolean done = false;
        // see if we can update...
        EventLog board = state.alteration.getLog();
        for (int index = board.size()-1; index>=0; index--) {
            Event action = board.getEvent(index);
            if (action instanceof UnitCommand) {
                ((UnitCommand)action).setSource(source);
                // we need to update the event
                action.process(state.getWorld());
                // we're done
                state.applied = true;
                state.dirty = true;
                done = true;
                break;
            }
        }
        if (!done) {
            // can only add if we have a world State...
            Province target = state.getWorldState();
            if (target != null) {
                addInput(UnitCommand.create(state.getWorld(), target, source));
            }
        }
    }

    /**
     * Same update-or-add pattern, keyed on ItemRequestMessage events; unmarkPercentage forwards
     * here.
     */
    @Override
    public void addItemRequest(Percentage item) {
        checkApplied();
        boolean done = false;
        // see if we can update...
        EventLog board = state.alteration.getLog();
        for (int index = board.size()-1; index>=0; index--) {
            Event action = board.getEvent(index);
            if (action instanceof ItemRequestMessage) {
                ((ItemRequestMessage)action).setItem(item);
                // we need to update the event
                action.process(state.getWorld());
                // we're done
                state.applied = true;
                state.dirty = true;
                done = true;
                break;
            }
        }
        if (!done) {
            // can only add if we have a world State...
            Province target = state.getWorldState();
            if (target != null) {
                addInput(ItemRequestMessage.create(state.getWorld(), target, item));
            }
        }
    }

    /**
     * Same update-or-add pattern, keyed on ItemResponseMessage events; togglePercentage forwards
     * here.
     */
    @Override
    public void addItemResponse(Percentage item) {
        checkApplied();
        boolean done = false;
        // see if we can update...
        EventLog board = state.alteration.getLog();
        for (int index = board.size()-1; index>=0; index--) {
            Event action = board.getEvent(index);
            if (action instanceof ItemResponseMessage) {
                ((ItemResponseMessage)action).setItem(item);
                // we need to update the event
                action.process(state.getWorld());
                // we're done
                state.applied = true;
                state.dirty = true;
                done = true;
                break;
            }
        }
        if (!done) {
            // can only add if we have a world State...
            Province target = state.getWorldState();
            if (target != null) {
                addInput(ItemResponseMessage.create(state.getWorld(), target, item));
            }
        }
    }
    /**
     * Same update-or-add pattern, keyed on DispatchByteCommand events, with the int stored as the
     * command's value; setSpeed forwards here.
     */
    @Override
    public void addDispatchValue(int index) {
        checkApplied();
        boolean done = false;
        // see if we can update...
        EventLog board = state.alteration.getLog();
        for (int i = board.size()-1; i>=0; i--) {
            Event action = board.getEvent(i);
            if (action instanceof DispatchByteCommand) {
                ((DispatchByteCommand) action).setValue(index);
                // we need to update the event
                action.process(state.getWorld());
                // we're done
                state.applied = true;
                state.dirty = true;
                done = true;
                break;
            }
        }
        if (!done) {
            // can only add if we have a world State...
            Province target = state.getWorldState();
            if (target != null) {
                addInput(DispatchByteCommand.create(state.getWorld(), target, index));
            }
        }
    }

    /**
     * Append-only from here on: these inputs never update an existing event, so a second call adds
     * a second event, and each call needs the previous input applied first. This one and the next
     * three are skipped silently when there is no viewing nation.
     */
    @Override
    public void addQuota() {
        // can only add if we have a world State...
        Province target = state.getWorldState();
        if (target != null) {
            addInput(QuotaMessage.create(state.getWorld(), target));
        }
    }

    @Override
    public void addLimit() {
        // can only add if we have a world State...
        Province target = state.getWorldState();
        if (target != null) {
            addInput(LimitMessage.create(state.getWorld(), target));
        }
    }

    @Override
    public void addOptionalRef(Invention invention) {
        // can only add if we have a world State...
        Province target = state.getWorldState();
        if (target != null) {
            addInput(OptionalRefMessage.create(state.getWorld(), target, invention));
        }
    }

    @Override
    public void addResource(Policy resource) {
        // can only add if we have a world State...
        Province target = state.getWorldState();
        if (target != null) {
            addInput(ResourceMessage.create(state.getWorld(), target, resource));
        }
    }

    @Override
    public UnsignedInt addCoordinate(Tile source, ComputerPosition target, String qualifier) {
        // The command is appended before its reference is read, so the returned ref belongs to the
        // event now in the log; issueTileOrder forwards here.
        CoordinateCommand add = CoordinateCommand.create(state.getWorld(), source, target, qualifier);
        addInput(add);
        return add.getRef();
    }

    @Override
    public UnsignedInt addTargetNamed(Unit source, ComputerPosition target, String qualifier) {
        // Works like addCoordinate but with a unit as the source; issueUnitOrder forwards here.
        TargetNamedCommand add = TargetNamedCommand.create(state.getWorld(), source, target, qualifier);
        addInput(add);
        return add.getRef();
    }

    @Override
    public void addSingleTarget(Unit source) {
        addInput(SingleTargetCommand.create(state.getWorld(), source));
    }

    @Override
    public void addItem(Unit source, HexPosition target) {
        addInput(ItemCommand.create(state.getWorld(), source, target));
    }

    @Override
    public void addClear(Unit source) {
        addInput(ClearCommand.create(state.getWorld(), source));
    }

    @Override
    public void addReference(Unit source) {
        addInput(ReferenceCommand.create(state.getWorld(), source));
    }

    @Override
    public void addMovePath(Unit unit, HighlightType type, HexPosition[] path, Tile currentPosition, Unit warp) {
        addInput(MovePathOrder.create(state.getWorld(), unit, type, path, currentPosition, warp));
    }

    @Override
    public void addSingle(Unit unit) {
        addInput(SingleCommand.create(state.getWorld(), unit));
    }

    @Override
    public void addUnitOnly(Unit unit) {
        addInput(UnitOnlyOrder.create(state.getWorld(), unit));
    }

    @Override
    public void addSingleTargetOrder(Unit unit) {
       addInput(SingleTargetOrder.create(state.getWorld(), unit));
    }

    @Override
    public void addSimpleTarget(Unit unit) {
        addInput(SimpleTargetCommand.create(state.getWorld(), unit));
    }

    @Override
    public void addSelection(Unit from) {
        addInput(SelectionCommand.create(state.getWorld(), from));
    }

    @Override
    public void addCityOrder(Unit from, WeatherType target) {
        addInput(CityOrderCommand.create(state.getWorld(), from, target));
    }

    @Override
    public void addTwoTargetAlt(Unit from, Estate target) {
        addInput(TwoTargetAltOrder.create(state.getWorld(), from, target));
    }

    @Override
    public void addTwoTarget(Unit from, Estate target) {
        addInput(TwoTargetOrder.create(state.getWorld(), from, target));
    }

    @Override
    public void addPair(Unit source, Building target) {
        addInput(PairCommand.create(state.getWorld(), source, target));
    }

    @Override
    public void addTile(Unit source) {
        addInput(TileOrder.create(state.getWorld(), source));
    }

    @Override
    public void addObject(Unit moving) {
        addInput(ObjectCommand.create(state.getWorld(), moving));
    }

    /**
     * This input and the diplomacy inputs below take the viewing nation as sender or owner without
     * the null check used by addQuota and the update-or-add inputs.
     */
    @Override
    public void addMessageTreaty(Province target, String message) {
        addInput(MessageTreaty.create(state.getWorld(), state.getWorldState(), target, message));
    }

    @Override
    public void addDiplomacyMessage(Province sender, DiplomaticAction type, Settlement constructionValue, int densityValue, Settlement rebuildValue, int tierValue, Invention rationDue, Invention rationReceive, Province target, Unit elevateValue) {
        // Written with its full name because a different DiplomacyMessage type is imported for
        // addAgreement's parameter.
        addInput(com.elrefen.app.action.codec.DiplomacyMessage.create(state.getWorld(), state.getWorldState(), sender, type, constructionValue, densityValue, rebuildValue, tierValue, rationDue, rationReceive, target, elevateValue));
    }

    @Override
    public void addAgreement(DiplomacyMessage message, boolean response) {
        addInput(AgreementMessage.create(state.getWorld(), message, state.getWorldState(), response));
    }

    @Override
    public void addDispatchSelect(Advice tab, boolean move) {
        addInput(DispatchSelectCommand.create(state.getWorld(), tab, state.getWorldState(), move));
    }

    @Override
    public void addDispatchSelectViewed(BaseEntry selected, boolean back) {
        addInput(DispatchSelectViewedCommand.create(state.getWorld(), selected, state.getWorldState(), back));
    }

    @Override
    public void addDispatchPair(BaseEntry selected) {
        addInput(DispatchPairCommand.create(state.getWorld(), selected, state.getWorldState()));
    }

    @Override
    public void addDispatchMove(Order tab, boolean move) {
        addInput(DispatchMoveCommand.create(state.getWorld(), tab, state.getWorldState(), move));
    }

    @Override
    public void addWarRelation(Province target) {
        addInput(WarRelationTreaty.create(state.getWorld(), state.getWorldState(), target));
    }

    @Override
    public void addTreatyCancellation(Province target) {
        addInput(TreatyCancellation.create(state.getWorld(), state.getWorldState(), target));
    }

    @Override
    public void addUnitMessage(Settlement upgradeValue, int levelValue) {
        addInput(UnitMessage.create(state.getWorld(), state.getWorldState(), upgradeValue, levelValue));
    }

    @Override
    public void addQueuedAction(Settlement rebuildValue, int tierValue) {
        addInput(QueuedActionMessage.create(state.getWorld(), state.getWorldState(), rebuildValue, tierValue));
    }

    @Override
    public void addAssign(Policy goal) {
        addInput(AssignCommand.create(state.getWorld(), state.getWorldState(), goal));
    }

    @Override
    public void addDispatchFlag(boolean decapitate) {
        addInput(DispatchFlagCommand.create(state.getWorld(), state.getWorldState(), decapitate));
    }

    /**
     * Guard against stacking inputs. It passes when applyEnd applied the last event, or when the
     * last change was an in-place update or a cheat, and it fails right after addInput until
     * applyEnd succeeds.
     */
    private void checkApplied() {
        if (!state.applied && !state.dirty) {
            throw new RuntimeException("Previous action not applied yet.");
        }
    }

    /**
     * Single path for appending events: after the event is added both flags are false, so
     * checkApplied throws for every further input, cheat or callback until applyEnd runs.
     */
    private void addInput(Event event) {
        checkApplied();
        state.alteration.addEvent(event);
        state.applied = false;
        state.dirty = false;
    }

    /**
     * First half of applying an appended event: runs the alteration's pre step and refreshes the
     * count, but leaves the flags unchanged, so applyEnd must still follow. After an in-place
     * update (dirty) it does nothing and returns true. When the input is already applied, the
     * internal throw, like any failure of the alteration, is logged at debug level and reported as
     * false.
     */
    @Override
    public boolean applyPre() {
        try {
            if (!state.dirty) {
                if (state.applied) {
                    throw new RuntimeException("Input already applied.");
                }
                state.alteration.applyPre();

                state.updateCount();
            }
            return true;
        } catch (Exception e) {
            Log2.debug("Error during Input.applyPre(...).", e);
            return false;
        }
    }

    /**
     * Second half: runs the alteration's end step, then the session rules and count, and marks the
     * input applied, which lets checkApplied accept the next input. A second call in a row returns
     * false, because applied is then true and dirty false. When dirty is set, the call only resets
     * the flags to applied and not dirty.
     */
    @Override
    public boolean applyEnd() {
        try {
            if (!state.dirty) {
                if (state.applied) {
                    throw new RuntimeException("Input already applied.");
                }
                state.alteration.applyEnd();

                state.applyRules();
                state.updateCount();
            }
            // Reached only without an exception, so a failed end step leaves the flags as addInput
            // set them and no new input is accepted.
            state.applied = true;
            state.dirty = false;
            return true;
        } catch (Exception e) {
            Log2.debug("Error during Input.applyEnd(...).", e);
            return false;
        }
    }

    /**
     * Requires the previous input to be applied; without a viewing nation the cheat is skipped and
     * the flags are untouched.
     */
    @Override
    public void applyCheat(com.elrefen.app.core.model.entity.Cheat cheat) {
        checkApplied();
        Province target = state.getWorldState();
        if (target != null) {
            // Both the session's state and the world it is replayed from take the cheat, so an
            // undo or the end of the turn keeps it.
            cheat.applyTo(state.getWorld(), target);
            GameState world = state.alteration.getWorld();
            if (world != state.getWorld()) {
                // The nation is looked up again by id because the target object comes from the
                // session's world, not from the alteration's world.
                cheat.applyTo(world, world.getNationById(target.getId()));
            }
            // Like an input updated in place: applied, and nothing left for the next flush.
            state.applied = true;
            state.dirty = true;
        }
    }

    /**
     * Hands the alteration an ApplyCallback, which clears the pending mark, reruns the rules and
     * count, and then runs the given action; advance is passed through unchanged. rollback
     * forwards here.
     */
    @Override
    public void applyCallback(Action callback, boolean advance) {
        checkApplied();
        state.alteration.apply(new ApplyCallback(this, callback), advance);
    }

    @Override
    public EventLog getBoard() {
        return state.alteration.getLog();
    }

    /**
     * Counts EventAction entries across the whole log on every call; hasRemainingPieces,
     * isLastPiece and addMoveToEnd all derive their results from this count.
     */
    private int countMovedPieces() {
        // count the moves recorded so far
        int count = 0;
        EventLog board = getBoard();
        for (int a=0; a<board.size(); a++) {
            // get action
            Event action = board.getEvent(a);
            // count move when we find one
            if (action instanceof EventAction) {
                count++;
            }
        }
        return count;
    }
//
// THE INTERFACE'S OTHER NAMES FOR THE INPUTS ABOVE
//

    @Override
    public int getSpeed() {
        // From here on, each method forwards to an input or query above, so the checkApplied rules
        // and flag changes of that target apply unchanged.
        return getMaxIndex();
    }

    @Override
    public TextProvince getNotice(int index) {
        // The notices are the text entries among the viewing nation's orders, in their order.
        Ledger orders = state.getWorldState().getOrders();
        // n counts only text entries while i walks all orders, so index 1 with orders [text,
        // other, text] returns the entry at position 2; an index past the last text entry gives
        // null.
        for (int i = 0, n = 0; i < orders.size(); i++) {
            if (orders.get(i) instanceof TextProvince) {
                if (n == index) {
                    return (TextProvince) orders.get(i);
                }
                n++;
            }
        }
        return null;
    }

    @Override
    public int getNoticeCount() {
        // Counts the same entries getNotice walks, so valid notice indexes run from 0 to this
        // count minus one.
        int count = 0;
        Ledger orders = state.getWorldState().getOrders();
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i) instanceof TextProvince) {
                count++;
            }
        }
        return count;
    }

    @Override
    public UnsignedInt issueTileOrder(Tile tile, ComputerPosition position, String text) {
        return addCoordinate(tile, position, text);
    }

    @Override
    public UnsignedInt issueUnitOrder(Unit source, ComputerPosition position, String text) {
        return addTargetNamed(source, position, text);
    }

    @Override
    public void recordTrade(Province initiator, DiplomaticAction action, Settlement supplies1, int supplies1Contribution, Settlement supplies2, int supplies2Contribution, Invention trade1, Invention trade2, Province province2, Unit unitsProvince2) {
        addDiplomacyMessage(initiator, action, supplies1, supplies1Contribution, supplies2, supplies2Contribution, trade1, trade2, province2, unitsProvince2);
    }

    @Override
    public void setProvinceName(Province nation, String name) {
        addMessageTreaty(nation, name);
    }

    @Override
    public void addEntry(BaseEntry entry) {
        addDispatchPair(entry);
    }

    @Override
    public void addEntry(BaseEntry entry, boolean clear) {
        addDispatchSelectViewed(entry, clear);
    }

    @Override
    public void sendMessage(DiplomacyMessage message, boolean clear) {
        addAgreement(message, clear);
    }

    @Override
    public void addInvention(Invention invention) {
        addOptionalRef(invention);
    }

    @Override
    public void setOrder(Order order, boolean clear) {
        addDispatchMove(order, clear);
    }

    @Override
    public void setAdvice(Advice advice, boolean clear) {
        addDispatchSelect(advice, clear);
    }

    @Override
    public void setSettlementLevel(Settlement settlement, int level) {
        addUnitMessage(settlement, level);
    }

    @Override
    public void setPercentage(Percentage use) {
        // Update-or-add, so repeated calls replace the value on the newest TargetedDataAction
        // instead of logging new events.
        addPercentage(use);
    }

    @Override
    public void setPolicy(Policy policy) {
        addAssign(policy);
    }

    @Override
    public void addUnit(Unit unit) {
        addSingleTarget(unit);
    }

    @Override
    public void moveUnit(Unit source, HexPosition position) {
        addItem(source, position);
    }

    @Override
    public void highlightUnit(Unit source, HighlightType type, HexPosition[] range, Tile focus, Unit clash) {
        addMovePath(source, type, range, focus, clash);
    }

    @Override
    public void setWeather(Unit source, WeatherType type) {
        addCityOrder(source, type);
    }

    @Override
    public void setBuilding(Unit source, Building mode) {
        addPair(source, mode);
    }

    @Override
    public void setEstate(Unit source, Estate mode) {
        addTwoTarget(source, mode);
    }

    @Override
    public void rollback(Action finish, boolean all) {
        // Forwards to applyCallback with all passed as advance, so it also requires the previous
        // input to be applied.
        applyCallback(finish, all);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Updates or adds a FlaggedAction, while isEnabled does not read that flag back and
        // instead checks the log for any non-move event.
        setFlag(enabled);
    }

    @Override
    public void load(byte[] stuff) {
        addData(stuff);
    }

    @Override
    public void setSpeed(int factor) {
        addDispatchValue(factor);
    }

    @Override
    public void resetProvince(Province province) {
        // Records a war relation from the viewing nation toward the given province.
        addWarRelation(province);
    }

    @Override
    public void setSettlementLimit(Settlement settlement, int limit) {
        addQueuedAction(settlement, limit);
    }

    @Override
    public void removePercentage(Percentage use) {
        addTargetedData(use);
    }

    @Override
    public void removeUnit(Unit unit) {
        // the disband the game screen's confirmation asks for (RemoveCallback), added as disband adds it
        addSingleTarget(unit);
    }

    @Override
    public void removeEstate(Unit source, Estate mode) {
        addTwoTargetAlt(source, mode);
    }

    @Override
    public void setPaused(boolean paused) {
        // Records a dispatch flag event; isPaused does not read it back but derives the pause from
        // the pending moves.
        addDispatchFlag(paused);
    }

    /**
     * Paused while pending events still wait for their moves; GameSession applies its rules only
     * once they are all done.
     */
    @Override
    public boolean isPaused() {
        return hasRemainingPieces();
    }

    @Override
    public void clearProvince(Province province) {
        addTreatyCancellation(province);
    }

    @Override
    public void markPercentage(Percentage use) {
        addSource(use);
    }

    @Override
    public void killUnit(Unit unit) {
        addReference(unit);
    }

    @Override
    public boolean isEnabled() {
        // True when the log holds any event other than moves, bytes commands and NoEvent, as
        // computed by hasOtherActions.
        return hasOtherActions();
    }

    @Override
    public void unmarkPercentage(Percentage use) {
        addItemRequest(use);
    }

    @Override
    public void markUnit(Unit source) {
        addSingle(source);
    }

    @Override
    public boolean isReady() {
        // True only while exactly one pending event lacks its move.
        return isLastPiece();
    }

    @Override
    public Unit getSelectedUnit() {
        // Each call advances state.index, so repeated calls step through the eligible pieces
        // instead of returning the same one, except when the total is 1.
        return nextUnmovedPiece();
    }

    @Override
    public void togglePercentage(Percentage use) {
        addItemResponse(use);
    }

    @Override
    public void unmarkUnit(Unit source) {
        addUnitOnly(source);
    }

    @Override
    public void selectUnit(Unit source) {
        addSingleTargetOrder(source);
    }

    /**
     * Starts handing out unmoved pieces from the first one again.
     */
    @Override
    public void reset() {
        state.index = 0;
    }

    @Override
    public void enrouteUnit(Unit source) {
        addSimpleTarget(source);
    }

    @Override
    public void endTurn() {
        // Logs the move for the next pending event, so it throws once every pending event already
        // has one.
        addMoveToEnd();
    }

    @Override
    public void toggleUnit(Unit source) {
        addSelection(source);
    }

    @Override
    public void refresh() {
        // Delegates to the inherited flush and changes none of the session's flags here.
        flush();
    }

    @Override
    public void resetUnit(Unit unit) {
        addTile(unit);
    }

    @Override
    public void clearUnit(Unit unit) {
        addClear(unit);
    }

    @Override
    public boolean isActive() {
        // Active only after the session has started and before it has ended.
        return state.started && !state.ended;
    }

    /** True when the last input was applied. */
    @Override
    public boolean isValid() {
        // Also true right after an in-place update or a cheat, since those set applied too; false
        // from addInput until applyEnd succeeds.
        return state.applied;
    }

    @Override
    public EventLog getEventLog() {
        return getBoard();
    }
}
