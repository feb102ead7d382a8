package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.properties.IndexedMap;

public final class DiplomacyTable {

	public static final KeyValueCodec serializer =
		new DiplomacyTableSerializer();
	
	IndexedMap statuses;
	IndexedMap strengths;

	// Leadership Cache:
	private Province leader;
	private boolean leaderStale;

	DiplomacyTable() {
		this.leader = null;
		this.leaderStale = true;
	}
	
	public static DiplomacyTable create() {
		DiplomacyTable table = new DiplomacyTable();
		table.statuses = new IndexedMap(16);
		table.strengths = new IndexedMap(16);
		return table;
	}
	
	/**
	 * Only counts nations that already have an entry. Unseen nations are not counted as NEUTRAL.
	 */
	public int countWithStatus(DiplomacyStatus status) {
		int count = 0;
		for (int i=0; i<statuses.size(); i++) {
			Province nation = (Province) statuses.keyAt(i);
			if (statuses.get(nation) == status) {
				count++;
			}
		}
		return count;
	}
	
	// counts nations at war with this one that are allied with or protecting/protected by the given nation
	public int countAlliesAtWarWith(Province enemy) {
		int count = 0;
		for (int i=0; i<statuses.size(); i++) {
			Province ally = (Province) statuses.keyAt(i);
			//enemys ally can't be itself
			if (enemy.equals(ally) == false) {
				if (statuses.get(ally) == DiplomacyStatus.AT_WAR) {
					DiplomacyStatus status = enemy.getDiplomacy().getStatus(ally);
					if (status == DiplomacyStatus.ALLIANCE || status == DiplomacyStatus.PROTECTOR || status == DiplomacyStatus.PROTECTORATE) {
						count++;
					}
				}
			}
		}
		return count;
	}
	
	
	/**
	 * Reading an unknown actor inserts a NEUTRAL status with strength 0, so this getter changes
	 * the table.
	 */
	public DiplomacyStatus getStatus(Province actor) {
		//imp: not null!
		if (actor == null) {
			throw new RuntimeException("No actor specified.");
		}
		
		DiplomacyStatus diplomacy = (DiplomacyStatus) statuses.get(actor);
		if (diplomacy == null) {
			diplomacy = DiplomacyStatus.NEUTRAL;
			statuses.put(actor, diplomacy);
			strengths.put(actor, 0);
		}
		
		return diplomacy;
	}

	/**
	 * Like getStatus, an unknown actor adds NEUTRAL with strength 0, keeping both maps in step.
	 */
	public int getStrength(Province actor) {
		//imp: not null!
		if (actor == null) {
			throw new RuntimeException("No actor specified.");
		}
		
		Integer level = (Integer) strengths.get(actor);
		if (level == null) {
			level = 0;
			statuses.put(actor, DiplomacyStatus.NEUTRAL);
			strengths.put(actor, level);
		}
		
		return level;
	}
	
	public boolean hasLeader() {
		return getLeader() != null;
	}
	
	/**
	 * The cached leader is the first PROTECTOR in map order. setStatus and remove mark the cache
	 * stale.
	 */
	public Province getLeader() {
		if (leaderStale) {
			leader = null;
			for (int i=0; i<statuses.size(); i++) {
				if (statuses.valueAt(i) == DiplomacyStatus.PROTECTOR) {
					leader = (Province) statuses.keyAt(i);
					break;
				}
			}
			leaderStale = false;
		}
		return leader;
	}
	
	public boolean canAssist(GameState state, Province ally) {
		return state.getRuleSet().allowsDiplomacy() && this.hasLeader() && ally.getDiplomacy().hasLeader() && this.getLeader().equals(ally.getDiplomacy().getLeader());
	}
	
	public void setStatus(Province actor, DiplomacyStatus status) {
		statuses.put(actor, status);
		// leader has to be recomputed
		leaderStale = true;
	}

	/**
	 * Does not touch the leader cache, because strength has no effect on the leader.
	 */
	public void setStrength(Province actor, int membership) {
		strengths.put(actor, membership);
	}

	public void remove(Province nation) {
		statuses.remove(nation);
		strengths.remove(nation);
		leaderStale = true;
	}
	/**
	 * Sets the turns left on the relation with the actor; negative for a ceasefire running out,
	 * as setStrength.
	 */
	public void setCancelDuration(Province actor, int duration) {
		setStrength(actor, duration);
	}

