/*
 * Abstract schedule list view whose FACTORY key binds to a provider that builds a
 * ProductionListView. Subclasses take the components, the wares, forms and rooms arrays, plans one
 * at a time, and a request to clear.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;

public abstract class ScheduleViewBase extends ViewHost {
    public static final Key FACTORY = new ScheduleViewFactory();

    protected ScheduleViewBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void setData(Components components);

    /** Updates or adds the given plan. */
    public abstract void addEvent(Plan job);

    public abstract void setWares(Player[] wares);

    public abstract void setForms(Room[] forms);

    public abstract void setRooms(Asset[] rooms);

    public abstract void clear();
}
