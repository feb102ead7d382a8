/*
 * Ranks the play state of joined games into one status plus an optional time, shown as translated
 * text and a colour. A lower ordinal wins, and between equal statuses an earlier time wins.
 * Ranking runs from all rooms in a CacheView, down to the topics of one PageSet, to the member's
 * joined entries for a topic, and finally to a single entry's phase and post flags. When no entry
 * matches, the topic's own phase and competition type decide.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.UnknownStage;
import com.elvovex.lib.chess.tournament.Room;

/**
 * Declaration order is the priority compared through ordinal(), so reordering constants changes
 * which status wins; for example PAUSE_ALIVE (ordinal 3) outranks READY (ordinal 7).
 */
public enum PlayStatus {
	
	// working-on-turn
	INPUT_ALIVE("PlayDOT[i18n]: Play...", 0xFF00FF00),
	CLEAR_ALIVE("EndedPlayDOT[i18n]: Ended/Play...", 0xFF00FF00),
	CLEAR("EndedPlayDOTDead[i18n]: Ended/Play... (dead)", 0xFF00C000),
	
	// non-working-on-turn
	PAUSE_ALIVE("Wait[i18n]: Wait", 0xFFFFFF00),
	SETUP("Wait/Setup[i18n]: Wait/Setup", 0xFFFFFF00),
	INPUT("PlayDOTDead[i18n]: Play... (dead)", 0xFFFFFF00),
	PAUSE("WaitDead[i18n]: Wait (dead)", 0xFFFFFF00),
	
	// ready-play
	READY("Active[i18n]: Active", 0xFF00FF00),
	
	// game-over
	ENDED("Ended[i18n]: Ended", 0xFF00AEEF),
	
	// no games or offline
	EMPTY("NoGamesJoined[i18n]: No Games Joined", 0xFF808080),
	BROKE("Offline[i18n]: Offline", 0xFF808080),
	;
	
	private static final PlayStatus[] all = PlayStatus.values();

	private String text;
	private int color;
	
	private PlayStatus(String text, int color) {
		this.text = text;
		this.color = color;
	}
	
	public String getText() {
		return text;
	}
	
	public int getColor() {
		return color;
	}
	
	/** Same as getText. */
	public String getLabel() {
		return text;
	}

	/** Same as getText. */
	public String getName() {
		return text;
	}
	
	/**
	 * The stored text is the key passed to Messages.translateIn; toString uses the current locale.
	 */
	public String localize(LocaleSettings locale) {
		return Messages.translateIn(locale, getText());
	}
	
	@Override
	public String toString() {
		return localize(LocaleSettings.current());
	}
	
	public static Pair statusOfMatches(CacheView result, TimeSpeed minSpeed, TimeSpeed maxSpeed) {
		// iterate over all matches
		Pair status;
		// A CacheView with no rooms yields EMPTY with no time.
		if (result.size() == 0) {
			status = new Pair(PlayStatus.EMPTY, null);
			
		} else {
			// find the game state next out of all other game states (to play as it's the next...)
			status = new Pair(PlayStatus.EMPTY, null);
			for (int i=0; i<result.size(); i++) {
				// Rooms whose speed range misses minSpeed..maxSpeed are skipped; a room counts as
				// connected only when the view holds a page for its key.
				Room room = result.getPageAt(i);
	
				// find status for match
				if (room.overlaps(minSpeed, maxSpeed)) {
					// take the status with highest priority (i.e. is next time up...)
					Pair newStatus = statusOfPlays(result.getPage(room.getRoomKey()) != null, result.getPageSet(room.getRoomKey()), minSpeed, maxSpeed);
					// A candidate replaces the current best if its ordinal is lower, or if the
					// ordinals match and it has a time that is before the current time or the
					// current one has none; READY at t1 versus READY at an earlier t0 keeps t0,
					// and PAUSE_ALIVE beats READY whatever the times.
					if (status == null || ((PlayStatus) newStatus.getFirst()).ordinal() < ((PlayStatus) status.getFirst()).ordinal() || (((PlayStatus) newStatus.getFirst()).ordinal() == ((PlayStatus) status.getFirst()).ordinal() && newStatus.getSecond() != null && (status.getSecond() == null || ((Time) newStatus.getSecond()).isBefore((Time) status.getSecond())))) {
						status = newStatus;
					}
				}
			}
		}
		
		return status;
	}
	
