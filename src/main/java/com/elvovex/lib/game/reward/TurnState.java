package com.elvovex.lib.game.reward;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/** The TurnState of the current game: the turn phase, the number of turns and
 * the current owner. */
public final class TurnState {

    public static final ObjectSerializer SERIALIZER = new TurnStateSerializer();

	/**
	 * Package-visible for TurnStateSerializer.
	 */
	TurnPhase phase;
	Time owner;
	
	/** Number of turns (0 for initial phase, 1 for first turn, 2 for second turn, etc.). */
	long turns;
	
	public TurnState(TurnPhase type, Time owner, long turns) {
		this.phase = type;
		this.owner = owner;
		this.turns = turns;
	}
	
	/** Returns the initial state of the game (new game without any turns). */
	public static TurnState start(Time owner) {
		return new TurnState(TurnPhase.INIT, owner, 0);
	}
	
	/** Returns the new state with the next turn for the given owner. */
	public TurnState next(Time owner) {
		// A finished game cannot advance; each next() adds one to the turn count, so 0 becomes 1.
		if (isOver()) throw new RuntimeException("Already over.");
		return new TurnState(TurnPhase.LIVE, owner, getTurns() + 1);
	}

	/** Returns the new state where the game is over. */
	public TurnState finish(Time owner) {
		// Finishing keeps the current turn count and may replace the owner, which can differ from
		// the last mover.
		if (isOver()) throw new RuntimeException("Already over.");
		long turns = getTurns();
		return new TurnState(TurnPhase.OVER, owner, turns);
	}
	
	/** Returns the turn phase. */ 
	public TurnPhase getPhase() {
		return phase;
	}

	public boolean isInit() {
		return (phase == TurnPhase.INIT);
	}
	
	public boolean isLive() {
		return (phase == TurnPhase.LIVE);
	}
	
	/** Game is over. */
	public boolean isOver() {
		return (phase == TurnPhase.OVER);
	}

	/** Same as isInit. */
	public boolean isSetup() {
		return isInit();
	}

	/** Same as isInit: waiting for the start. */
	public boolean isWaiting() {
		return isInit();
	}

	/** Same as isSetup: the game can be started. */
	public boolean isAvailable() {
		return isSetup();
	}

	/** Same as isLive: the turns run. */
	public boolean isActive() {
		return isLive();
	}

	/** Past the setup: not INIT. */
	public boolean isDone() {
		return !isInit();
	}

	/** Same as isLocked: a replay is not to be viewed while locked. */
	public boolean isViewLocked() {
		return isLocked();
	}

	/** Locked for entries unless the turns run (LIVE). */
	public boolean isLocked() {
		return !isLive();
	}

	/** Same as isOver. */
	public boolean isFinished() {
		return isOver();
	}

	/** Same as isOver: the final results are in. */
	public boolean isResolved() {
		return isOver();
	}

	/** Same as getTurns. */
	public long getTurn() {
		return getTurns();
	}

	/** Same as getTurns: the turn count that stamps the game's events. */
	/** Same as getTurn. */
	public long getTurnNumber() {
		return getTurn();
	}

	public long getTicks() {
		return getTurns();
	}

	/** Same as getTurns. */
	public long getTime() {
		return getTurns();
	}

	/** Same as getTurns. */
	public long getLuid() {
		return getTurns();
	}

	/** Same as getTurns. */
	public long getValue() {
		return getTurns();
	}

	/** Same as getTurns. */
	public long getDay() {
		return getTurns();
	}

	/** Returns the player within the game that currently owns this turn. */
	public Time getOwner() {
	    return owner;
	}
	
	/**
	 * True only on turn 1, not during INIT, where the count is 0.
	 */
	public boolean isFirstTurn() {
		return (turns == 1);
	}

	/** Returns the current turn count. */
	public long getTurns() {
		return turns;
	}

    public String describeCurrent() {
    	return describe(LocaleSettings.current());
    }
    
    public String describe(LocaleSettings locale) {
        String result;
        switch (this.phase) {
            case INIT:
                result = "S";
                break;
            case LIVE:
                result = String.valueOf(turns);
                break;
            case OVER:
                result = String.valueOf(turns) + " - " + Messages.translateIn(locale, "Final[i18n]: Final");
                break;
            // Reached only for a phase added without a case here.
            default: throw new RuntimeException("Step type not implemented: " + this.phase);
        }
        return result;
    }
    
    public static String formatTurns(long turns) {
    	return formatTurnsIn(turns, LocaleSettings.current());
    }
    
    /**
     * 0 gives an empty string, Long.MAX_VALUE gives the infinity sign, 1 is singular and any other
     * count uses the plural form.
     */
    public static String formatTurnsIn(long turns, LocaleSettings locale) {
    	return (turns == 0) ? ""
    			: (turns == Long.MAX_VALUE) ? Messages.translateInFormat(locale, "Xturns[i18n]: {0} turns", '\u221e')
    			: (turns != 1) ? Messages.translateInFormat(locale, "Xturns[i18n]: {0} turns", turns)
    			: Messages.translateIn(locale, "1turn[i18n]: 1 turn");
    }
    
	@Override
	public int hashCode() {
		// Turns are truncated to int and OR-ed with the ordinal shifted by 30; a null owner
		// contributes 0.
		return ((phase.ordinal() << 30 | (int)turns)) ^ (owner == null ? 0 : owner.hashCode());
	}
	
	@Override
	public boolean equals(Object o) {
	    boolean result = false;
	    if ((o != null) && (o instanceof TurnState)) {
	        TurnState other = (TurnState) o;
	        // A null owner only matches another null owner.
	        if (this.phase == other.phase && 
	                (this.owner == null ? other.owner == null
	                        : other.owner != null && this.owner.sameAs(other.owner)) &&
	                this.turns == other.turns)
	            result = true;
	    }
	    return result;
	}
	
	@Override
	public String toString() {
		return String.valueOf(turns) + " (" + phase + ")";
	}

	/** Same as getTurns: what changes from one turn to the next, so views know when to redraw. */
	public long getTimestamp() {
		return getTurns();
	}

	/** The number the turn is shown with ("Turn 5"); same as getTurnNumber. */
	public long getCampaign() {
		return getTurnNumber();
	}

	/** Same as isLocked: no entries are taken while the turns don't run. */
	public boolean isFrozen() {
		return isLocked();
	}

	/** Same as isLive: the turns run. */
	public boolean isOngoing() {
		return isLive();
	}

	/** Same as getTurns: the time the game has run, counted in turns. */
	public long getMillis() {
		return getTurns();
	}

	/** Same as getTurns, as an int: the span the game's history covers. */
	public int getDuration() {
		return (int) getTurns();
	}
}
