/*
 * Dialog that lists the session's treaties with Add, Modify and Remove buttons. Each button gets
 * an action holding this editor and the session. The Modify and Remove actions read the list's
 * selected index, and MusicSelectionListener enables those two buttons while a selection is
 * active. refreshBackgroundMusic rebuilds the list from the session and disables both buttons. It
 * runs at the end of construction, after a successful apply in the add or modify dialogs, and
 * after each removal.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.piece.sound.Balance;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class BackgroundMusicEditor extends BaseDialog {
    private Button2 addButton;
    /**
     * Package-visible for MusicSelectionListener and the music actions.
     */
    Button2 modifyButton, removeButton;
    private DirectorEdit session;
    ItemList musicList;
    
    public BackgroundMusicEditor(final DirectorEdit session) {
        super(Messages.translate("BackgroundMusic[i18n]: Background Music"));
        this.session = session;
        
        WeightedLinearLayout layout = Ui.createLayout(16);
        setContent(Ui.createSized(layout, 480, 400));
        
        // The list reports selection changes to MusicSelectionListener, which switches the Modify
        // and Remove buttons on or off.
        musicList = new ItemList(50);
        musicList.setListener(new MusicSelectionListener(this));
        layout.addExpanding(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, musicList));
        
        addButton = new Button2(Messages.translate("Add[i18n]: Add")+"...");
        addButton.setListener(new AddMusicAction(this, session));
        modifyButton = new Button2(Messages.translate("Modify[i18n]: Modify"));
        modifyButton.setListener(new ModifyMusicAction(this, session));
        removeButton = new Button2(Messages.translate("Remove[i18n]: Remove"));
        removeButton.setListener(new RemoveMusicAction(this, session));
        layout.append2(Ui.createGrid("---", new Element[] {addButton, modifyButton, removeButton}));
        
        refreshBackgroundMusic();
    } 
    
    final void refreshBackgroundMusic() {
        musicList.clear();

        // loop background music entries
        for (int i = 0; i < session.getTreatyCount(); i++) {
            // List position i holds treaty i. Modify and Remove depend on this when they pass the
            // selected index straight to getTreatyAt.
            Balance balance = session.getTreatyAt(i);
            musicList.addItem(balance.toString());
        }
        
        // Both buttons stay disabled until the selection listener reports a selection on the
        // rebuilt list.
        modifyButton.setState(ButtonState.DISABLED);
        removeButton.setState(ButtonState.DISABLED);
    }
}
