/*
 * Builds the form that creates or edits one background-music entry. The form has a name field, an
 * MP3 chooser and two year drop-downs covering 10001 BC to 10000 AD. When it gets a Balance, the
 * form is filled from that entry and its stored melody. Otherwise it starts from an empty name,
 * the music file in the game settings, and the widest year range. The widgets, the Balance, the
 * session and the callback are all handed to ApplyMusicAction. That action reads the values only
 * when Apply is clicked, and it chooses between edit and add by whether the Balance is null.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.piece.sound.Balance;
import com.elvovex.lib.ui.widget2.AudioType;
import com.elvovex.lib.ui.widget2.SoundComponent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class MusicConfigDialog extends BaseDialog {
    public MusicConfigDialog(Callback callback, final DirectorEdit session, Balance balance) {
        super(Messages.translate("ConfigureBackgroundMusic[i18n]: Configure Background Music"));
        
        WeightedLinearLayout layout = Ui.createLayout(16);
        setContent(Ui.createSized(layout, 450, 340));

        // An existing entry's label path is encoded back into editable text; a new entry starts
        // empty.
        TextEditor2 nameField = new TextEditor2((balance != null) ? Labels.encode(balance.getPath()) : "", Integer.MAX_VALUE);
        nameField.setHint("e.g. \"Mozart Symphonie Nr. 40\"");
        layout.append2(Ui.createGrid(".-", Ui.createWidth(Ui.createWrapper(new TextLine(Messages.translate("Name[i18n]: Name"))), 160), nameField));
        
        // MP3 music file
        SoundComponent musicFile = new SoundComponent(AudioType.MP3);
        // Starts from the music file kept in the game settings, which MusicFileListener updates
        // whenever a file is chosen.
        musicFile.setAudio(((GameSettings) GameApp.releaseAudio().getSettings()).getMusicFile());
        musicFile.setListener(new MusicFileListener(this, musicFile));
        layout.append2(Ui.createGrid(".-", 
                Ui.createWidth(Ui.createWrapper(new TextLine(Messages.translate("Music[i18n]: Music")+" (MP3)")), 160), 
                Ui.createWrapper(musicFile)));
        
        // set existing music file
        if (balance != null) {
            // For an existing entry, this replaces the settings file with the track stored in the
            // entry's melody.
            musicFile.setAudio(session.getDiplomacy().getMelody(balance).getTrack());
        }
        
        // get list of years
        DropDownList yearMinimum = new DropDownList();
        // Builds 20001 entries with index = y + 10000. There is no year zero: y = 0 shows "1 BC"
        // at index 10000, y = -10000 shows "10001 BC" at index 0, and y = 1 shows "1 AD".
        for (int y = -10000; y <= 10000; y++) {
            if (y <= 0) {
                yearMinimum.addItem(String.valueOf(1-y) + " BC");
            }
            else {
                yearMinimum.addItem(String.valueOf(y) + " AD");
            }
        }
        layout.append2(Ui.createGrid(".-", 
                Ui.createWidth(Ui.createWrapper(new TextLine(Messages.translate("YearMinimum[i18n]: Year Minimum"))), 160), 
                yearMinimum));
        
        // select existing minimum value
        if (balance != null) {
            // Same mapping as the list. A stored minimum of -500 selects index 9500, shown as "501
            // BC", and ApplyMusicAction subtracts 10000 to recover it.
            yearMinimum.setSelectedIndex(balance.getMinValue() + 10000);
        }
        else {
            // A new entry defaults to the earliest year, index 0.
            yearMinimum.setSelectedIndex(0);
        }
        
        // Built the same way as the minimum list, so both lists use the same index-to-year
        // mapping.
        DropDownList yearMaximum = new DropDownList();
        for (int y = -10000; y <= 10000; y++) {
            if (y <= 0) {
                yearMaximum.addItem(String.valueOf(1-y) + " BC");
            }
            else {
                yearMaximum.addItem(String.valueOf(y) + " AD");
            }
        }
        layout.append2(Ui.createGrid(".-", 
                Ui.createWidth(Ui.createWrapper(new TextLine(Messages.translate("YearMaximum[i18n]: Year Maximum"))), 160), 
                yearMaximum));
        
        // select existing maximum value
        if (balance != null) {
            yearMaximum.setSelectedIndex(balance.getMaxValue() + 10000);
        }
        else {
            // A new entry defaults to the latest year, index 20000, shown as "10000 AD".
            yearMaximum.setSelectedIndex(yearMaximum.getItemCount()-1);
        }
        
        // filler
        layout.addExpanding(Ui.createSpacer(0));
        
        // apply 
        Button2 applyButton = new Button2(Messages.translate("Apply[i18n]: Apply"));
        applyButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
        // The original Balance is passed on unchanged; when it is null, the apply step adds a new
        // treaty instead of editing.
        applyButton.setListener(new ApplyMusicAction(this, nameField, musicFile, yearMinimum, yearMaximum, balance, session, callback));
        layout.append2(Ui.createCentered(Ui.createWidth(applyButton, 120)));
    }
}
