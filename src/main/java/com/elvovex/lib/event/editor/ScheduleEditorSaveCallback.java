/*
 * Dialog callback for the schedule editor's add button: an added plan is passed to the schedule
 * view's update, and removals are ignored.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;

class ScheduleEditorSaveCallback implements RecipeListener {

    final ScheduleEditorSaveTask task;

    ScheduleEditorSaveCallback(ScheduleEditorSaveTask task) {
        this.task = task;
    }

    @Override
    public void onAdd(Plan r) {
        // update edit view...
        task.editor.scheduleView.update(r);
    }

    @Override
    public void onRemove(Plan r) {
        // nothing to do...
    }
}
