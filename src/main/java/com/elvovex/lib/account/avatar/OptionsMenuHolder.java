/*
 * Wraps a pause menu as a presenter, resolving it from PauseMenuBase.FACTORY when none is given.
 * It routes the menu's leave action to an optional close callback.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class OptionsMenuHolder extends Presenter {
	
	/**
	 * May stay null; MenuCloseListener checks for null before calling it. The listener reads this
	 * field only when the user leaves, so the handler can be set or replaced at any time after
	 * construction.
	 */
	CloseCallback closeHandler;

	@Override
	public Painter getRegistry() {
		return getMenu();
	}

	public OptionsMenuHolder(GameBoard settings) {
		this((PauseMenuBase)DelegatingView.RESOLVER.resolve(PauseMenuBase.FACTORY), settings);
	}

	public OptionsMenuHolder(PauseMenuBase pauseMenu, GameBoard settings) {
		super(pauseMenu);
		
		// set required handlers
		pauseMenu.setLeaveHandler(new MenuCloseListener(this));
		// The settings are pushed into the menu's options during construction.
		pauseMenu.applySettings(settings);
	}

	public PauseMenuBase getMenu() {
		return (PauseMenuBase)super.getRegistry();
	}
	
	public void setCloseHandler(CloseCallback handler) {
		this.closeHandler = handler;
	}

}
