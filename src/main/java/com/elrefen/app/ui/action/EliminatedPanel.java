/*
 * Shows a titled panel holding a single grey label with the elimination message; it keeps no
 * state, and onAction does nothing because the text is fixed at construction.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.b.c.e.a.item.TextItem;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class EliminatedPanel extends ScreenPanel {
    
    public EliminatedPanel(MapView gameContext, ScreenContainer container) {
        super(container);

        ColorLabel rank = new ColorLabel(Messages.translate("EliminatedBetterLuckNextETC[i18n]: You have been eliminated. Better luck next time!"), 0xFFB0B0B0);

        addBackground(91, 0, 90, 90, new TextItem(Messages.translate("Eliminated[i18n]: Eliminated"), new VerticalPanel(Ui.createMargin(rank, 8))));
    }
    
    /**
     * Nothing to refresh: the label text never changes after the constructor.
     */
    public void onAction() {
    }
    
}
