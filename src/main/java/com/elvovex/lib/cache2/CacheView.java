/*
 * Holds a read-only view over rooms: a map from participant to manager, a keyed room list read by
 * index, and a list of page sets by participant. toMap walks the room list and asks PlayStatus for
 * each room's status, using the other two lookups for that room's key.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;

import java.util.HashMap;
import java.util.Map;

public final class CacheView
{
    /**
     * The empty view has no rooms, so size() is 0 and toMap returns an empty map.
     */
    public static final CacheView EMPTY = create(new HashMap(0), new KeyedList(0L), PageSetList.EMPTY);

    static CacheView create(Map pageMap, KeyedList pageList, PageSetList pageSetList)
    {
        CacheView view = new CacheView();
        view.pageMap = pageMap;
        view.pageList = pageList;
        view.pageSetList = pageSetList;
        return view;
    }

    private CacheView()
    {}

    private Map pageMap;
    private KeyedList pageList;
    private PageSetList pageSetList;

    public PlayRoomManager getPage(Participant participant)
    {
        // A null map gives null instead of throwing, so toMap then passes false for every room.
        return this.pageMap != null ? (PlayRoomManager) this.pageMap.get(participant) : null;
    }

    public Room getPageAt(long index)
    {
        return (Room) this.pageList.get(index);
    }

    /** Same as getPageAt. */
    public Room get(int index)
    {
        return getPageAt(index);
    }

    public long size()
    {
        return this.pageList.size();
    }

    public PageSetList getPageSetList()
    {
        return this.pageSetList;
    }

    public PageSet getPageSet(Participant participant)
    {
        return this.pageSetList != null ? this.pageSetList.getPageSet(participant) : null;
    }

    public Map toMap(TimeSpeed speed, TimeSpeed otherSpeed)
    {
        Map map = new HashMap((int) this.pageList.size());
        for (int i = 0;i < this.pageList.size();i++)
        {
            Room room = (Room) this.pageList.get(i);
            // Each room's key is used three times: as the map key, to test whether a manager is
            // known for it, and to find its page set, which is null when there is no page set
            // list.
            map.put(room.getRoomKey(), PlayStatus.statusOfPlays(getPage(room.getRoomKey()) != null, getPageSet(room.getRoomKey()), speed, otherSpeed));
        }
        return map;
    }
}
