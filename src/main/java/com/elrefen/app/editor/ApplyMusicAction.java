/*
 * Checks the music dialog's inputs and writes them to the session as a Balance paired with a
 * Melody. The Balance holds the name and year range, and the Melody is built from the selected
 * audio's bytes. When the dialog was opened for an existing Balance, that object is updated and
 * passed to editTreaty; otherwise a new Balance goes to addTreaty. On success the callback
 * refreshes the owning list before the dialog closes. An input error is shown instead, and the
 * dialog stays open.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.piece.sound.Balance;
import com.elrefen.app.piece.sound.Melody;
import com.elvovex.lib.ui.pict.Audio;
import com.elvovex.lib.core.error.InputException;
import com.elvovex.lib.ui.widget2.SoundComponent;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;

class ApplyMusicAction extends ButtonAdapter2 {
    final MusicConfigDialog dialog;
    final TextEditor2 nameField;
    final SoundComponent musicFile;
    final DropDownList yearMinimum;
    final DropDownList yearMaximum;
    final Balance balance;
    final DirectorEdit session;
    final Callback callback;
    ApplyMusicAction(MusicConfigDialog dialog, TextEditor2 nameField, SoundComponent musicFile, DropDownList yearMinimum, DropDownList yearMaximum, Balance balance, DirectorEdit session, Callback callback) {
        this.dialog = dialog;
        this.nameField = nameField;
        this.musicFile = musicFile;
        this.yearMinimum = yearMinimum;
        this.yearMaximum = yearMaximum;
        this.balance = balance;
        this.session = session;
        this.callback = callback;
    }
    
    @Override
    public void onClick() {
        try {            
            // check name input
            String name = nameField.getText();
            // Only a null text is rejected here.
            if (name == null) throw new InputException("Name not entered.");
            
            // check music selection exists
            if (musicFile.getAudio() == null) throw new InputException("No music selected.");
            
            Audio audio = musicFile.getAudio();
            audio.release();
            
            // Undoes the dialog's index mapping, where index = year + 10000. Index 0 gives -10000,
            // index 9999 gives -1, and index 10001 gives 1.
            int minYear = yearMinimum.getSelectedIndex() - 10000;
            int maxYear = yearMaximum.getSelectedIndex() - 10000;

            // apply
            Melody melody = Melody.create();
            melody.setTrack(com.elvovex.lib.core.pict.Sound.fromBytes(audio.getBytes()));
            // The Balance the dialog was opened with is changed in place, so its path and years
            // are updated before editTreaty receives it with the new melody.
            if (balance != null) {
                // edit existing 
                Balance other = balance;
                other.setPath(Labels.label(name));
                other.setMinValue(minYear);
                other.setMaxValue(maxYear);
                session.editTreaty(other, melody);
            }
            else {
                // add new 
                Balance balance = Balance.create(Labels.label(name));
                balance.setMinValue(minYear);
                balance.setMaxValue(maxYear);
                session.addTreaty(balance, melody);
            }
        
            // callback
            callback.execute();
            // The callback runs before the dialog closes. When an InputException is thrown,
            // neither step runs.
            dialog.close();
        }
        catch (InputException e) {
            Ui.showError(e);
        }
    }
}
