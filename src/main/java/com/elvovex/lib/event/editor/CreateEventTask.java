/*
 * Finishes asynchronous event creation after startCreate has requested a new ID. On success it
 * closes the progress field, builds a blank Plan around the returned PlanId and opens it in
 * EventCreationDialog. On failure it closes the progress field and shows the error. The session,
 * listener and ware, room and asset arrays pass unchanged from startCreate through to the dialog.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.calendar.schedule.Schedule;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.PlanId;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.award.Asset;

final class CreateEventTask extends ThreadedCallback {
    final TextField progress;
    final Components session;
    final RecipeListener listener;
    final Player[] wares;
    final Room[] rooms;
    final Asset[] files;

    CreateEventTask(TextField progress2, Components session2, RecipeListener listener2, Player[] wares2, Room[] rooms2, Asset[] files2) {
        progress = progress2;
        session = session2;
        listener = listener2;
        wares = wares2;
        rooms = rooms2;
        files = files2;
    }

    @Override
    public void doSuccess(Object result) {
        // Casts the task result to PlanId. A result of any other type fails here with
        // ClassCastException, before the progress field is closed.
        openEditor((PlanId)result);
    }

    @Override
    public void doProgress(float percent) {
        // ignore
    }

    /**
     * Builds a blank event from the session owner, the default schedule, a final argument of
     * 3600*1000 (3,600,000) and the last entry of Plan.INTERVALS. Plan.INTERVALS must not be
     * empty, since index size()-1 would be -1.
     */
    public void openEditor(PlanId eventId) {
        // Closes the progress field before the dialog is built, so it does not stay open behind
        // the editor.
        progress.close();

        // create empty event
        Plan event = Plan.create(eventId,
                session.getConnection().getEventService().getOwner(), null, null, null, 0,
                null, null,
                GameConfig.create(RatingFilter.create(), AwardSchedule.create(true), Rewards.create(), EmptyMessage.create()),
                false,
                Plan.INTERVALS.get(Plan.INTERVALS.size()-1),
                null, null,
                Schedule.createDefault(), 3600*1000);

        // open editor!
        EventCreationDialog.openDialog(listener, session, wares, rooms, files, event);
    }

    @Override
    public void doError(TaskException e) {
        // The error path closes the progress field as well, so a failed ID request does not leave
        // it open.
        progress.close();
        Ui.showError(e);
    }
}
