package com.elvovex.lib.match.pool;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.ReportReason;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

/**
 * Quick join definition: a one-time match form and rule that are validated before matches
 * can be joined through it.
 */

public final class QuickJoin implements Keyed, PictProvider {

	public static final ObjectSerializer SERIALIZER = new PlanDataSerializer();


	PlanRef owner;
	Member account;
	
	String name; // Has to contain the "{ITER}" placeholder.
    String alias;
    Pict address;
    
	int slots;
	String room;
    
	Scenario form;
	GameConfig rule;
    
	boolean active;
	Rank kind;
    PlanSpaceKey ware;
    Participant game;

    long startedAt;
	long deadline;
	
	Time playerKey;
	Moment chat;

	Time hostKey;
	Time joinKey;


	/**
	 * The owner reference doubles as the Keyed key, and equality and hash also use only the owner.
	 */
	@Override
	public Key getKey() {
		return this.getOwner();
	}

	public QuickJoin(PlanRef owner) {
		this.owner = owner;
	}

	public static QuickJoin create(PlanRef owner, Member account, String name, String alias, Pict pict, int slots, String room, Scenario form, GameConfig rule, boolean active, Rank kind, PlanSpaceKey ware, Participant game) {
		// initialize the object according
		QuickJoin entry = new QuickJoin(owner);
		entry.account = account;
		// create does not check the name; only setName enforces the "{ITER}" placeholder.
		entry.name = name;
		entry.alias = alias;
		entry.address = pict;
		entry.slots = slots;
		entry.room = room;
		entry.form = form;
		entry.rule = rule;
		entry.active = active;
		entry.kind = kind;
		entry.ware = ware;
		entry.game = game;
		// A new quick join has not started and has no deadline, marked by 0 and Long.MAX_VALUE.
		entry.startedAt = 0;
		entry.deadline = Long.MAX_VALUE;
		entry.playerKey = null;
		entry.chat = null;
		// The owner id must be a Suid; any other id type fails here with a ClassCastException.
		entry.hostKey = ((Suid)owner.getId()).getTime();
		// The join key starts as a copy of the host key made through the Time serializer, so
		// changing one later does not alter the other.
		entry.joinKey = (Time)Time.serializer.copy(entry.hostKey);
		return entry;
	}
	
	public PlanRef getOwner() {
		return owner;
	}

	/**
	 * Validation runs first so the settings check below never sees a null form or rule.
	 */
	public void join(GameSettings settings) throws TaskException {
		// Do some validation first to ensure all the match-details are filled.
		this.validate();

		// See if the settings accept the form and rule.
		settings.validate(ReportReason.AUTO, this.getForm(), this.getRule());

		// Even settings that accept the form and rule are refused when their time control is slow.
		if (settings.getTimeControl().getPeriod().isSlow()) {
			throw new TaskException("Slow games cannot be selected for quick join.");
		}
	}
	
	/**
	 * Checks run in order, and the first failure throws, so only one problem is reported at a
	 * time.
	 */
	private void validate() throws TaskException {
		// name
		if ((this.getName() == null) || (this.getName().length() == 0)) {
			throw new TaskException("Name was 'null' or empty.");
		}
		
		// game
		if(this.getGame() == null) {
			throw new TaskException("Room was 'null'");
		}

		// ware
		if(this.getWare() == null) {
			throw new TaskException("Ware was 'null'");
		}
		
		// form
		if(this.getForm() == null) {
			throw new TaskException("Form was 'null'");
		}
		// The form kind is compared by identity with the shared TurnLimitedMatch instance.
		if (this.getForm().getKind() != TurnLimitedMatch.instance) {
			throw new TaskException("Form was not of type MATCH_ONETIME.");
		}
		// The cast is valid only because the kind check above has already passed.
		if (((TurnLimitedMatch)this.getForm()).getLatestJoiningTurn() != 0) {
			throw new TaskException("Match can be joined.");
		}
		if (this.getForm().getInitTime() != null) {
			throw new TaskException("Auto init has to be 'null'");
		}

		// rule
		if(this.getRule() == null) {
			throw new TaskException("Rule was 'null'");
		}
		// Quick joins may carry neither awards nor prizes.
		if (this.getRule().getRatings().hasAwards()) {
			throw new TaskException("Game cannot have awards assigned.");
		}
		if (this.getRule().getRewards().hasPrizes()) {
			throw new TaskException("Game cannot have prizes assigned.");
		}
		
		// Validate the components.
		this.getForm().validate();
		this.getRule().validate();
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Sets the name. The name has to contain the "{ITER}" placeholder.
	 */
	public void setName(String name) throws TaskException {
		// A null name is rejected too, so a name set here always holds the placeholder.
		if ((name == null) || (!name.contains("{ITER}"))) {
			throw new TaskException("NameNeedsToContainITER[i18n]: Name needs to contain \"{ITER}\".");
		} else {
			this.name = name;
		}
	}

	/** The name shown for the quick join, as getName. */
	public String getAccount() {
		return getName();
	}

	/** Same as setName: the name has to contain the "{ITER}" placeholder. */
	public void setAccount(String name) throws TaskException {
		setName(name);
	}

	/** The room (its participant) the matches are played in, as getGame. */
	public Participant getRoom() {
		return getGame();
	}

	/** Same as setGame. */
	public void setRoom(Participant room) {
		setGame(room);
	}

	/** Same as setForm: the match the quick join creates. */
	public void setScenario(Scenario form) {
		setForm(form);
	}

	/** The time the quick join was created (its host key). */
	public Time getCreated() {
		return hostKey;
	}

	/** The time the quick join was last set up (its join key). */
	public Time getStart() {
		return joinKey;
	}

	/** Same as setJoinKey. */
	public void setDate(Time date) {
		setJoinKey(date);
	}

	@Override
	public Pict getPict() {
		return address;
	}

	@Override
	public void setPict(Pict address) {
		this.address = address;
	}

	public Scenario getForm() {
		return form;
	}

	public void setForm(Scenario form) {
		this.form = form;
	}

	public GameConfig getRule() {
		return rule;
	}

	public void setRule(GameConfig rule) {
		this.rule = rule;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public PlanSpaceKey getWare() {
		return ware;
	}

	public void setWare(PlanSpaceKey ware) {
		this.ware = ware;
	}

	public Participant getGame() {
		return game;
	}
	
	public void setGame(Participant game) {
		this.game = game;
	}
	
	public long getStartedAt() {
		return startedAt;
	}
	
	public Time getHostKey() {
		return hostKey;
	}

	public Time getJoinKey() {
		return joinKey;
	}
	
	public void setJoinKey(Time joinKey) {
		this.joinKey = joinKey;
	}
	
	@Override
	public int hashCode() { 
		return (this.owner == null ? 0 : this.owner.hashCode());
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		
		// check for same class
		if (o == null) {
			result = false;
		} else if (!(o instanceof QuickJoin)) {
			result = false;
		} else {
			// compare state
			QuickJoin parms = (QuickJoin)o;
			// Two quick joins with null owners are equal to each other, matching the hash of 0.
			if (this.owner == null) {
				if (parms.owner == null) {
					result = true;
				} else {
					result = false;
				}
			} else {
				result = this.owner.equals(parms.owner);
			}
		}
		
		return result;
	}

	@Override
	public String toString() {
		// Returns null when no name is set.
		return name;
	}

}
