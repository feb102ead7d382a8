/*
 * Holds the result of a join for one manager: pages, links, joined entries and joinable entries as
 * keyed lists, any of which a join may leave null. Pages are found by category through the list's
 * key lookup, links by a linear scan, and getPageMap maps each page's owner category to a status
 * PlayStatus computes from all four lists.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;

import java.util.HashMap;
import java.util.Map;

public final class PageSet
{
    static PageSet create(PlayRoomManager root, KeyedList pageList, KeyedList linkList, KeyedList joinedList, KeyedList joinableList)
    {
        PageSet pageSet = new PageSet();
        pageSet.root = root;
        pageSet.pageList = pageList;
        pageSet.linkList = linkList;
        pageSet.joinedList = joinedList;
        pageSet.joinableList = joinableList;
        return pageSet;
    }

    private PageSet()
    {}

	/**
	 * PageSetList files each set under the participant of this manager's room session.
	 */
	private PlayRoomManager root;

    private KeyedList pageList;
    private KeyedList linkList;

    private KeyedList joinedList;
    private KeyedList joinableList;

    public PlayRoomManager getRoot()
    {
        return root;
    }

    /**
     * Needs a page list; the JOINED_COUNT result carries none.
     */
    public Topic getPage(Category category)
    {
        return (Topic) pageList.find(category);
    }

    public Topic getPageAt( long index )
    {
        return (Topic) pageList.get(index);
    }

    public long getPageCount()
    {
        return pageList.size();
    }

    /**
     * Returns the first link whose category equals the given one, or null when there is no link
     * list or no match; each call may scan the whole list.
     */
    public Statistics getLink( Category category )
    {
        if (linkList != null)
        {
            for (long i = 0;i < linkList.size();i++)
            {
                Statistics link = (Statistics) linkList.get(i);
                if (link.getCategory().equals(category))
                {
                    return link;
                }
            }
        }
        return null;
    }

    public long getLinkCount()
    {
        // A missing link list counts as zero links.
        return linkList != null ? linkList.size() : 0;
    }

    public KeyedList getJoined()
    {
        return joinedList;
    }

    public KeyedList getJoinable()
    {
        return joinableList;
    }

    public Map getPageMap()
    {
        // Keyed by owner category, so two pages with the same category leave only the last one's
        // status.
        Map map = new HashMap((int) pageList.size());
        for (int i = 0;i < pageList.size();i++)
        {
            Topic page = (Topic) pageList.get(i);
            map.put(page.getOwnerCategory(), PlayStatus.statusOfGame(page, linkList, joinedList, joinableList));
        }
        return map;
    }
}
