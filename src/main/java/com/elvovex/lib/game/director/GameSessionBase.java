/*
 * Abstract base for game sessions, with no state or behaviour of its own.
 */
package com.elvovex.lib.game.director;

public abstract class GameSessionBase implements GameSession {


  
}
