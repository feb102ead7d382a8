package com.elvovex.lib.game.reward;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.forum.model.ReportReason;

/** Settings of a game are the initial conditions of a game: time control, 
 *  rules, cost and the other initial values.
 */
public final class GameSettings {
	
	/** Serializer for this object. This is a fixed value. */
	public static final ObjectSerializer serializer = new GameSettingsSerializer(); 

	TurnSchedule timeControl;
	String name;
	PackKey cost;
	Version rules;
	Time primaryRule;
	Time secondaryRule;
	String description;
	String summary;
	long timePerTurn;
	Long maxTurns;
	boolean unbalanced;
	boolean hidden;
	byte[] data;
	BitArray extra;
	String notes;

	/** Package-private constructor. */
	GameSettings() {
		// no implementation -- used for serialization
	}
	
	/** Creates new settings. */
	public static GameSettings create(TurnSchedule timeControl, String name, PackKey cost, Version rules,
			Time primaryRule, Time secondaryRule, String description, String summary,
			long timePerTurn, Long maxTurns, boolean unbalanced, boolean hidden, byte[] data, BitArray extra, String notes) {
		// Arrays and objects are stored as given, not copied.
		GameSettings gs = new GameSettings();
		gs.timeControl = timeControl;
		gs.name = name;
		gs.cost = cost;
		gs.rules = rules;
		gs.primaryRule = primaryRule;
		gs.secondaryRule = secondaryRule;
		gs.description = description;
		gs.summary = summary;
		gs.timePerTurn = timePerTurn;
		gs.maxTurns = maxTurns;
		gs.unbalanced = unbalanced;
		gs.hidden = hidden;
		gs.data = data;
		gs.extra = extra;
		gs.notes = notes;
		return gs;
	}
	
	/** Validates this setting object. */
	public void validate(ReportReason st, Scenario conf, GameConfig ruleset) throws TaskException {
		// check that time per turn and time control period do make some sense together
		if (!timeControl.getTerm().isAllDay() && (timeControl.getSpan() >= timeControl.getTerm().getActiveMinutes() * 60l * 1000l)) {
			throw new TaskException("NonsensicalSpanSettingETC[i18n]: Nonsensical setting chosen: the time per turn needs to be smaller than the active period in a day.");
		}
		
		// max. turns need to be set for individual games
		if (conf.getKind().isIndividual() && (timeControl.getLast().isUnlimited())) {
			throw new TaskException("NoMaxTurnSetDOT[i18n]: No max. turn set.");
		}
		
		// now the setting type check for calculating ratings and rewards
		if ((st == ReportReason.NONE) && this.unbalanced) {
			if (ruleset.getRatings().isPlayable()) {
				throw new TaskException("NoRatedGamesOnUnbalancedETC[i18n]: You cannot create rated games using an unbalanced scenario.");
			} else if (ruleset.getRewards().hasConsumables()) {
				throw new TaskException("NoBettingGamesOnUnbalancedETC[i18n]: You cannot create betting games using an unbalanced scenario.");
			}
		}
	}
	
	/** Time control of this game. */
	public TurnSchedule getTimeControl() {
		return this.timeControl;
	}
	
	/** Same as getTimeControl. */
	public TurnSchedule getTiming() {
		return this.timeControl;
	}

	/** The turn schedule (time control) of the game, as getTimeControl. */
	public TurnSchedule getScenario() {
		return this.timeControl;
	}

	/** Same as getTimeControl: the turns of the game. */
	public TurnSchedule getTurns() {
		return this.timeControl;
	}

	/** Same as getTimeControl: the mode (turn timing) of a template. */
	public TurnSchedule getMode() {
		return this.timeControl;
	}

	/** Same as getMode. */
	public TurnSchedule getWareMode() {
		return this.timeControl;
	}

	/** Name of rules set. */
	public String getName() {
		return this.name;
	}
	
	/** Cost for playing games. */
	public PackKey getCost() {
		return this.cost;
	}

	/** Version of the ruleset that is used. */
	public Version getRules() {
		return this.rules;
	}
	
	/** The name of the map pack the settings use, as getName (it is stored beside the pack key and version). */
	public String getPackName() {
		return this.name;
	}

	/** Same as getPackName: the map is the pack the game is played on. */
	public String getMapName() {
		return this.name;
	}

	/** Same as getMapName. */
	public String getMap() {
		return this.name;
	}

	/** The name of the game, its description. */
	public String getGameName() {
		return this.description;
	}

	/** The key of the map pack, as getCost. */
	public PackKey getPackKey() {
		return this.cost;
	}

	/** The version of the map pack, as getRules. */
	public Version getVersion() {
		return this.rules;
	}

	/** Same as getVersion. */
	public Version getPackVersion() {
		return this.rules;
	}

	/**
	 * The number of players: stored in the field read as time per turn (Tournament.create and
	 * TurnLimitedMatch.createChecked are given it as the player count).
	 */
	public long getPlayerCount() {
		return this.timePerTurn;
	}

	/** Same as getPlayerCount. */
	public long getPlayers() {
		return this.timePerTurn;
	}

	/**
	 * The team size, or null without teams: stored in the field read as max. turns (given to the
	 * scenarios as their team size).
	 */
	public Long getTeamCount() {
		return this.maxTurns;
	}

	/** Time per turn in milliseconds. */
	public long getTimePerTurn() {
		return this.timePerTurn;
	}
	
	/** Returns true if max. turns are set. */
	public boolean hasMaxTurns() {
		return this.maxTurns != null;
	}
	
	/** Returns the max. turns. 
	 * @return max. turns or null. */
	public Long getMaxTurns() {
		return this.maxTurns;
	}
	
	public boolean isHidden() {
		return this.hidden;
	}
	
	/** Returns optional custom game settings. */
	public byte[] getData() {
		return this.data;
	}
	
	/** Returns special settings flags. */
	public BitArray getExtra() {
		return this.extra;
	}
	
	/** Notes. */
	public String getNotes() {
		return this.notes;
	}

}
