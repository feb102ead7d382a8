/*
 * Listens for the result of sending the player's orders. Success is only logged. On failure it
 * stores a connecting report for the UI and schedules the controller's retry timer.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class InputSubmitCallback extends ThreadedListener {

    final NetworkGameController controller;

    InputSubmitCallback(NetworkGameController controller) {
        this.controller = controller;
    }

    @Override
    public void doProgress(float progress) {}

    @Override
    public void doDone() {
        Log2.debug("Successfully submitted input.");
    }

    @Override
    public void doError(TaskException error) {
        Log2.debug("Input submission error. We re-try...", error);

        // false marks the report as not complete, so the submission still counts as under way
        // while the retry is pending.
        controller.setPendingAction(new ErrorReport(new TaskException("connectingDOT[i18n]: connecting...", error), false));
        Services.getScreen().schedule(controller.retryTask);
    }

}
