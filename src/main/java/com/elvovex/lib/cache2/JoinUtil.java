/*
 * Starts joins against a play room manager. Each branch creates value holders, registers its loads
 * on a ResourceLoader and adds the listener last; the listener reads the holders once the loads
 * are done. JOINED and JOINED_COUNT go through JoinCallback, JOINABLE through JoinedCallback and
 * FilterCallback, COMPLETE through CompleteCallback, and joinPage through CompleteJoin. Each chain
 * ends by passing a page set or a task error to the given callback.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.PlayRoomManager;

public final class JoinUtil extends Task
{
    public static void join(Callback callback, PlayRoomManager manager, JoinState state)
    {
        // The member comes from the manager; joinWith lets a caller pass another member.
        joinWith(callback, manager, state, manager.getMember());
    }

    public static void joinWith(Callback callback, PlayRoomManager manager, JoinState state, Member member)
    {
        if (state == JoinState.JOINED || state == JoinState.JOINED_COUNT)
        {
            SettableValueHolder links = new SettableValueHolder();
            SettableValueHolder joinable = new SettableValueHolder();
            ResourceLoader loader = new ResourceLoader();
            // The range 0 to Long.MAX_VALUE asks for every entry at once, with no paging.
            manager.loadLinks(loader.addResult(links), 0L, Long.MAX_VALUE, member);
            // JOINED_COUNT skips the joinable load, so its holder stays unfilled and JoinCallback
            // returns links only.
            if (state != JoinState.JOINED_COUNT)
            {
                manager.loadJoinable(loader.addResult(joinable), 0L, Long.MAX_VALUE, member);
            }
            loader.addListener(new JoinCallback(state, callback, manager, links, joinable));
        }
        else if (state == JoinState.JOINABLE)
        {
            SettableValueHolder pages = new SettableValueHolder();
            SettableValueHolder links = new SettableValueHolder();
            ResourceLoader loader = new ResourceLoader();
            // JOINABLE loads every page plus the member's links; JoinedCallback then removes the
            // pages the member already links to.
            manager.loadPages(loader.addResult(pages), 0L, Long.MAX_VALUE);
            manager.loadLinks(loader.addResult(links), 0L, Long.MAX_VALUE, member);
            loader.addListener(new JoinedCallback(pages, links, manager, callback));
        }
        else if (state == JoinState.COMPLETE)
        {
            SettableValueHolder pages = new SettableValueHolder();
            SettableValueHolder joined = new SettableValueHolder();
            ResourceLoader loader = new ResourceLoader();
            // COMPLETE loads all pages and all joined entries, with no member involved.
            manager.loadPages(loader.addResult(pages), 0L, Long.MAX_VALUE);
            manager.loadJoined(loader.addResult(joined), 0L, Long.MAX_VALUE);
            loader.addListener(new CompleteCallback(callback, manager, pages, joined));
        }
        else
        {
            // Only a null state reaches this throw, since every JoinState value is handled above.
            throw new RuntimeException("No implementation for type " + state + ".");
        }
    }

    public static void joinPage(Callback callback, PlayRoomManager manager, Category category, Member member)
    {
        SettableValueHolder page = new SettableValueHolder();
        SettableValueHolder link = new SettableValueHolder();
        SettableValueHolder joined = new SettableValueHolder();
        SettableValueHolder joinable = new SettableValueHolder();
        ResourceLoader loader = new ResourceLoader();
        manager.loadPage(loader.addResult(page), category);
        manager.loadJoined(loader.addResult(joined), 0L, Long.MAX_VALUE);
        // The link and joinable loads need a member, so without one CompleteJoin gets only the
        // page and the joined entries.
        if (member != null)
        {
            manager.loadLink(loader.addResult(link), category, member);
            manager.loadJoinableFor(loader.addResult(joinable), member, category);
        }
        loader.addListener(new CompleteJoin(page, member, link, joinable, joined, callback, manager));
    }
}
