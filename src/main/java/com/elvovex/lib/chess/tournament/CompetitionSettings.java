/*
 * Holds the options of a competition, most of them boxed values where null means not set, plus a
 * string of allowed format codes. create gives a new object its defaults, addType appends format
 * codes without repeats, and the static presets are built that way when the class loads.
 * CompetitionSettingsCodec, in the same package, reads and writes the package-private fields
 * directly.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.game.reward.InfiniteMatch;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.reward.UnknownStage;
import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class CompetitionSettings {
	
	/**
	 * One codec shared by every instance; TournamentCodec uses it to write a tournament's
	 * settings.
	 */
	public static final ObjectSerializer CODEC = new CompetitionSettingsCodec();

	/**
	 * Preset allowing turn-limited matches.
	 */
	public static final CompetitionSettings DEFAULT;
	static {
		// Each preset starts from create with a null name. Presets are ordinary mutable objects,
		// so a later addType on one is seen by every holder of it.
		DEFAULT = CompetitionSettings.create((String)null);
		DEFAULT.addType(TurnLimitedMatch.instance);
	}

	/**
	 * Preset allowing turn-limited and infinite matches.
	 */
	public static final CompetitionSettings PRESET_ONE;
	static {
		PRESET_ONE = CompetitionSettings.create((String)null);
		PRESET_ONE.addType(TurnLimitedMatch.instance);
		PRESET_ONE.addType(InfiniteMatch.instance);
	}

	/**
	 * Preset allowing turn-limited and infinite matches, tournaments and leagues.
	 */
	public static final CompetitionSettings PRESET_TWO;
	static {
		PRESET_TWO = CompetitionSettings.create((String)null);
		PRESET_TWO.addType(TurnLimitedMatch.instance);
		PRESET_TWO.addType(InfiniteMatch.instance);
		PRESET_TWO.addType(com.elvovex.lib.game.reward.Tournament.TYPE);
		PRESET_TWO.addType(League.TYPE);
	}

	/**
	 * Preset allowing turn-limited matches, tournaments and leagues.
	 */
	public static final CompetitionSettings PRESET_THREE;
	static {
		PRESET_THREE = CompetitionSettings.create((String)null);
		PRESET_THREE.addType(TurnLimitedMatch.instance);
		PRESET_THREE.addType(com.elvovex.lib.game.reward.Tournament.TYPE);
		PRESET_THREE.addType(League.TYPE);
	}
	
	Long timeLimit;
	Boolean requireRegistration;
	Boolean publicVisible;

	String name;
	Long startTime;
	/**
	 * Concatenation of Format.getCode results, one per added type, with no repeats; empty until
	 * addType runs.
	 */
	String types;
	
	Long minRounds;
	Long maxPlayers;
	Long roundLength;
	Long breakLength;
	/**
	 * Unlike the boxed fields, these primitives cannot be unset; create sets allowLateEntry,
	 * allowWithdraw and showBoards to true.
	 */
	boolean allowLateEntry;
	boolean allowWithdraw;

	boolean showBoards;
	
	Boolean usesClock;
	Boolean usesHandicap;
	Boolean allowDraw;
	Boolean allowDrawOffer;
	Boolean allowForfeit;

	Boolean tiebreakByBerger;
	Boolean shareResults;

	Thousandths startRule; 
	Thousandths endRule;
	Long graceTime;
	Long penaltyTime;
	
	CompetitionSettings() {
		// hidden
	}
	
	/**
	 * Every boxed option starts as null, meaning unset, while the three primitive flags start
	 * true. The name may be null, as the presets show.
	 */
	public static CompetitionSettings create(String name) {
		// construct
		CompetitionSettings settings = new CompetitionSettings();
		settings.name = name;
		
		// create defaults
		settings.startTime = null;
		settings.types = "";

		settings.minRounds = null;
		settings.maxPlayers = null;
		settings.roundLength = null;
		settings.breakLength = null;
		settings.allowLateEntry = true;
		settings.allowWithdraw = true;
		
		settings.showBoards = true;
		
		settings.usesClock = null;
		settings.usesHandicap = null;
		settings.allowDraw = null;
		settings.allowDrawOffer = null;
		settings.allowForfeit = null;
		
		settings.tiebreakByBerger = null;
		settings.shareResults = null;
		settings.startRule = null;
		settings.endRule = null;
		settings.graceTime = null;
		settings.penaltyTime = null;
		
		settings.timeLimit = null;
		settings.requireRegistration = null;
		settings.publicVisible = null;
		
		return settings;
	}
	
	public Long getStartTime() {
		return startTime;
	}
	
	public boolean hasType(Format type) {
		// A type counts as present when its code occurs anywhere in types.
		return types.indexOf(type.getCode()) >= 0;
	}
	
	/**
	 * Rejects UnknownStage.UNKNOWN, compared by identity, with a RuntimeException, and a null type
	 * fails with NullPointerException at getCode. A type already present is skipped, so adding
	 * TurnLimitedMatch twice leaves types unchanged.
	 */
	public void addType(Format type) {
		// unknown type is not allowed
		if (type == UnknownStage.UNKNOWN) {
			throw new RuntimeException("Uknown competition type 'U' is not allowed.");
		}
		
		if (!hasType(type)) {
			this.types += type.getCode();
		}
	}

	public Long getMinRounds() {
		return minRounds;
	}

	public Long getMaxPlayers() {
		return maxPlayers;
	}
	
	public Long getRoundLength() {
		return roundLength;
	}
	
	public Long getBreakLength() {
		return breakLength;
	}

	public Boolean getUsesClock() {
		return usesClock;
	}

	public Boolean getUsesHandicap() {
		return usesHandicap;
	}
	
	public Boolean getAllowDraw() {
		return allowDraw;
	}
	
	public Long getTimeLimit() {
		return timeLimit;
	}
	
	public Boolean getRequireRegistration() {
		return requireRegistration;
	}

	public Boolean getPublicVisible() {
		return publicVisible;
	}
	
}
