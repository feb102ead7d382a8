/*
 * Lists the two modes that GameScreen passes to its game view.
 */
package com.elvovex.lib.account.avatar;

public enum GameMode {

	  MAIN,
	  GAME;
	 
	  private static final GameMode[] VALUES = values();
}
