/*
 * Shows a titled panel whose grey label displays the game state's remark parsed as decorated text;
 * the label is filled once in the constructor and again on each onAction.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.b.c.e.a.item.TextItem;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class HistoryPanel extends ScreenPanel {
    
    private MapView game;
    private ColorLabel historyLabel;

    public HistoryPanel(MapView gameContext, ScreenContainer container) {
        super(container);
        
        game = gameContext;

        historyLabel = new ColorLabel(0xFFB0B0B0);

    	addBackground(0, 0, 90, 90, new TextItem(Messages.translate("History[i18n]: History"), new VerticalPanel(Ui.createMargin(historyLabel, 8))));
    	
        // Called here so the label has text before the panel is first shown; historyLabel and game
        // must be assigned before this call.
        onAction();
    }
    
    public void onAction() {
        historyLabel.setText(StringDecorated.parse(game.getState().getRemark()));
    }
    
    public void onHide() {
    }
    
}
