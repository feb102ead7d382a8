/*
 * Dialog that lists the session's leagues as coalitions, each with an image, and offers Add,
 * Modify and Remove buttons. Each button gets an action holding this editor and the session. The
 * Modify and Remove actions read the list's selected index, and SelectionListener enables those
 * two buttons while a selection is active. refreshCoalitions rebuilds the list from the session
 * and disables both buttons. It runs at the end of construction, through the completion listeners
 * of the add and modify dialogs, and after each removal.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.TradeGood;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class CoalitionEditor extends BaseDialog {
    private Button2 addButton;
    Button2 modifyButton, removeButton;
    private DirectorEdit session;
    ItemList coalitionList;
    
    public CoalitionEditor(final DirectorEdit session) {
        super(Messages.translate("Coalitions[i18n]: Coalitions"));
        this.session = session;
        
        WeightedLinearLayout layout = Ui.createLayout(16);
        setContent(Ui.createSized(layout, 480, 400));
        
        coalitionList = new ItemList(50);
        coalitionList.setListener(new SelectionListener(this));
        layout.addExpanding(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, coalitionList));
        
        addButton = new Button2(Messages.translate("Add[i18n]: Add")+"...");
        addButton.setListener(new AddCoalitionAction(this, session));
        modifyButton = new Button2(Messages.translate("Modify[i18n]: Modify"));
        modifyButton.setListener(new ModifyCoalitionAction(this, session));
        removeButton = new Button2(Messages.translate("Remove[i18n]: Remove"));
        removeButton.setListener(new RemoveCoalitionAction(this, session));
        layout.append2(Ui.createGrid("---", new Element[] {addButton, modifyButton, removeButton}));
        
        refreshCoalitions();
    } 
    
    final void refreshCoalitions() {
        coalitionList.clear();

        // loop alliances
        for (int i = 0; i < session.getLeagueCount(); i++) {
            // List position i holds league i, so the selected index can be passed back to
            // getLeagueAt.
            TradeGood tradeGood = session.getLeagueAt(i);
            // Each league's negotiation is looked up through the session's diplomacy to supply the
            // image for its row.
            Negotiation negotiation = session.getDiplomacy().getNegotiation(tradeGood);
            // The row shows the league's text beside a 32 by 32 graphic that FontFactory builds
            // from the negotiation's first value.
            coalitionList.addItem(tradeGood.toString(), FontFactory.createGrid(FontFactory.alignMiddle(negotiation.getFirst()), 32, 32));
        }
        
        // Both buttons stay disabled until SelectionListener reports a selection on the rebuilt
        // list.
        modifyButton.setState(ButtonState.DISABLED);
        removeButton.setState(ButtonState.DISABLED);
    }
}
