/*
 * Passes each (x, y) change straight to the map input as a view move.
 */
package com.elrefen.app.callback;

class ScaleCallback implements PairListener {

    final GameTurnController outer;

    ScaleCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onChange(int x, int y) {
        outer.mapInput.moveView(x, y);
    }

}
