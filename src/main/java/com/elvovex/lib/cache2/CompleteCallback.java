/*
 * Finishes the COMPLETE join, in which all pages and all joined entries were loaded together, and
 * hands them on as one page set; errors go straight to the callback.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.game.store.PlayRoomManager;

final class CompleteCallback implements Listener
{
    final Callback callback;
    final PlayRoomManager manager;
    final SettableValueHolder pages;
    final SettableValueHolder joined;

    CompleteCallback(Callback callback, PlayRoomManager manager, SettableValueHolder pages, SettableValueHolder joined)
    {
        this.callback = callback;
        this.manager = manager;
        this.pages = pages;
        this.joined = joined;
    }

    @Override
    public void onProgress(float progress)
    {}

    @Override
    public void onDone()
    {
        // The holders are read only after the loader reports done; links and joinable are passed
        // as null, so the result's getLinkCount gives 0 and getLink gives null.
        this.callback.onSuccess(PageSet.create(this.manager, (KeyedList) this.pages.value, null, (KeyedList) this.joined.value, null));
    }

    @Override
    public void onError(TaskException exception)
    {
        this.callback.onError(exception);
    }
}
