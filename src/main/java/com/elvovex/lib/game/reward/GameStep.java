package com.elvovex.lib.game.reward;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/** The state of the current game: the step, its state and the current owner. */
public final class GameStep {

    public static final ObjectSerializer SERIALIZER = new GameStepSerializer();

	/**
	 * Fields are package-visible so GameStepSerializer can read them directly.
	 */
	StepState state;
	Time owner;
	long number;
	
	public GameStep(StepState state, Time owner, long number) {
		this.state = state;
		this.owner = owner;
		this.number = number;
	}

	/** Returns the step type. */ 
	public StepState getState() {
		return state;
	}

	public boolean isInit() {
		return (state == StepState.INIT);
	}
	
	public boolean isLive() {
		return (state == StepState.LIVE);
	}
	
	/** Game is over. */
	public boolean isOver() {
		return (state == StepState.OVER);
	}

	/** Started: past the initial (enrolling) step. */
	public boolean isStarted() {
		return !isInit();
	}

	/** Still enrolling players: the initial step, as isInit. */
	public boolean isEnrolling() {
		return isInit();
	}

	/** Still open for the setup of the seats: enrolling, as isEnrolling. */
	public boolean isActive() {
		return isEnrolling();
	}

	/** Same as isOver. */
	public boolean isCompleted() {
		return isOver();
	}

	/** The step (round) number, as getNumber. */
	public long getId() {
		return number;
	}

	/** Same as getState. */
	public StepState getPhase() {
		return state;
	}

	/** The time of the step, as getOwner. */
	public Time getTime() {
		return owner;
	}

	/** True while the turns run (LIVE). */
	public boolean isTimed() {
		return isLive();
	}

	/** Returns the player within the game that currently owns this step. */
	public Time getOwner() {
	    return owner;
	}

	/** Returns the step number. */ 
	public long getNumber() {
		return number;
	}

    /**
     * Long.MAX_VALUE as limit means unlimited and prints only the number, e.g. "7"; otherwise "7 /
     * 20".
     */
    public String format(long limit, LocaleSettings locale) {
        String result;
        switch (this.state) {
            case INIT:
                result = "S";
                break;
            case LIVE:
            	if (limit == Long.MAX_VALUE) {
            		// unlimited
            		result = String.valueOf(number);
            	} else {
            		// with limit
	                result = String.valueOf(number) + " / " + String.valueOf(limit);
            	}
                break;
            case OVER:
            	long finalTick = number;
                result = String.valueOf(finalTick) + " - " + Messages.translateIn(locale, "Finished[i18n]: Finished");
                break;
            // Reached only for a state added without a matching case here.
            default: throw new RuntimeException("Step type not implemented: " + this.state);
        }
        return result;
    }

	@Override
	public int hashCode() {
		// The ordinal goes into the top bits and number is truncated to its low 32 bits; a null
		// owner contributes 0.
		return ((state.ordinal() << 30 | (int)number)) ^ (owner == null ? 0 : owner.hashCode());
	}
	
	@Override
	public boolean equals(Object o) {
	    boolean result = false;
	    if ((o != null) && (o instanceof GameStep)) {
	        GameStep other = (GameStep) o;
	        // Owners are compared with sameAs rather than equals; a null owner only matches
	        // another null owner.
	        if (this.state == other.state && 
	                (this.owner == null ? other.owner == null
	                        : other.owner != null && this.owner.sameAs(other.owner)) &&
	                this.number == other.number)
	            result = true;
	    }
	    return result;
	}
	
	@Override
	public String toString() {
		return String.valueOf(number) + " (" + state + ")";
	}
}
