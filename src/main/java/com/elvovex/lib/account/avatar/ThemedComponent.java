package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * Presents an account screen and forwards its events to a listener.
 */
public class ThemedComponent extends Presenter {

	/** The listener for accept/cancel events. */
	VisibilityListener listener;
	
	
	/**
	 * Returns the screen passed to the superclass, cast to AccountScreen through getScreen().
	 */
	@Override
	public Painter getRegistry() {
		return getScreen();
	}
	
	/**
	 * Creates the component.
	 */
	public ThemedComponent(AccountCredentials credentials, UserManager userManager, boolean busy) {
		// Builds the default AccountScreen through the shared factory registry; the cast assumes
		// that factory yields an AccountScreen.
		this((AccountScreen) Registry.DEFAULT.resolve(AccountScreen.factory), credentials, userManager, busy);
	}
	
	/**
	 * Creates the component.
	 */
	public ThemedComponent(AccountScreen screen, AccountCredentials credentials, UserManager userManager, boolean busy) {
		// Credentials, settings and busy state are pushed onto the screen before the bridge is
		// attached, so no screen event reaches a listener during setup.
		super(screen);
		screen.setCredentials(credentials);
		screen.setSettings(userManager);
		screen.setBusy(busy);
		
		// catch screen events and contact listener...
		screen.setListener(new ThemedComponentBridge(this));
	}
	
	/**
	 * Narrowing view of the registry; valid because both constructors hand an AccountScreen to the
	 * superclass.
	 */
	public AccountScreen getScreen() {
		return (AccountScreen) super.getRegistry();
	}
	
	/**
	 * Sets the new listener for accept/cancel events.
	 * @param listener the new listener for accept/cancel events.
	 */
	public void setListener(VisibilityListener listener) {
		// May be null; the bridge checks for null and then drops events.
		this.listener = listener;
	}
}
