package com.elrefen.app.ui.action;

/**
 * What the OK button of the command panel's notice sends to its handler: the notice it
 * confirmed.
 */
public final class Transmission {

	private final CharSequence notice;

	public Transmission(CharSequence notice) {
		this.notice = notice;
	}

	/** The notice shown when OK was pressed; null when none was shown. */
	public CharSequence getNotice() {
		return notice;
	}

}
