package com.elrefen.app.editor;

import com.elvovex.lib.text.editor.field.ValueListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Enables Modify and Remove in the music editor while the list reports an active selection and
 * disables them otherwise.
 */
class MusicSelectionListener implements ValueListener {
    final BackgroundMusicEditor editor;
    MusicSelectionListener(BackgroundMusicEditor editor) {
        this.editor = editor;
    }
    
    @Override
    public void changed(int index, boolean action) {
        // The action flag alone decides the state; the index is not consulted.
        editor.modifyButton.setState((action) ? ButtonState.ENABLED : ButtonState.DISABLED);
        editor.removeButton.setState((action) ? ButtonState.ENABLED : ButtonState.DISABLED);
    }
}
