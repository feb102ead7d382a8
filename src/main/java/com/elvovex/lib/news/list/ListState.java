/*
 * State of a list, carried as a Command and written by ListStateSerializer; its fields are
 * package-private so that the serializer fills them directly.
 */
package com.elvovex.lib.news.list;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.news.NewsBoard;

public final class ListState extends Command {

    public final static ObjectSerializer SERIALIZER = new ListStateSerializer();

    ListType type; // one of the values: NEWS (0), TIME (1), VOTE (2)
    boolean pinned;
    NewsBoard head;
    NewsBoard tail;
    
    Time startDate;
    Time endDate;
    
    ListState() {
        // for serializer
    }
    
}
