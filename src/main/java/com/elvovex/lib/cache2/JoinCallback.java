/*
 * Handles the first load of a JOINED or JOINED_COUNT join. For JOINED_COUNT it passes on the
 * member's links only; for JOINED it starts a second load of pages for those links and joined
 * entries for the joinable ones, and JoinStepCallback finishes with all four lists.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.game.store.PlayRoomManager;

final class JoinCallback implements Listener
{
    final JoinState state;
    final Callback callback;
    final PlayRoomManager manager;
    final SettableValueHolder links;
    final SettableValueHolder joinable;

    JoinCallback(JoinState state, Callback callback, PlayRoomManager manager, SettableValueHolder links, SettableValueHolder joinable)
    {
        this.state = state;
        this.callback = callback;
        this.manager = manager;
        this.links = links;
        this.joinable = joinable;
    }

    @Override
    public void onProgress(float progress)
    {}

    @Override
    public void onDone()
    {
        // joinWith never loads joinable entries for JOINED_COUNT, so this branch does not read
        // that holder.
        if (this.state == JoinState.JOINED_COUNT)
        {
            this.callback.onSuccess(PageSet.create(this.manager, null, (KeyedList) this.links.value, null, null));
        }
        else
        {
            // Fresh holders are made for the second round, since JoinStepCallback still reads the
            // first round's links and joinable from this object.
            SettableValueHolder pages = new SettableValueHolder();
            SettableValueHolder joined = new SettableValueHolder();
            ResourceLoader loader = new ResourceLoader();
            this.manager.loadPagesFor(loader.addResult(pages), (KeyedList) this.links.value);
            this.manager.loadJoinedFor(loader.addResult(joined), (KeyedList) this.joinable.value);
            // The listener is added after both loads are registered, in the same order as in
            // JoinUtil.
            loader.addListener(new JoinStepCallback(this, pages, joined));
        }
    }

    @Override
    public void onError(TaskException exception)
    {
        this.callback.onError(exception);
    }
}