	/** The nation this one has submitted to, or null, as getLeader. */
	public Province getTarget() {
		return getLeader();
	}

	// names the diplomacy views and the negotiation code read the table under

	/** Same as getStatus. */
	public DiplomacyStatus getStatusWith(Province actor) {
		return getStatus(actor);
	}

	/** Same as getStatus. */
	public DiplomacyStatus statusWith(Province actor) {
		return getStatus(actor);
	}

	/** Same as countWithStatus. */
	public int count(DiplomacyStatus status) {
		return countWithStatus(status);
	}

	/** Same as countWithStatus. */
	public int countWith(DiplomacyStatus status) {
		return countWithStatus(status);
	}

	/** The weight of the relation with the actor, as getStrength. */
	public int getWeightWith(Province actor) {
		return getStrength(actor);
	}

	/** Same as getWeightWith. */
	public int getVotes(Province actor) {
		return getStrength(actor);
	}

	/** Whether this nation has submitted to another, as hasLeader. */
	public boolean isVassal() {
		return hasLeader();
	}

	/** Same as isVassal: a nation that has submitted can neither be asked to submit nor offer to. */
	public boolean hasPending() {
		return hasLeader();
	}

	/**
	 * Whether the table already holds an entry for the actor; unlike getStatus this adds none.
	 */
	public boolean isRelatedTo(Province actor) {
		return statuses.containsKey(actor);
	}

	/**
	 * Whether war on the actor is ruled out: it is this nation's leader, or both serve the same
	 * leader.
	 */
	public boolean isBlocked(GameState state, Province actor) {
		return actor.equals(getLeader()) || canAssist(state, actor);
	}


	// names the commands read and write the table under

	/** Same as setCancelDuration: the turns left on the relation with the actor. */
	public void setDuration(Province actor, int duration) {
		setCancelDuration(actor, duration);
	}

	/** The strength of the relation with the actor, as getStrength. */
	public int getValue(Province actor) {
		return getStrength(actor);
	}

	/** Same as setStrength. */
	public void setValue(Province actor, int value) {
		setStrength(actor, value);
	}

	/** Same as setStrength. */
	public void setScore(Province actor, int score) {
		setStrength(actor, score);
	}

	/** Same as isBlocked: war on the actor is ruled out. */
	public boolean isRestricted(GameState state, Province actor) {
		return isBlocked(state, actor);
	}

	/** Same as hasPending: a nation that has submitted takes no demands and makes no offers. */
	public boolean isUnderEmbargo() {
		return hasPending();
	}

	// names the map editor sets relations under

	/** The nation this one is a protectorate of, or null, as getLeader. */
	public Province getProtector() {
		return getLeader();
	}

	/** Same as setDuration: the turns the relation with the actor has lasted. */
	public void setTurns(Province actor, int turns) {
		setDuration(actor, turns);
	}

	/** Same as getStatus. */
	public DiplomacyStatus get(Province actor) {
		return getStatus(actor);
	}

	/** Whether the table belongs to a nation a player plays; false unless set. */
	boolean player;

	public boolean isPlayer() {
		return player;
	}

	// names the commands read the table under: the nations it holds are the contacts and allies

	/** Same as isRelatedTo. */
	public boolean contains(Province actor) {
		return isRelatedTo(actor);
	}

	/** Enters the actor into the table, NEUTRAL unless it is known already; as getStatus does. */
	public void add(Province actor) {
		getStatus(actor);
	}

	/** Whether the nation has a protector. */
	public boolean isProtected() {
		return getProtector() != null;
	}

	/** Same as countWithStatus. */
	public int countStatus(DiplomacyStatus status) {
		return countWithStatus(status);
	}

	/** Whether the nation is at war with any other. */
	public boolean isHostile() {
		return countWithStatus(DiplomacyStatus.AT_WAR) > 0;
	}

	// names the AI and the rule options read the table under

	/** The turns the relation with the actor still runs, as getStrength. */
	public int countWar(Province actor) {
		return getStrength(actor);
	}

	/** Same as isBlocked: war on the actor is ruled out. */
	public boolean hasPendingWar(GameState state, Province actor) {
		return isBlocked(state, actor);
	}

	/** The number of nations in the given status, as countWithStatus. */
	public int getValue(DiplomacyStatus status) {
		return countWithStatus(status);
	}
}
