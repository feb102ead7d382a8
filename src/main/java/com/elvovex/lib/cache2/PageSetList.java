/*
 * Indexes page sets by the participant of their manager's room session, filled once in create;
 * getPageMap merges every set's page map into one.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.properties.PropertyList;
import com.elvovex.lib.chess.tournament.Participant;

import java.util.HashMap;
import java.util.Map;

public final class PageSetList
{
	public static final PageSetList EMPTY = create();

	/**
	 * Wraps a single set; a null set gives an empty list.
	 */
	public static PageSetList of( PageSet pageSet )
    {
        return create(pageSet);
    }

    static PageSetList create( PageSet... pageSets )
    {
        PageSetList list = new PageSetList();
        list.pageSets = new PropertyList(pageSets.length);
        for (int i = 0; i < pageSets.length; i++)
        {
            PageSet pageSet = pageSets[i];
            // Null sets are skipped, so size() can be less than the number of sets passed.
            if (pageSet != null)
            {
                list.pageSets.put(pageSet.getRoot().getRoomSession().getParticipant(), pageSet);
            }
        }
        return list;
    }

    private PageSetList()
    {}

	private PropertyList pageSets;

	public PageSet getPageSet( Participant participant )
    {
        return (PageSet) this.pageSets.get(participant);
    }

    public PageSet getPageSetAt( int index )
    {
        return (PageSet) this.pageSets.getAt(index);
    }

    public int size()
    {
        return this.pageSets.size();
    }

    public Map getPageMap()
    {
        // The capacity allows 128 entries per set; putAll lets a category in a later set overwrite
        // an earlier set's status.
        Map map = new HashMap(this.pageSets.size() * 128);
        for (int i = 0;i < this.pageSets.size();i++)
        {
            map.putAll(((PageSet) this.pageSets.getAt(i)).getPageMap());
        }
        return map;
    }
}
