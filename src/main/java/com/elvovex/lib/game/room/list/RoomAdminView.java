/*
 * Delegating view that shows a main menu screen and turns its navigation into a back event. The
 * constructor registers a RoomAdminNavListener on the screen, and that listener calls backListener
 * only when one is set. The constructor without arguments resolves the screen from
 * DelegatingView.RESOLVER under MainMenuScreen.FACTORY.
 */
package com.elvovex.lib.game.room.list;

public class RoomAdminView extends com.elvovex.lib.delegate.DelegatingView {

	BackListener backListener;

	// ******************************************************************************************************************
	
	public RoomAdminView() {
		this((MainMenuScreen)com.elvovex.lib.delegate.DelegatingView.RESOLVER.resolve(MainMenuScreen.FACTORY));
	}
	
	public RoomAdminView(MainMenuScreen screen) {
		super(screen);
		screen.setNavListener(new RoomAdminNavListener(this));
	}
	
	// ******************************************************************************************************************
	
	@Override
	public com.elvovex.lib.delegate.ViewHost getDelegate() {
		return getScreen();
	}
	
	public MainMenuScreen getScreen() {
		return (MainMenuScreen)super.getDelegate();
	}
	
	// ******************************************************************************************************************
	
	public void setBackListener(BackListener backListener) {
		this.backListener = backListener;
	}
	
}
