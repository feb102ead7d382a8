/*
 * Finishes the single-page join started by JoinUtil.joinPage: once the loader is done it wraps the
 * one loaded page into a list and, when a member was given, the member's link too. It then prunes
 * the joined entries in place, keeping only those whose parent forum matches a joinable post's
 * forum, and hands everything on as one page set. Without a member, links and joinable stay null
 * and the joined list passes on unfiltered.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.game.store.PlayRoomManager;

final class CompleteJoin implements Listener
{
    final SettableValueHolder page;
    final Member member;
    final SettableValueHolder link;
    final SettableValueHolder joinable;
    final SettableValueHolder joined;
    final Callback callback;
    final PlayRoomManager manager;

    CompleteJoin(SettableValueHolder page, Member member, SettableValueHolder link, SettableValueHolder joinable, SettableValueHolder joined, Callback callback, PlayRoomManager manager)
    {
        this.page = page;
        this.member = member;
        this.link = link;
        this.joinable = joinable;
        this.joined = joined;
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public void onProgress(float progress)
    {}

    @Override
    public void onDone()
    {
        // Stays null without a member, because joinPage then never loads joinable entries.
        KeyedList joinableList = null;
        // The one page goes into a list of capacity one so the page set can treat it like any page
        // list.
        KeyedList pages = new KeyedList(1L);
        pages.add((Keyed) this.page.value);
        KeyedList links;
        {
            if (this.member != null)
            {
                links = new KeyedList(1L);
                links.add((Keyed) this.link.value);
                // This holder is only filled when a member was given, which is why it is read
                // inside this branch.
                joinableList = (KeyedList) this.joinable.value;
                // keep only joined entries whose forum is among the joinable ones
                for (int i = 0;i < ((KeyedList) this.joined.value).size();)
                {
                    // The index advances only on a match, since removeAt moves the next entry into
                    // slot i; for joined forums A, B, C with only B joinable, A and C are removed
                    // and the list ends as B.
                    Forum forum = (((Message) ((KeyedList) this.joined.value).get(i)).getParentForum());
                    boolean matched = false;
                    for (int j = 0;j < joinableList.size();j++)
                    {
                        // The inner loop stops at the first joinable post whose forum equals this
                        // entry's forum.
                        if (((Post) joinableList.get(j)).getForum().equals(forum))
                        {
                            matched = true;
                            break;
                        }
                    }
                    if (matched)
                    {
                        i++;
                    }
                    else
                    {
                        ((KeyedList) this.joined.value).removeAt(i);
                    }
                }
            }
            else
            {
                // Without a member the link list stays null, so getLink on the result returns null
                // for every category.
                links = null;
            }
        }
        // The joined list passed here is the same holder value that was pruned above.
        this.callback.onSuccess(PageSet.create(this.manager, pages, links, (KeyedList) this.joined.value, joinableList));
    }

    @Override
    public void onError(TaskException exception)
    {
        this.callback.onError(exception);
    }
}
