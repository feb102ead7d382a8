/*
 * Abstract view host for an event editor. Callers give it a listener, the event and the room, ware
 * and asset lists, then call buildEvent to get a Plan, which may fail with TaskException. FACTORY
 * is the key that implementations are resolved by.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.award.Asset;

public abstract class EventEditorProvider extends ViewHost {

    /**
     * Shared single instance; EventEditorSupplier.getKey returns this same object.
     */
    public static final Key FACTORY = new EventEditorFactory();

    protected EventEditorProvider(Resolver resolver) {
        super(resolver);
    }

    public abstract void setListener(EventEditorListener listener);

    public abstract void setEvent(Plan event);

    public abstract void setRooms(Room[] rooms);

    public abstract void setWares(Player[] wares);

    public abstract void setFiles(Asset[] files);

    public abstract Plan buildEvent() throws TaskException;
}
