/*
 * Middle step of the JOINABLE join. Once pages and the member's links are loaded, it prunes the
 * page list in place, dropping private pages that are over, complete pages, pages whose forum is
 * not joinable and pages the member already links to, and then clears the links. It gathers the
 * categories of kept pages not in their init kind, loads joined entries for those categories and
 * hands them to FilterCallback, which reads this object's pages, manager and callback.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

final class JoinedCallback implements Listener
{
    final SettableValueHolder pages;
    final SettableValueHolder links;
    final PlayRoomManager manager;
    final Callback callback;

    JoinedCallback(SettableValueHolder pages, SettableValueHolder links, PlayRoomManager manager, Callback callback)
    {
        this.pages = pages;
        this.links = links;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onProgress(float progress)
    {}

    @Override
    public void onDone()
    {
        // keep only pages that can still be joined and are not linked yet
        for (long i = 0;i < ((KeyedList) this.pages.value).size();)
        {
            Topic page = (Topic) ((KeyedList) this.pages.value).get(i);
            // The index goes up only when a page is kept, because removeAt shifts the next page
            // into slot i.
            // A deleted game is not listed: the server drops it, and only a room reload learns of it
            // (RoomLoadCallback, PlayRoomHandle.isLoaded). A password game (isArchived) stays listed.
            if (page.getTopicForum().isPrivate() && page.getKind().isOver())
            {
                ((KeyedList) this.pages.value).removeAt(i);
            }
            else if (page.isComplete())
            {
                ((KeyedList) this.pages.value).removeAt(i);
            }
            else if (!page.getTopicForum().isJoinable())
            {
                ((KeyedList) this.pages.value).removeAt(i);
            }
            else
            {
                // A page counts as linked when any link's category equals its owner category; with
                // links on categories X and Y, a page owned by Y is removed and one owned by Z is
                // kept.
                boolean linked = false;
                for (long j = 0;j < ((KeyedList) this.links.value).size();j++)
                {
                    if (((Statistics) ((KeyedList) this.links.value).get(j)).getCategory().equals(page.getOwnerCategory()))
                    {
                        linked = true;
                        break;
                    }
                }
                if (linked)
                {
                    ((KeyedList) this.pages.value).removeAt(i);
                }
                else
                {
                    i++;
                }
            }
        }
        ((KeyedList) this.links.value).clear();
        // The links were cleared just above, so the final page set carries none; this list is
        // sized for every kept page even though init pages are left out.
        KeyList categories = new KeyList(((KeyedList) this.pages.value).size());
        for (long j = 0;j < ((KeyedList) this.pages.value).size();j++)
        {
            Topic page = (Topic) ((KeyedList) this.pages.value).get(j);
            // Pages still in their init kind stay in the page list, but their joined entries are
            // not requested.
            if (!page.getKind().isInit())
            {
                categories.add(page.getOwnerCategory());
            }
        }
        // The load goes straight to the manager with a FilterCallback instead of a ResourceLoader,
        // so the joined list arrives through onSuccess.
        this.manager.loadJoinedIn(new FilterCallback(this), 0L, Long.MAX_VALUE, categories);
    }

    @Override
    public void onError(TaskException exception)
    {
        this.callback.onError(exception);
    }
}
