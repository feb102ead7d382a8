package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.calendar.schedule.Schedule;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.DateTime;

/**
 * Defines a turn schedule for a game.
 * 
 */
public final class TurnSchedule {

	/**
	 * Shared serializer instance; written fields follow the order in TurnScheduleSerializer, so
	 * reading depends on that order.
	 */
	public static final ObjectSerializer serializer = new TurnScheduleSerializer();

	// ==============================================================================
	// STATIC methods
	// ==============================================================================

	public static TurnSchedule create(TurnMode type, long start, long span, Schedule term, TurnLimit last) {
		// Goes through the setters so the null and span checks apply to every created schedule.
		TurnSchedule turn = new TurnSchedule();
		turn.setType(type);
		turn.setStart(start);
		turn.setSpan(span);
		turn.setTerm(term);
		turn.setLast(last);
		return turn;
	}

	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================
	
	TurnSchedule() {
	}

	// ==============================================================================
	// PROPERTIES
	// ==============================================================================

	TurnMode type;

	/**
	 * Returns the turn mode.
	 */
	public TurnMode getType() {
		return type;
	}

	/** Same as getType. */
	public TurnMode getPanel() {
		return getType();
	}

	/**
	 * Sets the turn mode.
	 */
	public void setType(TurnMode type) {
		if (type == null) {
			throw new RuntimeException("Type cannot be null.");
		}
		this.type = type;
	}

	/**
	 * Returns the time speed classified from the turn start and the turn span.
	 * 
	 * @return The turn time speed.
	 */
	public TimeSpeed getPeriod() {
		// Computed on each call from start and span; nothing is cached, so changing either setter
		// changes the result right away.
		return SpeedClassifier.CLASSIFIER.classify(getStart(), getSpan());
	}

	/**
	 * Whether the effectice time speed is in the provided range (as computed by the {@link SpeedClassifier}).
	 * @param min the minimum speed (inclusive).
	 * @param max the maximum speed (inclusive).
	 * @return whether the effective speed is in the provided range.
	 */
	public boolean isBetween(TimeSpeed min, TimeSpeed max) {
		TimeSpeed speed = getPeriod();
		// Compares enum ordinals, so the order of the TimeSpeed constants defines the range. Both
		// ends are inclusive, and min above max always gives false.
		return speed.ordinal() >= min.ordinal() && speed.ordinal() <= max.ordinal();
	}
	
	long start;
	
	/**
	 * The turn (submission) start time offset in milliseconds, applied to the first turn.
	 */
	public long getStart() {
		return start;
	}

	/**
	 * Sets the turn (submission) start time offset in milliseconds, applied to the first turn.
	 */
	public void setStart(long start) {
		this.start = start;
	}

	long span;

	public boolean isUnlimited() {
		// Long.MAX_VALUE is the marker for a turn without a time limit; formatSpan and describe
		// test the same value.
		return span == Long.MAX_VALUE;
	}

	/**
	 * Returns the length of a turn in milliseconds.
	 */
	public long getSpan() {
		return span;
	}

	/**
	 * Sets the length of a turn in milliseconds.
	 */
	public void setSpan(long span) {
		// Zero and negative spans are rejected, so the span is always at least 1 ms. The message
		// says ">= 0", but a span of 0 also throws.
		if (span <= 0) {
			throw new RuntimeException("Span needs to be >= 0.");
		}
		this.span = span;
	}

	Schedule term;

	/**
	 * Returns the active term for the turn switch. A turn end outside of the term is moved into the term.
	 */
	public Schedule getTerm() {
		return term;
	}

	/**
	 * Sets the active term for the turn switch. See {@link #getTerm()}.
	 */
	public void setTerm(Schedule term) {
		if (term == null) {
			throw new RuntimeException("Term cannot be null.");
		}
		this.term = term;
	}

	/** The turn timeout, as getSpan (Long.MAX_VALUE: none). */
	public long getTimeout() {
		return getSpan();
	}

	/** Same as isBetween. */
	public boolean overlaps(TimeSpeed min, TimeSpeed max) {
		return isBetween(min, max);
	}

	/** The deadline of the turn, as computeEnd. */
	public DateTime getDeadline(TurnState state) {
		return computeEnd(state);
	}

	/** The length of a turn in milliseconds, as getSpan. */
	public long getTurnTime() {
		return getSpan();
	}

	/** Timed: turns have a time limit, i.e. not unlimited. */
	public boolean isTimed() {
		return !isUnlimited();
	}

	/** Same as describe. */
	public String getLabel(boolean compact) {
		return describe(compact);
	}

	/** Same as getLast. */
	public TurnLimit getLimit() {
		return getLast();
	}

