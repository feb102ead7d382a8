/*
 * Recomputes the opinions tab when its drop-down changes. For a picked nation and a present
 * controller it averages addContact(pick).getContactCount() over every nation that has relations
 * state, showing n/a when none has. The detail rows appear only if the pick's content is a known
 * AI difficulty id. The entry button and the panel's selection event are updated in every case, a
 * null pick included.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.players.AiDifficulty;

class OpinionRefresher implements DropDownListener {

	final MapView game;
	final DiplomacyPanel p;

    OpinionRefresher(DiplomacyPanel p, MapView game) {
        this.p = p;
        this.game = game;
    }

    @Override
    public void onChanged() {
        Province nation = (Province)this.p.opinionNationSelector.getSelected();
        if (nation != null) {
            if (game.getController() != null) {
                // Integer sum and division truncate toward zero; e.g. values 50, 20 and -10 give
                // 60 / 3 = 20, and 5 and -8 give -3 / 2 = -1. The picked nation itself is included
                // when it has relations state.
                int count = 0;
                int total = 0;
                for (int i=0; i<((GameState)game.getGame()).getCount(); i++) {
                    Province other = ((GameState)game.getGame()).getNationAt(i);
                    RelationsState relations = ((GameController)game.getController()).relationsOf(other);
                    if (relations != null) {
                        total += relations.addContact(nation).getContactCount();
                        count++;
                    }
                }
                if (count > 0) {
                    // average
                    total /= count;
                }
                p.averageOpinionLabel.setText((count > 0) ? Percent.SIGNED_PERCENT_0.format(total) : Messages.translate("na[i18n]: n/a"));
                if (AiDifficulty.isKnownId(nation.getContent())) {
                    p.opinionDetails.setVisibility(Visibility.VISIBLE);
                    RelationsState relations = ((GameController)game.getController()).relationsOf(nation);
                    // Value of the pick's relations toward the screen's current selection; it is 0
                    // when the pick has no relations state.
                    int opinionOfYou = (relations != null) ? relations.addContact(game.getSelection()).getContactCount() : 0;
                    p.opinionOfYouLabel.setText(Percent.SIGNED_PERCENT_0.format(opinionOfYou));
                    p.aiDifficultyLabel.setText(Messages.translate(AiDifficulty.findById(nation.getContent()).getLabel()));
                } else {
                    p.opinionDetails.setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
        }
        p.opinionClearButton.notifyChildRemoved(nation);
        p.opinionClearButton.setVisibility(nation != null ? Visibility.VISIBLE : Visibility.INVISIBLE);
        p.fireSelection();
    }
}
