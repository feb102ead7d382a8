/*
 * Add-button action that opens the event creation dialog with the editor's event and its loaded
 * wares, forms and rooms, reporting results to a ScheduleEditorSaveCallback.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class ScheduleEditorSaveTask implements ActionCallback {

    final ScheduleEditor editor;

    ScheduleEditorSaveTask(ScheduleEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        // launch add game dialog...
        EventCreationDialog.startCreate(new ScheduleEditorSaveCallback(this), editor.event, editor.wares, editor.forms, editor.rooms);
    }
}
