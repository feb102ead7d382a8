package com.elrefen.app.callback;

import com.elrefen.app.core.model.realm.Notice;
import com.elrefen.app.core.model.realm.NoticeType;
import com.elrefen.app.core.ui.view.info.SelectListener;
import com.elvovex.lib.core.ui.layout.panel.Panel;

/**
 * Opens the recruit panel for tax season, no research and grand ruler notices.
 */
class TaxSeasonCallback implements SelectListener {

    final GameTurnController outer;

    TaxSeasonCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onSelect(Notice item) {
        // Other notice types do nothing.
        if (item.getType() == NoticeType.TAX_SEASON) {
            outer.recruitPanel.showTaxSeason();
            outer.getPanels().push((Panel) outer.recruitPanel);
        } else if (item.getType() == NoticeType.NO_RESEARCH) {
            outer.recruitPanel.showNoResearch();
            outer.getPanels().push((Panel) outer.recruitPanel);
        } else if (item.getType() == NoticeType.GRAND_RULER || item.getType() == NoticeType.GRAND_RULER_VOTING) {
            outer.recruitPanel.showGrandRuler();
            outer.getPanels().push((Panel) outer.recruitPanel);
        }
    }

}
