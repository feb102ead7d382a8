/*
 * Five display modes; DataLoadStep singles out FORMAL for approved-pack loads.
 */
package com.elvovex.lib.b.f.g.ordering;

public enum Mode {
	NORMAL,
	SELECT,
	SELECT_FEATURE,
	FORMAL, 
	RECENT
	;
	private static final Mode[] ALL = Mode.values();
	}