	public DateTime computeEnd(TurnState state) {
		DateTime end = null;
		switch (state.getPhase()) {
			case LIVE: {
				if (!isUnlimited()) {
					// Works on a copy so the owner time held by the state is not moved when adding
					// the offsets.
					end = (DateTime) DateTime.serializer.copy(state.getOwner());
					// The start offset is applied only to the first turn; later turns add just the
					// span.
					if (state.isFirstTurn()) end.add(getStart());
					end.add(span);
					if (!term.includes(end)) {
						// The span is passed in whole minutes, e.g. 5400000 ms becomes 90. A span
						// below one minute rounds down to 0.
						end = term.next(end, 527040, (int) (span / 60000)); // turn minutes to next schedule's term
					}
				}
				break;
			}
			case INIT:
			case OVER: {
				break;
			}
			default: {
				throw new RuntimeException("Type not implemented: " + state.getPhase());
			}
		}		
		// Null for INIT and OVER phases and for unlimited spans, so callers must handle a missing
		// end.
		return end;
	}

	public boolean isFinal() {
		// Final when the last-turn limit itself is unlimited.
		return last.isUnlimited();
	}

	TurnLimit last;

	/**
	 * Returns the "last turn rule".
	 * 
	 */
	public TurnLimit getLast() {
		return last;
	}

	/**
	 * See {@link #getLast()}.
	 */
	public void setLast(TurnLimit last) {
		if (last == null) {
			throw new RuntimeException("Last cannot be null.");
		}
		this.last = last;
	}

	/** Same as setLast: the turn after which the game ends. */
	public void setTurnLimit(TurnLimit last) {
		setLast(last);
	}

	/**
	 * Returns the turn description in the default locale settings.
	 */
	public String describe(boolean compact) {
		return describe(compact, LocaleSettings.getDefault());
	}

	/** Same as describe. */
	public String format(boolean compact) {
		return describe(compact);
	}

	/** Same as describe. */
	public String toText(boolean compact) {
		return describe(compact);
	}

	/** Same as getLast: the limit on the number of turns. */
	public TurnLimit getTiming() {
		return getLast();
	}
	
	/**
	 * Returns the turn description.
	 */
	public String describe(boolean compact, LocaleSettings locale) {
		String describe = formatSpan(getSpan(), compact, locale);
		if (getSpan() != Long.MAX_VALUE) {
			if (getType() == TurnMode.WEGO_FAST) describe += "+";
			if (!getTerm().isAllDay()) {
				if (compact) {
					// Integer division drops leftover minutes, e.g. 450 minutes prints as 7h.
					describe += " (" + (getTerm().countMinutes()/60) + "h/d)";
				} else {
					describe += " (" + (getTerm().countMinutes()/60) + "h per day)";
				}
			}
		}
		return describe;
	}

	/**
	 * Returns the turn span formatted nicely. 
	 */
	public static String formatSpan(long span, boolean compact) {
		return formatSpan(span, compact, LocaleSettings.getDefault());
	}
	
	/**
	 * Returns the turn span formatted nicely.
	 */
	public static String formatSpan(long span, boolean compact, LocaleSettings locale) {
		String describe;
		if (span == Long.MAX_VALUE) {
			if (compact) {
				describe = "\u221e/turn";
			} else {
				describe = Messages.translateIn(locale, "nolimitPerTurn[i18n]: no limit / turn");
			}
		} else {
			long sec = span / 1000;
			// Spans with leftover seconds show tenths of a minute, e.g. 90000 ms gives sec 90 and
			// prints 1.5; 30000 ms prints 0.5. Milliseconds below one second are dropped.
			if ((sec % 60) != 0) {
				long min = sec / 60;
				sec = sec % 60;
				sec = sec * 10 / 60;
				if (compact) {
					describe = min + "." + sec + "m/turn";
				} else {
					describe = Messages.translateInFormat(locale, "XminPerTurn[i18n]: {0} min. / turn", min + "." + sec);
				}
			} else {
				long min = sec / 60;
				// Whole hours up to 90 minutes stay in minutes, e.g. 60 min prints 60m, while 120
				// min moves on to hours.
				if (min % 60 != 0 || min <= 90) {
					// minutes
					if (compact) {
						describe = min + "m/turn";
					} else {
						describe = Messages.translateInFormat(locale, "XminPerTurn[i18n]: {0} min. / turn", min);
					}
				} else {
					// hours and days
					long h = min / 60;
					// Up to 36 hours, and any count that is not whole days, stays in hours: 24h
					// prints 24h and 48h prints 2d.
					if (h % 24 != 0 || h <= 36) {
						// hours
						if (compact) {
							describe = h + "h/turn";
						} else {
							describe = Messages.translateInFormat(locale, "XhrsPerTurn[i18n]: {0} hrs. / turn", h);
						}
					} else {
						// days
						long d = h / 24;
						if (compact) {
							describe = d + "d/turn";
						} else {
							describe = Messages.translateInFormat(locale, "XdaysPerTurn[i18n]: {0} days / turn", d);
						}
					}
				}
			}
		}
		return describe;
	}

	/** Same as getLast: the turn after which the game ends. */
	public TurnLimit getTurnLimit() {
		return getLast();
	}

	/** Same as getSpan. */
	public long getDuration() {
		return getSpan();
	}

	/** The turn limit, as getLimit. */
	public TurnLimit getOwner() {
		return getLimit();
	}
}
