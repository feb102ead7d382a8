/*
 * Finishes a background campaign load. On success it stops the loader's store, wraps the campaign
 * in a director edit and shows a map editor in the mode the loader's view calls for. On error it
 * stops the store and shows the error.
 */
package com.elrefen.app.callback;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;

class ReceiverTask extends ThreadedCallback {

    final DelayedAction loader;

    ReceiverTask(DelayedAction loader) {
        this.loader = loader;
    }

    @Override
    public void doSuccess(Object result) {
        openCampaign((Campaign) result);
    }

    @Override
    public void doProgress(float progress) {
    }

    public void openCampaign(Campaign campaign) {
        loader.store.stop();

        DirectorEdit ctrl = new DirectorEdit(campaign);
        // The mode is derived from the loader's view, and the third argument is true only when
        // that mode is EDIT_INSPECT.
        MapEditor mode = new MapEditor(ctrl,
                MapEditor.modeFor(loader.view),
                MapEditor.modeFor(loader.view) == EditMode.EDIT_INSPECT);

        loader.view.showScreen(mode);
    }

    @Override
    public void doError(TaskException exception) {
        loader.store.stop();
        Ui.showError(exception);
    }

}
