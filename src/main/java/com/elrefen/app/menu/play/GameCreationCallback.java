/*
 * Reports the result of the asynchronous createPlay request started by GameCreationTask. On
 * success the returned Category is passed to session.openPlay with a PlayCreatedListener, which
 * carries the flow on. On error the progress field is dismissed and the error shown. On success
 * this class leaves the progress field up, and the later listeners dismiss it.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.forum.model.Category;

class GameCreationCallback extends ThreadedCallback {

    final GameCreationTask task;
    final TextField progress;

    GameCreationCallback(GameCreationTask task, TextField progress) {
        super();
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void doSuccess(Object value) {
        // The value must be a Category, or the cast throws ClassCastException before openPlay is
        // reached.
        onPlayCreated((Category) value);
    }

    /**
     * Progress updates are ignored, so the progress field shows only its fixed text until
     * something dismisses it.
     */
    @Override
    public void doProgress(float value) {
    }

    public void onPlayCreated(Category season) {
        Log2.debug("Play successfully created.");

        // task.owner.owner walks from the task to its MultiplayerGameCreator and then to the
        // MultiplayerMenu, whose PlayRoomManager created the play.
        task.owner.owner.session.openPlay(new PlayCreatedListener(this), season);
    }

    @Override
    public void doError(TaskException value) {
        progress.dismiss();

        // display message
        Ui.showError(value);
    }
}