	public static Pair statusOfPlays(boolean connected, PageSet result, TimeSpeed minSpeed, TimeSpeed maxSpeed) {		   
		// iterate over all topics
	   Pair status;
	   // A missing connection gives BROKE without looking at the page set; a null or empty page
	   // set gives EMPTY.
	   if (!connected) {
		   status = new Pair(PlayStatus.BROKE, null);

	   } else if (result != null && result.getPageCount() != 0) {
		   // find the game state next out of all other game states (to play as it's the next...)
		   status = new Pair(PlayStatus.EMPTY, null);
		   for (int i=0; i<result.getPageCount(); i++) {
			   // Null topics, topics without meta, and topics whose timing misses the speed range
			   // are skipped and leave the status unchanged.
			   Topic topic = result.getPageAt(i);

			   // find status for game
			   if (topic != null && topic.getMeta() != null && topic.getMeta().getTiming().overlaps(minSpeed, maxSpeed)) {
				   // take the status with highest priority (i.e. is next time up...)
				   Pair newStatus = statusOfGame(topic, result.getLink(topic.getOwnerCategory()), result.getJoined(), result.getJoinable());
				   if (status == null || ((PlayStatus) newStatus.getFirst()).ordinal() < ((PlayStatus) status.getFirst()).ordinal() || (((PlayStatus) newStatus.getFirst()).ordinal() == ((PlayStatus) status.getFirst()).ordinal() && newStatus.getSecond() != null && (status.getSecond() == null || ((Time) newStatus.getSecond()).isBefore((Time) status.getSecond())))) {
					   status = newStatus;
				   }
			   }
		   }

	   } else {
		   status = new Pair(PlayStatus.EMPTY, null);
	   }
	   
	   return status;
	}
	
	/**
	 * Status comes from the entry's phase and, when a post was matched, its locked and pinned
	 * flags: LIVE with an unpinned locked post gives INPUT_ALIVE, OVER with a pinned post gives
	 * ENDED whatever the lock, and without a post LIVE gives READY.
	 */
	public static Pair statusOfTurn(Topic topic, Message meta, Post kind) {
		PlayStatus status;
		
		Post lock = kind; 
		if (lock == null) {
			switch (meta.getState().getPhase()) {
				case INIT:
					status = SETUP;
					break;
					
				case LIVE:
					status = READY;
					break;
					
				case OVER:
					status = ENDED;
					break;
	
				default:
					// Any phase besides INIT, LIVE and OVER throws, and each switch repeats this
					// check.
					throw new RuntimeException("Turn not implemented: " + meta.getState().getPhase());
			}
		} else {
			boolean locked = lock.isLocked();
			boolean dead = lock.isPinned();
			switch (meta.getState().getPhase()) {
				case INIT:
					status = SETUP;
					break;
					
				case LIVE:	
					if (!dead) {
						if (locked) {
							status = INPUT_ALIVE;
						} else {
							status = INPUT;
						}
					} else {
						if (locked) {
							status = PAUSE_ALIVE;
						} else {
							status = PAUSE;
						}
					}
					break;
	
				case OVER:	
					if (!dead) {
						if (locked) {
							status = CLEAR_ALIVE;
						} else {
							status = CLEAR;
						}
					} else {
						status = ENDED;
					}
					break;
					
				default:  
					throw new RuntimeException("Turn not implemented: " + meta.getState().getPhase());
			}
		}
		
		Time time;
		// INIT takes the forum's start time, LIVE the deadline the topic's timing derives from
		// this entry's state, and OVER has no time, so it never wins a tie on time.
		switch (meta.getState().getPhase()) {
			case INIT:
				time = topic.getTopicForum().getStartTime();
				break;
				
			case LIVE:
				time = topic.getMeta().getTiming().getDeadline(meta.getState());
				break;

			case OVER:
				time = null;
				break;

			default:
				throw new RuntimeException("Turn not implemented: " + meta.getState().getPhase());
		}
		
		return new Pair(status, time);
	}
	
	static Pair statusOfGame(Topic topic, KeyedList<Statistics> gameInfo, KeyedList<Message> joined, KeyedList<Post> joinable) {
		// find the matching game info
		Pair status;
		// The first statistics entry whose category equals the topic's owner category is used; if
		// none matches the topic is ranked with null statistics.
		for (long i=0; i<gameInfo.size(); i++) {
			Statistics category = gameInfo.get(i);

			if (topic.getOwnerCategory().equals(category.getCategory())) {
				status = statusOfStep(topic, category, joined, joinable);
				return status;
			}
		}
	
		// NOT FOUND, continue without game info
		status = statusOfStep(topic, null, joined, joinable);
		
		return status;
	}
	
