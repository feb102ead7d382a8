/*
 * Marker interface that adds no members to GameController.
 */
package com.elvovex.lib.game.director;

public interface ScreenCallback extends GameController {

}
