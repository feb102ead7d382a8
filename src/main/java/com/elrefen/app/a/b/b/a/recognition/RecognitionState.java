package com.elrefen.app.a.b.b.a.recognition;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.properties.ObjectList;

/**
 * Tracks one recognition round against a target province: which policy started when, whether it
 * was applied, and how each other province was marked.
 */
public final class RecognitionState {
    
    public static final KeyValueCodec codec = new RecognitionStateCodec();
    
    //// MAIN ////
    
    Province target;
    /**
     * A turn value of -1 means "not set"; targetTurn and kindTurn both use it.
     */
    long targetTurn;
    
    //kind
    
    Policy kind;
    long kindTurn;
    boolean acted;
    
    //tracking
    
    ObjectList recognizedUnits;
    /**
     * A province is kept in at most one of recognizedUnits and otherUnits; markRecognized removes
     * it from both before adding.
     */
    ObjectList otherUnits;
    
    //// OBJECT ////
    
    RecognitionState() { }
    
    public static RecognitionState create() {
        RecognitionState state = new RecognitionState();
        
        state.target = null;
        state.targetTurn = -1;
        
        state.kind = null;
        state.kindTurn = -1;
        state.acted = false;
        
        state.recognizedUnits = new ObjectList(32);
        
        state.otherUnits = new ObjectList(32);
        
        return state;
    }
    
    //// FUNCTIONS TARGET ////
    
    public Province getTarget() {
        return target;
    }
    
    /**
     * Throws NullPointerException for a null target. Setting the same target again keeps the
     * current progress.
     */
    public void setTarget(Province target, GameState state) {
        // change of target resets recognition state
        if (!target.equals(this.target)) {
            // reset() clears target and targetTurn too, so they are assigned only after it.
            reset();
            
            this.target = target;
            this.targetTurn = state.getCurrentDate().getTurn();
        }
    }
    
    public void reset() {
        target = null;
        targetTurn = -1;
        kind = null;
        kindTurn = -1;
        acted = false;
        recognizedUnits.clear();
        otherUnits.clear();
    }
    
    //// FUNCTIONS KIND ////
    
    public Policy getKind() {
        return kind;
    }
    
    //// FUNCTIONS HINTS ////
    
    public boolean isTargetCurrent(GameState state) {
        return isTargetCurrent(state, false);
    }
    
    public boolean isTargetCurrent(GameState state, boolean fix) {
        if (target != null) {
            // a kind started less than 8 turns ago blocks the target
            if (kindTurn != -1 && kindTurn + 8 > state.getCurrentDate().getTurn()) {
                return false;
            } else {
                // With fix set, true only on the exact turn: the target's own turn if no kind was
                // ever started, else exactly kindTurn + 8.
                if (fix) {
                    if (kindTurn == -1) {
                        if (targetTurn != state.getCurrentDate().getTurn()) return false;
                    } else if (kindTurn + 8 != state.getCurrentDate().getTurn()) return false;
                }
                return true;
            }
        
        //if no target, false
        } else return false;
    }
    
    public boolean isKindPending(GameState state) {
        // True on the start turn and the next two, e.g. turns 10, 11 and 12 for kindTurn 10.
        return (kind != null && (kindTurn + 0 == state.getCurrentDate().getTurn() ||
                kindTurn + 1 == state.getCurrentDate().getTurn() ||
                kindTurn + 2 == state.getCurrentDate().getTurn()));
    }
    
    public boolean isKindDue(GameState state) {
        return isKindAwaiting(state, false);
    }
    
    public boolean isKindAwaiting(GameState state, boolean fix) {
        // && binds tighter than ||, so the fix flag only excludes kindTurn + 2, never kindTurn +
        // 1.
        return (kind != null && acted && (
                kindTurn + 1 == state.getCurrentDate().getTurn() ||
                kindTurn + 2 == state.getCurrentDate().getTurn() && !fix));
    }
    
    public void startKind(GameState state, Policy kind) {
        // A new kind can only start while isTargetCurrent holds, so at least 8 turns after the
        // previous one.
        if (isTargetCurrent(state)) {
            this.kind = kind;
            this.kindTurn = state.getCurrentDate().getTurn();
            this.acted = false;
            this.recognizedUnits.clear();
            this.otherUnits.clear();
        }
    }
    
    public void markActed(GameState state) {
        // Only on the turn after startKind does the policy get applied and acted set.
        if (isKindCurrent(state)) {
            kind.apply(state);
            acted = true;
        }
    }
    
    public boolean canRecognize(GameState state) {
        // True only when every active province other than the target is in recognizedUnits;
        // provinces in otherUnits block it.
        if (isKindDue(state) && kind == Policy.RECOGNITION) {
            for (int i = 0; i < state.getCount(); i++) {
                Province nation = state.getNationAt(i);
                if (nation.isActive() && !nation.equals(target) && !isRecognizedSeen(state, nation)) return false;
            }
            return true;
        } else return false;
    }
    
