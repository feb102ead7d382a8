/*
 * Opens the recruit panel for certain selected cards. A tax-season card, a no-research card, or
 * either grand-ruler card sets the matching view and then pushes the panel onto the panel stack.
 * Any other card type does nothing. onSelected forwards to onSelect.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.TextProvince;
import com.elrefen.app.diplomacy.Card;
import com.elrefen.app.diplomacy2.SelectListener;
import com.elvovex.lib.ui.widget.Panel;

class TaxSeasonCallback implements SelectListener {

    final GameTurnController outer;

    TaxSeasonCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void onSelect(TextProvince item) {
        if (item.getType() == Card.TAX_SEASON) {
            outer.recruitPanel.showTaxSeason();
            outer.getPanels().push((Panel) outer.recruitPanel);
        } else if (item.getType() == Card.NO_RESEARCH) {
            outer.recruitPanel.showNoResearch();
            outer.getPanels().push((Panel) outer.recruitPanel);
        } else if (item.getType() == Card.GRAND_RULER || item.getType() == Card.GRAND_RULER_VOTING) {
            outer.recruitPanel.showGrandRuler();
            outer.getPanels().push((Panel) outer.recruitPanel);
        }
    }

    @Override
    public void onSelected(TextProvince item) {
        onSelect(item);
    }
}
