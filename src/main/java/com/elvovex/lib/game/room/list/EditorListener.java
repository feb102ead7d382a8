/*
 * Receives changed() from RoomEditorPanel's field listeners whenever an edited value may have
 * changed.
 */
package com.elvovex.lib.game.room.list;

public interface EditorListener {

    public void changed();

}
