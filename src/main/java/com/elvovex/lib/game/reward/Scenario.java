package com.elvovex.lib.game.reward;

import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.forum.model.Topic;

import lombok.SneakyThrows;

/** 
 * Base class for a game type with its limit, team size and auto-init settings.
 */
public abstract class Scenario {
	
	/** Serializer for this object. This is a fixed value. */
	public static final ObjectSerializer serializer = new GameSerializer();
	
	/**
	 * Compared against a topic's timestamp in accepts(); validate() also requires it to be
	 * divisible by a non-null team size.
	 */
	long timeLimit;
	/**
	 * Null means no team size; when set it must be positive and divide timeLimit.
	 */
	Long teamSize;
	Time initRule;
	Long initTime;
	boolean enabled;
	boolean visible;
	boolean locked;
	
	protected Scenario() {
		// no implementation -- used for serialization
	}
	
	/**
	 * Resets the auto-init rule and time and makes the scenario enabled and visible; locked is
	 * left as it was.
	 */
	protected void setup(long timeLimit, Long teamSize) {
		this.timeLimit = timeLimit;
		this.teamSize = teamSize;
		this.initRule = null;
		this.initTime = null;
		this.enabled = true;
		this.visible = true;
	}
	
	public boolean accepts(final Topic t) {
		// the topic's timestamp needs to be below the limit and the scenario visible
		return (t.getTimestamp() < this.timeLimit) && this.visible;
	}
	
	/** Returns the limit for the given value. */
	public abstract long limitFor(long entries);
	
	public long getTimeLimit() {
		return this.timeLimit;
	}
	
	public Long getTeamSize() {
		return this.teamSize;
	}

	/** The max. number of users, as getTimeLimit (compared with a topic's user count). */
	public long getMaxUsers() {
		return this.timeLimit;
	}

	/** Same as getMaxUsers: the player count shown beside the format's name. */
	public long getDetail() {
		return getMaxUsers();
	}

	/** Same as getTeamSize. */
	public Long getTeam() {
		return this.teamSize;
	}

	/** The auto-init (start) time, as getInitRule. */
	public Time getStartTime() {
		return this.initRule;
	}

	/** Same as getKind. */
	public Format getType() {
		return getKind();
	}

	/** Same as getKind. */
	public Format getForm() {
		return getKind();
	}

	/** The state of the game type: its format, open (match) or closed (staged), see Format.isOpen. */
	public Format getState() {
		return getKind();
	}

	/** Same as getKind: the format, open (match) or staged. */
	public Format getForum() {
		return getKind();
	}

	/** Same as getKind: the match type (a MatchType for matches). */
	public Format getMatchType() {
		return getKind();
	}

	/** Visible scenarios are public. */
	public boolean isPublic() {
		return this.visible;
	}

	/** Hidden scenarios are private. */
	public boolean isPrivate() {
		return !this.visible;
	}

	/** The enabled flag (set as joinable by the game setup); locked (incognito) games join too. */
	public boolean isJoinable() {
		return this.enabled;
	}

	/** The start date (the auto-init rule) as a date, or null for a manual start. */
	public DateTime getStartDate() {
		return (this.initRule != null) ? new DateTime(this.initRule.getTime()) : null;
	}

	/** The team configuration (team size, null for none), as getTeamSize. */
	public Long getConfig() {
		return this.teamSize;
	}

	public Time getInitRule() {
		return this.initRule;
	}

	public void setInitRule(Time initRule) {
		this.initRule = initRule;
	}

	public Long getInitTime() {
		return this.initTime;
	}

	public void setInitTime(Long initTime) {
		this.initTime = initTime;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isLocked() {
		return this.locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	/** Returns the kind of this game type. */
	public abstract Format getKind();
	
	/** Returns a string representation of this object. */
	@Override
	public String toString() {
		return this.getKind().toString();
	}

	/** Validates this object. Throws a {@link TaskException} if there is an error. */
	@SneakyThrows
	public void validate() {
		// The positive check comes first so the modulo below never divides by zero.
		if ((this.teamSize != null) && (this.teamSize <= 0)) {
			throw new TaskException("Team size needs to be greater than 0.");
		} else if ((this.teamSize != null) && !(this.timeLimit%this.teamSize == 0)) {
			throw new TaskException("Max. number of users needs to be divisible by team size.");
		} else if ((this.initRule != null) && (this.initTime != null) && (this.initTime == 0)) {
			throw new TaskException("Init time cannot be set if auto-init is 0.");
		}
	}
	
}
