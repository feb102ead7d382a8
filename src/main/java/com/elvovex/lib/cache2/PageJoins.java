/*
 * Starts a join for a room-cache room: it loads every page of the room and attaches a RoomLoader
 * as the loader's listener, giving it the state, both speeds, the room and the member. join uses
 * the room's own member, while joinWith takes one explicitly.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.room.cache.Room;

public final class PageJoins extends Task
{
    public static void join(Callback callback, Room room, JoinState state, TimeSpeed speed, TimeSpeed otherSpeed)
    {
        joinWith(callback, room, state, speed, otherSpeed, room.getMember());
    }

    public static void joinWith(Callback callback, Room room, JoinState state, TimeSpeed speed, TimeSpeed otherSpeed, Member member)
    {
        SettableValueHolder pages = new SettableValueHolder();
        ResourceLoader loader = new ResourceLoader();
        room.loadPages(loader.addResult(pages), 0L, Long.MAX_VALUE);
        loader.addListener(new RoomLoader(state, pages, speed, otherSpeed, room, member, callback));
    }
}