	/**
	 * Same as statusOfGame with a list, for the game info already found (or null).
	 */
	static Pair statusOfGame(Topic topic, Statistics gameInfo, KeyedList<Message> joined, KeyedList<Post> joinable) {
		return statusOfStep(topic, gameInfo, joined, joinable);
	}

	/**
	 * Only joined entries in the topic's own category count; among equal statuses a timed entry
	 * beats an untimed one and only a strictly earlier time replaces the current one, so equal
	 * times keep the first entry found.
	 */
	static Pair statusOfStep(Topic topic, Statistics gameInfo, KeyedList<Message> joined, KeyedList<Post> joinable) {
		Pair status = null;
		
		// take the status with highest priority (is next time up...)
		for (long i=0; i<joined.size(); i++) {
			Message category = joined.get(i);
			if (topic.getOwnerCategory().equals(category.getCategory())) {
				Pair newStatus = statusOfTurnIn(topic, category, joinable);
				if (status == null) {
					status = newStatus;

				} else if (((PlayStatus) status.getFirst()).ordinal() == ((PlayStatus) newStatus.getFirst()).ordinal()) {
					// same type: a set time wins over none, otherwise the earlier time wins
					Time status_time = (Time) status.getSecond();
					Time newStatus_time = (Time) newStatus.getSecond();
					if (status_time == null) {
						if (newStatus_time != null) {
							status = newStatus;
						}
					} else {
						if (newStatus_time == null || !status_time.isAfter(newStatus_time)) {
							// keep original
						} else {
							status = newStatus;
						}
					}
				} else if (((PlayStatus) status.getFirst()).ordinal() > ((PlayStatus) newStatus.getFirst()).ordinal()) {
					// get newStatus as its more important (i.e. higher priority...)
					status = newStatus;
				}
			}
		}
		
		// fall back on the topic's phase if no turn status was found
		switch (topic.getKind().getPhase()) {
			// Fallback when no joined entry matched: INIT gives SETUP timed by the forum's start
			// time.
			case INIT:
				if (status == null) {
					status = new Pair(PlayStatus.SETUP, topic.getTopicForum().getStartTime());
				}
				break;
		
			case LIVE:
				if (status == null) {
					// With statistics, open types and leagues give PAUSE_ALIVE, tournaments give
					// PAUSE_ALIVE or PAUSE from isBelow over the replies and sticky counts,
					// UNKNOWN gives PAUSE, and any other type throws.
					if (gameInfo != null) {
						if (topic.getTopicForum().getType().isOpen()) {
							Log2.debug("Invalid state detected for match: " + topic.getKind().getPhase());
							status = new Pair(PlayStatus.PAUSE_ALIVE, null);
							
						} else if (topic.getTopicForum().getType() == Tournament.TYPE) {
							Tournament tournament = (Tournament) topic.getTopicForum();
							if (tournament.isBelow(gameInfo.getReplies(), gameInfo.getSticky())) {
								status = new Pair(PlayStatus.PAUSE_ALIVE, null);
							} else {
								status = new Pair(PlayStatus.PAUSE, null);
							}

						} else if (topic.getTopicForum().getType() == League.TYPE) {
							status = new Pair(PlayStatus.PAUSE_ALIVE, null);
							
						} else if (topic.getTopicForum().getType() == UnknownStage.UNKNOWN) {
							status = new Pair(PlayStatus.PAUSE, null);
							
						} else {
							throw new RuntimeException("Competition type not implemented: " + topic.getTopicForum().getType());
						}
						
					} else {
						// Without statistics the topic is treated as READY, timed by its kind.
						status = new Pair(PlayStatus.READY, topic.getKind().getTime());
					}
				}
				break;
				
			case OVER:
				if (status == null) {
					status = new Pair(PlayStatus.ENDED, null);
				}
				break;
				
			// An unrecognised topic phase throws even when a joined entry already supplied a
			// status.
			default:
				throw new RuntimeException("Step not implemented: " + topic.getKind().getPhase());
		}
		
		return status;
	}
	
	/**
	 * The first post whose forum equals the entry's parent forum is used; with no match or a null
	 * list the entry is ranked without a post.
	 */
	private static Pair statusOfTurnIn(Topic topic, Message category, KeyedList<Post> joinable) {
		if (joinable != null) {
			// find the forum
			for (long h=0; h<joinable.size(); h++) {
				Post kind = joinable.get(h);		

				// forum found???
				if (category.getParentForum().equals(kind.getForum())) {
					return statusOfTurn(topic, category, kind);
				}
			}

			// NOT FOUND, continue without a post
			return statusOfTurn(topic, category, null);

		} else {
			// no posts given, continue without a post
			return statusOfTurn(topic, category, null);
		}
	}

}
