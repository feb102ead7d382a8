/*
 * Runs when ConnectionView's remove button is pressed. It builds a content column with a question,
 * a separator and, when the view allows gifting, a gift section. It then shows that column at a
 * fixed size inside a SelectGroup offering Remove, Block and Cancel. RemoveOrBlockChoiceListener
 * receives the chosen index, and GiftAction handles the gift button through this object's view
 * reference.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.ui.widget2.ActionCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Request remove or block.
 * 
 */
class RemoveOrBlockAction implements ActionCallback {

    /**
     * GiftAction and RemoveOrBlockChoiceListener read the listener and selected relation through
     * this reference.
     */
    final ConnectionView view;
    
    RemoveOrBlockAction(ConnectionView view) {
        this.view = view;
    }
    
    @Override
    public void run() {
        // select group
        WeightedLinearLayout content = Ui.row(4);
        content.append2(new TextLine(view.getContext().getAudio(), Messages.translate("RemoveOrBlockUserETC[i18n]: Do you want to remove or block the user?")));
        content.addExpanding(Ui.createSeparator());
        
        if (view.canGift) {
            // offer a gift
            Button2 purchase = new Button2(view.getContext().getSettings(), Messages.translate("Gift[i18n]: Gift") + "...");
            purchase.setState(ButtonState.ENABLED_HIGHLIGHTED);
            purchase.setListener(new GiftAction(this));
            
            content.append2(new TextBox(view.getContext().getThemeData(), Messages.translate("GivePresent[i18n]: Give Present"), Ui.layout("-.", Ui.createMargin(Ui.createFramed(Ui.createBoxed(new TextLine(view.getContext().getAudio(), Messages.translate("PurchaseAGift[i18n]: Purchase a Gift") + ":"))), 8), Ui.createSized(purchase, 120))));
        }
        
        // show
        SelectGroup dlg = new SelectGroup(view.getContext().getAudioOut());
        dlg.setLabel(Messages.translate("RemoveOrBlock[i18n]: Remove or Block?"));
        dlg.setSelectedItem(Ui.createFixedSize(content, 440, 220));
        // Order matters: the choice listener maps index 0 to Remove and 1 to Block, and Cancel at
        // 2 only closes the dialog.
        dlg.setItems(new CharSequence[] { Messages.translate("Remove[i18n]: Remove"), Messages.translate("Block[i18n]: Block"), Messages.translate("Cancel[i18n]: Cancel")});
        dlg.setAction(new RemoveOrBlockChoiceListener(this, dlg));
        
        // The dialog is added to the screen as a new frame; the choice listener closes it.
        Ui.getScreen().addFrame(dlg);
	}
}
