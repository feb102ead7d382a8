/*
 * Dialog callback for SaveTask: an added plan is pushed into the task's controller together with
 * the ware and form the view finds for it, and a removal takes the task's layout out of the view's
 * panel.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;

class SaveTaskCallback implements RecipeListener {

    final SaveTask task;

    SaveTaskCallback(SaveTask task) {
        this.task = task;
    }

    @Override
    public void onAdd(Plan r) {
        // update edit view...
        task.controller.update(r, task.view.findWare(r), task.view.findForm(r));
    }

    @Override
    public void onRemove(Plan r) {
        // remove edit view...
        task.view.panel.remove(task.layout);
    }  
}
