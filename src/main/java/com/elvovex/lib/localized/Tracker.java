package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;

public final class Tracker {
	
	private ValueRecord pending;
	private ValueRecord current;

	private Tracker(ValueRecord current) {
		this.current = current;
	}

	/**
	 * Starts with no pending record; getStart and getEnd return 0 until setPending is called.
	 */
	public static Tracker of(ValueRecord current) {
		Tracker result = new Tracker(current);
		result.pending = null;
		return result;
	}

	/**
	 * Returns null while there is no pending record.
	 */
	private OwnerLocaleKey snapshot() {
		return pending != null ? pending.getOwnerLocaleKey() : null;
	}

	public void setPending(ValueRecord pending) {
		this.pending = pending;
	}

	/**
	 * Requires a non-null pending record.
	 */
	public LocaleSettings getKey() {
		return pending.getLocale();
	}

	public long getStart() {
		return pending != null ? pending.getCreated() : 0;
	}

	public long getEnd() {
		return pending != null ? pending.getModified() : 0;
	}

	/**
	 * Comes from current, not pending, so it does not depend on setPending.
	 */
	public long getOffset() {
		return current.getModified();
	}

	/** Same as getKey. */
	public LocaleSettings getLocale() {
		return getKey();
	}

	/** The number of phrases; same as getOffset. */
	public long getTotalCount() {
		return getOffset();
	}

	/** The number of translated phrases; same as getEnd. */
	public long getTranslatedCount() {
		return getEnd();
	}

	/** The number of phrases the translation window counts under Pending; same as getStart. */
	public long getApprovedCount() {
		return getStart();
	}
	
	@Override
	public int hashCode() {
		// Hash and equality follow the pending record's owner key, so they change when pending
		// changes.
		return snapshot() == null ? 0 : snapshot().hashCode(); 
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj != null && (obj instanceof Tracker)) {
			Tracker n = (Tracker)obj;
			if (this.snapshot() == null) {
				equal = (n.snapshot() == null);
			} else {
				equal = this.snapshot().equals(n.snapshot());
			}
		}
		return equal;
	}

	public String describe(LocaleSettings locale) {
		return snapshot().getLocale().getDisplayName(locale);
	}
	
	@Override
	public String toString() {
		// Passes a null locale through to format.
		return snapshot() == null ? super.toString() : describe(null);
	}
	
}
