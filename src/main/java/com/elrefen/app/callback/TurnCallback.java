/*
 * Routes diplomacy and join-panel requests to the turn controller's session. A result is taken as
 * a province and is remembered by the map input only when non-null and not pending. It is then
 * shown at once, unless it is pending while the session is busy. In that case a password dialog
 * opens, and the province is shown once a password arrives.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.tournament.ui.PasswordAccessDialog;

class TurnCallback implements DiplomacyContext {

    final GameTurnController outer;

    TurnCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onResult(Object result, boolean pending) {
        handleResult((Province) result, pending);
    }

    public void handleResult(Province page, boolean pending) {
        if ((page != null) && (!pending)) {
            outer.mapInput.remember(page);
        }
        if (pending && outer.getSession().isBusy()) {
            PasswordAccessDialog.show(new TextCallback(this, page));
        } else {
            outer.getSession().showProvince(page, pending, null);
        }
    }

    @Override
    public void openMenu() {
        outer.getSession().showMenu();
    }

    @Override
    public void openStatus() {
        outer.getSession().showStatus();
    }

    @Override
    public void refreshView() {
        outer.getSession().refreshView();
    }

    @Override
    public void closeGame() {
        outer.closeGame();
    }

    //// THE JOIN PANEL'S NAMES ////

    @Override
    public void joinSeat(Object seatItem, boolean showErrorMessage) {
        // The showErrorMessage flag is passed on as the pending flag.
        onResult(seatItem, showErrorMessage);
    }

    @Override
    public void disjoin() {
        openMenu();
    }

    @Override
    public void startGame() {
        openStatus();
    }

    @Override
    public void viewGame() {
        refreshView();
    }

    @Override
    public void leaveGame() {
        closeGame();
    }
}
