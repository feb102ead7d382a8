/*
 * Answers the happiness panel and its host buttons by opening a province view or panel for the
 * current turn. Start clears the panel stack and re-opens the last province the map input kept,
 * falling back to the session's province. Edit, selection, refresh and editor each clear pending
 * state and end the turn before acting. The last two set or clear the trade panel's selection and
 * hide the turn timer's current panel unless the trade panel is on top. Cancel, refresh and leave
 * all close the game.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.TextProvince;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.tutorial.Tutorials;

class PhaseCallback implements HappinessPanelHost {

    final GameTurnController outer;

    PhaseCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onStart() {
        outer.getPanels().clear();
        Tutorials.register(ActionIcon.PANELS_CLEARED);

        if (outer.mapInput.getLastProvince() != null) {
            // If we have a page, then re-open it.
            outer.mapInput.handleProvince(outer.mapInput.getLastProvince(), true);
        } else {
            // Otherwise open the session's province.
            outer.mapInput.handleProvince(outer.getSession().getProvince(), true);
        }
    }

    @Override
    public void onEdit() {
        outer.clearPending();
        outer.endTurn();
        outer.getPanels().clear();
        Tutorials.register(ActionIcon.PANELS_CLEARED);

        outer.movePanel.setItem(outer.getSession().getProvince());
        Ui.getScreen().showPanel(outer.movePanel);
    }

    @Override
    public void onCancel() {
        outer.closeGame();
    }

    @Override
    public void setSelection(TextProvince item) {
        outer.clearPending();
        outer.endTurn();
        outer.getPanels().clear();
        Tutorials.register(ActionIcon.PANELS_CLEARED);

        outer.buildPanel.setItem(item);
        Ui.getScreen().showPanel(outer.buildPanel);
    }

    @Override
    public void refreshView() {
        outer.clearPending();
        outer.endTurn();
        Tutorials.register(ActionIcon.PANELS_CLEARED);
        outer.tradePanel.deselect();
        // The check runs after deselect, so it sees whatever panel is current at that point.
        if (outer.getPanels().current() != outer.tradePanel) {
            outer.turnTimerPanel.getCurrent().hide();
        }
    }

    @Override
    public void openEditor() {
        outer.clearPending();
        outer.endTurn();
        Tutorials.register(ActionIcon.PANELS_CLEARED);
        outer.tradePanel.select();
        if (outer.getPanels().current() != outer.tradePanel) {
            outer.turnTimerPanel.getCurrent().hide();
        }
    }

    //// THE HAPPINESS PANEL'S NAMES ////

    @Override
    public void showNotification(TextProvince notice) {
        setSelection(notice);
    }

    @Override
    public void showDispatches() {
        // the diplomacy panel turned to its messages, then opened as the management bar's Messages opens it
        refreshView();
        // The messages tab opens only when, after refreshView, the trade panel is not the current
        // panel.
        if (outer.getPanels().current() != outer.tradePanel) {
            outer.managementBar.getListener().showMessagesTab();
        }
    }

    @Override
    public void showInquiries() {
        openEditor();
    }

    @Override
    public void centerView() {
        // centerView reuses onStart, so it also clears the panel stack.
        onStart();
    }

    @Override
    public void refresh() {
        // refresh and leave both reach closeGame through onCancel.
        onCancel();
    }

    @Override
    public void leave() {
        onCancel();
    }
}
