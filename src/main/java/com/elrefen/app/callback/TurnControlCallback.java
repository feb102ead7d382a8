/*
 * Forwards game-menu requests to the turn controller's session for options, the menu and view
 * refresh, and to the controller itself for closing the game.
 */
package com.elrefen.app.callback;

class TurnControlCallback implements GameMenuListener {

    final GameTurnController outer;

    TurnControlCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void showOptions() {
        outer.getSession().showOptions();
    }

    @Override
    public void openMenu() {
        outer.getSession().showMenu();
    }

    @Override
    public void refreshView() {
        outer.getSession().refreshView();
    }

    @Override
    public void closeGame() {
        outer.closeGame();
    }
}
