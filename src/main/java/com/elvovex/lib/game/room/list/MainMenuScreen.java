/*
 * Abstract main menu screen registered under FACTORY, whose binding builds a SinglePlayerPanel;
 * callers give it a MainMenuListener that receives navigation requests.
 */
package com.elvovex.lib.game.room.list;

public abstract class MainMenuScreen extends com.elvovex.lib.delegate.ViewHost {

	/** Factory key. */
	public static final com.elvovex.lib.delegate.Key FACTORY = new MainMenuScreenFactory(); 

	protected MainMenuScreen(com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);
	}
	
	// ****************************************************************************************************************************

	public abstract void setNavListener(MainMenuListener listener);
	
}
