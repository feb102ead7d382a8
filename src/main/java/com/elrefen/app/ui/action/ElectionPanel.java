/*
 * Builds a titled screen panel around a VotePanel that fills a weighted layout, and passes the
 * panel's action and hide events on to that view.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.ui.ballot.VotePanel;
import com.elvovex.lib.b.c.e.a.item.TextItem;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ElectionPanel extends ScreenPanel {
    
    private VotePanel electionView;

    public ElectionPanel(MapView gameContext, ScreenContainer container, MapScreen view) {
        super(container);

        WeightedLinearLayout group = Ui.createWeightedLayout(); 
        electionView = new VotePanel(gameContext, null, view, true);
        // addExpanding gives the vote view the layout's spare space; the layout is then padded
        // with 75, 75, 0 and 10 and placed under the translated title.
        group.addExpanding(electionView);
        
        addBackground(356, 0, 90, 90, new TextItem(Messages.translate("Election[i18n]: Election"), Ui.createPadding(group, 75, 75, 0, 10)));
    }
    
    public void onAction() {
        electionView.onAction();
    }

    /**
     * Hiding deactivates the vote view, which onAction otherwise drives while the panel is shown.
     */
    public void onHide() {
        electionView.deactivate();
    }
}
