package com.elrefen.app.editor;

import com.elvovex.lib.text.editor.field.ValueListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Enables Modify and Remove in the coalition editor while the list reports an active selection and
 * disables them otherwise.
 */
class SelectionListener implements ValueListener {
    final CoalitionEditor editor;
    SelectionListener(CoalitionEditor editor) {
        this.editor = editor;
    }
    
    @Override
    public void changed(int index, boolean action) {
        editor.modifyButton.setState((action) ? ButtonState.ENABLED : ButtonState.DISABLED);
        editor.removeButton.setState((action) ? ButtonState.ENABLED : ButtonState.DISABLED);
    }
}
