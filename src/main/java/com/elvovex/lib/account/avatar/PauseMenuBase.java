package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class PauseMenuBase extends Painter {

	/** The global (app-wide) factory for this binding. */
	public static final Key FACTORY = new PauseMenuFactory();

	/**
	 * Creates a new PauseMenu and delegates to given resolver for other views.
	 * @param resolver The resolver to retrieve dependent views and content from.
	 */
	protected PauseMenuBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * @param handler The handler will be called if the user clicks "Leave Game".
	 */
	public abstract void setLeaveHandler(LeaveCallback handler);
	
	/**
	 * Applies the given settings to the options shown.
	 * @param settings
	 */
	public abstract void applySettings(GameBoard settings);

}
