/*
 * Combines the session queue view and the game context view into one type.
 */
package com.elvovex.lib.game.director;

public interface GameSessionView extends GameSession2, GameContextHolder {
}
