package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * Base for formats that are identified by a single char code; equality and hashing use that code
 * only.
 */
public abstract class Format {

	// ==============================================================================
	// STATIC properties
	// ==============================================================================

	public static final ObjectSerializer serializer = new FormatSerializer();
	
	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================
	
	protected Format(char code) {
		this.code = code;
	}

	// ==============================================================================
	// PROPERTIES
	// ==============================================================================

	/**
	 * Whether this is an individual type scenario (one participant per team) or a
	 * team type scenario. Can be useful if your application/game code treats the
	 * two differently for the UI or for other functionality.
	 */
	public boolean isIndividual() {
		// Always the negation of isTeamBased, so subclasses override only that method.
		return !isTeamBased();
	}
	
	/**
	 * Whether this is a team type (scenario) or an individual type (scenario). Can be useful if your
	 * application/game code treats the two differently for the UI or for other functionality.
	 */
	public abstract boolean isTeamBased();
	
	/**
	 * Whether this is an open (match) type rather than a staged competition.
	 */
	public boolean isOpen() {
		return false;
	}

	/**
	 * None of the formats needs a start date: without one, the game starts once its start size
	 * of players has joined.
	 */
	public boolean isStartDateRequired() {
		return false;
	}

	/**
	 * The seats of a staged competition are handed out by the competition itself, so there is no
	 * seat to choose or join; as hasRounds.
	 */
	public boolean isLocal() {
		return hasRounds();
	}

	/** A single match (an open match type), as opposed to a staged competition. */
	public boolean isSingleMatch() {
		return isOpen();
	}

	/** Same as isSingleMatch. */
	public boolean isMatch() {
		return isOpen();
	}

	/** Staged competitions are sized by a player count (one of Stage.SIZES). */
	public boolean hasPlayerCount() {
		return !isOpen();
	}

	/** Same as hasPlayerCount: the player count is shown beside the format's name. */
	public boolean hasDetail() {
		return hasPlayerCount();
	}

	/** Staged competitions (tournaments, leagues) are played in rounds; open matches are not. */
	public boolean hasRounds() {
		return !isOpen();
	}

	/** Open matches are played on the web (play URL) rather than in rounds. */
	public boolean isWebBased() {
		return isOpen();
	}

	/** A joined player views an open match (no play button), as isWebBased. */
	public boolean isViewOnly() {
		return isWebBased();
	}

	 private char code;
	 
	/**
	 * Returns the short code which is used to identify the scenario in code.
	 */
	public char getCode() {
		return code;
	}

	// ==============================================================================
	// FUNCTIONALITY
	// ==============================================================================

	/**
	 * Returns the translatable name of this format.
	 */
	public abstract String getName();
	
	/**
	 * Returns the name of this format translated for the given locale.
	 */
	public String describe(LocaleSettings locale) {
		return Messages.translateIn(locale, getName());
	}
	
	/** (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return describe(LocaleSettings.getDefault());
	}

	// ==============================================================================
	// HASHCODE / EQUALS
	// ==============================================================================
	
	/** (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash is the char value, which keeps it consistent with equals.
		return code;
	}

	/** (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj != null && obj instanceof Format) {
			Format that = (Format) obj;
			// Only the code is compared, so formats of different classes that share a code are
			// equal.
			equal = this.code == that.code;
		}
		return equal;
	}


	/**
	 * Whether the nations still open are removed when a game of this format is launched: only
	 * formats that are not open take no more players once started.
	 */
	public boolean getOption() {
		return !isOpen();
	}

	/** Same as isTeamBased. */
	public boolean isTeamMode() {
		return isTeamBased();
	}
}
