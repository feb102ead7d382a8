/*
 * On click, shows a StoryEditorDialog for the panel's current scenario; this action does no
 * refresh of its own.
 */
package com.elrefen.app.callback;

import com.elrefen.app.editor.StoryEditorDialog;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class StoryEditAction extends ButtonAdapter2 {

    final ScenarioEditPanel panel;

    StoryEditAction(ScenarioEditPanel domNational) {
        super();
        this.panel = domNational;
    }

    @Override
    public void onClick() {
        Ui.getScreen().show(new StoryEditorDialog(this.panel.scenario));
    }
}
