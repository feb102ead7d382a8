package com.elvovex.lib.game.director;

/**
 * API for a particular game instance which is actually playing.
 */
public interface GameCapability extends SettingsContext {


}