    public boolean isKindCurrent(GameState state) {
        return isKindTurn(state, false);
    }
    
    public boolean isKindTurn(GameState state, boolean fix) {
        // fix selects the start turn itself; otherwise the turn after it.
        return (kind != null && kindTurn + (fix ? 0 : 1) == state.getCurrentDate().getTurn());
    }
    
    public boolean isUnitRecognizable(GameState state, Province nation) {
        return isUnitRecognizable(state, nation, false);
    }
    
    public boolean isUnitRecognizable(GameState state, Province nation, boolean fix) {
        return (isKindTurn(state, fix) && nation.isActive() && !nation.equals(target));
    }
    
    public boolean isRecognized(GameState state, Province nation) {
        return (recognizedUnits.contains(nation) || otherUnits.contains(nation));
    }
    
    public boolean isRecognizedSeen(GameState state, Province nation) {
        return recognizedUnits.contains(nation);
    }
    
    public int countRecognizedSeen(GameState state) {
        return recognizedUnits.size();
    }
    
    public int countOthers(GameState state) {
        int count = 0;
        for (int i = 0; i < state.getCount(); i++) {
            if (state.getNationAt(i).isActive()) count++;
        }
        // Subtracts 1 for the target, assuming it is active. With 5 active provinces and 2
        // recognized this gives 2.
        return count - countRecognizedSeen(state) - 1;
    }
    
    /**
     * Ignored unless the province is recognizable this turn, i.e. active, not the target, and on
     * kindTurn + 1.
     */
    public void markRecognized(GameState state, Province nation, boolean recognized) {
        if (isUnitRecognizable(state, nation)) {
            //first unmark
            recognizedUnits.remove(nation);
            otherUnits.remove(nation);
            //then mark right one
            if (recognized) recognizedUnits.add(nation);
            else otherUnits.add(nation);
        }
    }

    //// OTHER NAMES ////

    /** The world leader; same as getTarget. */
    public Province getHolder() {
        return getTarget();
    }

    /** Same as getTarget. */
    public Province getController() {
        return getTarget();
    }

    /** Whether the leader may start a ballot; same as isTargetCurrent. */
    public boolean isTargetOpen(GameState state) {
        return isTargetCurrent(state);
    }

    /** Same as isTargetCurrent. */
    public boolean isOpen(GameState state) {
        return isTargetCurrent(state);
    }

    /** Starts a ballot on the policy; same as startKind. */
    public void setPolicy(GameState state, Policy kind) {
        startKind(state, kind);
    }

    /** Whether the nation voted yay; same as isRecognizedSeen. */
    public boolean isSupporter(GameState state, Province nation) {
        return isRecognizedSeen(state, nation);
    }

    /** Same as codec: the board (WorldMapSerializer) stores the state with it. */
    public static final KeyValueCodec EMPTY_CODEC = codec;

    //// NAMES THE WORLD'S RULERSHIP AND RETREAT RULES ARE READ UNDER ////

    /** Whether there is a ruler now, as isTargetCurrent. */
    public boolean hasRuler(GameState state, boolean fix) {
        return isTargetCurrent(state, fix);
    }

    /** The ruler, the target of the recognition; as getTarget. */
    public Province getRuler() {
        return getTarget();
    }

    /** Same as getTarget. */
    public Province getHome() {
        return getTarget();
    }

    /** Whether the nation may vote on the ruler, as isUnitRecognizable. */
    public boolean canVote(GameState state, Province nation, boolean fix) {
        return isUnitRecognizable(state, nation, fix);
    }

    /** Whether the nation may still decide on the ruler, as isUnitRecognizable. */
    public boolean canRetreat(GameState state, Province nation) {
        return isUnitRecognizable(state, nation);
    }

    /** Marks the nation's decision on the ruler, as markRecognized. */
    public void applyRetreat(GameState state, Province nation, boolean recognized) {
        markRecognized(state, nation, recognized);
    }

    /** Whether the target is current and the nation may still recognize it. */
    public boolean isTargetCurrent(GameState state, Province nation) {
        return isTargetCurrent(state) && isUnitRecognizable(state, nation);
    }

    //// NAMES THE VICTORY GOALS (goal.VictoryCondition) READ THE STATE UNDER ////

    /** Whether the game is won by recognition: every other active nation recognized the leader; as canRecognize. */
    public boolean isDecided(GameState state) {
        return canRecognize(state);
    }

    /** The leader that wins by recognition, as getTarget. */
    public Province getWinner() {
        return getTarget();
    }
}
