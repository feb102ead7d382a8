package com.elvovex.lib.game.room.list;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.chess.tournament.Room;

/**
 * The base for room editors, which are resolved through factory.
 */
public abstract class RoomEditorBase extends ViewHost {
    public static final Key factory = new RoomEditorFactory();

    /** Same as factory. */
    public static final Key TYPE = factory;

    protected RoomEditorBase(Resolver resolver) {
        super(resolver);
    }

    /**
     * Sets the current room.
     */
    public abstract void setRoom(Room room);

    /**
     * The editor keeps one listener; a new call replaces the previous one.
     */
    public abstract void setListener(EditorListener listener);

    /**
     * Returns a copy of the current room with the edited values applied.
     */
    public abstract Room getRoom() throws TaskException;

}
