/*
 * Joins ScreenCallback and GameSession2 into one type without adding members.
 */
package com.elvovex.lib.game.director;

public interface ScreenEventHandler extends ScreenCallback, GameSession2 {

}
