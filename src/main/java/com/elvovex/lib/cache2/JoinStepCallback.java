/*
 * Finishes the second round of a JOINED join by combining the pages and joined entries just loaded
 * with the links and joinable entries kept on the parent JoinCallback.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;

class JoinStepCallback implements Listener
{
    final JoinCallback parent;
    final SettableValueHolder pages;
    final SettableValueHolder joined;

    JoinStepCallback(JoinCallback parent, SettableValueHolder pages, SettableValueHolder joined)
    {
        this.parent = parent;
        this.pages = pages;
        this.joined = joined;
    }

    @Override
    public void onProgress(float progress)
    {}

    @Override
    public void onDone()
    {
        // Results and errors both go to the parent's callback, so the caller sees a single outcome
        // for the join.
        this.parent.callback.onSuccess(PageSet.create(this.parent.manager, (KeyedList) this.pages.value, (KeyedList) this.parent.links.value, (KeyedList) this.joined.value, (KeyedList) this.parent.joinable.value));
    }

    @Override
    public void onError(TaskException exception)
    {
        this.parent.callback.onError(exception);
    }
}
