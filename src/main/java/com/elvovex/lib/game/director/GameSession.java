package com.elvovex.lib.game.director;

/**
 * Combines game information and the capabilities of a running game.
 */
public interface GameSession extends GameInfo, GameCapability {

}
