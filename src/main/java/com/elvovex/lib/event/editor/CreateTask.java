/*
 * Forms the first step of creating a pool. It receives the plan reference from requestPlan, builds
 * a default QuickJoin around it and the connection's local key, and opens the PoolCreator dialog
 * with it. The fields only carry the arguments of PoolCreator.createWithProgress across the
 * asynchronous request.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.match.pool.PlanRef;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.chess.tournament.Room;

final class CreateTask extends ThreadedCallback {

    final TextField text;
    final Components cache;
    final PoolChangeListener listener;
    final Player[] boards;
    final Room[] rooms;

    CreateTask(TextField text, Components cache, PoolChangeListener listener,
               Player[] boards, Room[] rooms) {
        this.text = text;
        this.cache = cache;
        this.listener = listener;
        this.boards = boards;
        this.rooms = rooms;
    }

    @Override
    public void doSuccess(Object value) {
        createPool((PlanRef) value);
    }

    @Override
    public void doProgress(float totalPercentage) {
        // just ignore
    }

    /**
     * The progress text is cleared before the dialog opens.
     */
    public void createPool(PlanRef plan) {
        text.refresh();

        // dialog for creating a quick join pool
        QuickJoin defaultPlan = QuickJoin.create(plan, cache.getConnection().getPool().getLocalKey(),
                null, null, null, 0, null, null,
                GameConfig.create(RatingFilter.create(), AwardSchedule.create(true), Rewards.create(), EmptyMessage.create()),
                true, Rank.ZERO, null, null);
        // Builds the dialog, attaches the change listener and shows it.
        PoolCreator.create(listener, cache, boards, rooms, defaultPlan);
    }

    /**
     * On failure no dialog opens; the progress text is cleared and the error shown.
     */
    @Override
    public void doError(TaskException cause) {
        text.refresh();
        Ui.showError(cause);
    }

}
