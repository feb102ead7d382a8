package com.elvovex.lib.client.app.base.screen;

/**
 * Marks a state that is shown again when the app restarts with it, instead of a new state being
 * created in its place.
 */
public interface ResumableState {

}
