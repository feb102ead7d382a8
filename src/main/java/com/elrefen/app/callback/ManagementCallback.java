package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy2.DiplomacyCallback;
import com.elrefen.app.diplomacy2.Dismissible;
import com.elrefen.app.diplomacy2.EconomyPageHost;
import com.elrefen.app.diplomacy2.RefreshCallback;
import com.elrefen.app.diplomacy2.StandingsHost;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;

/**
 * The management bar's buttons and the pages they open over the map: each button opens its page
 * (messages and diplomacy, the nation's economy, its units, the world, the goals), a page's close button
 * closes the panels, and a nation picked on a page shows its information.
 */
class ManagementCallback implements PanelTabListener, DiplomacyCallback, EconomyPageHost, Dismissible, RefreshCallback,
        StandingsHost {

    final GameTurnController outer;

    ManagementCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void showNationTab() {
        outer.getPanels().push(outer.recruitPanel);
    }

    @Override
    public void showMessagesTab() {
        outer.getPanels().push(outer.tradePanel);
    }

    @Override
    public void showUnitsTab() {
        outer.getPanels().push(outer.unitsPanel);
    }

    @Override
    public void showWorldTab() {
        outer.getPanels().push(outer.worldPanel);
    }

    @Override
    public void showGoalsTab() {
        outer.getPanels().push(outer.goalsPanel);
    }

    /** A page's close button: the panels are closed, as the game panel's buttons close them. */
    @Override
    public void onRefresh() {
        outer.getPanels().clear();
        Tutorials.register(ActionIcon.PANELS_CLEARED);
    }

    @Override
    public void onNationsChanged() {
        onRefresh();
    }

    @Override
    public void onDismiss() {
        onRefresh();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    /** A nation picked on a page: its information shows. */
    @Override
    public void onSelected(Province nation) {
        outer.movePanel.setItem(nation);
        Ui.getScreen().showPanel(outer.movePanel);
    }

    @Override
    public void onOpinionNationSelected(Province nation) {
        onSelected(nation);
    }
}
