/*
 * Passes the editor's room settings to the dialog's RoomReadyListener, reading the field at each
 * call and skipping the call while it is null.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.chess.tournament.Room;

class RoomEditDialogForwarder implements RoomSettingsListener {
    final RoomEditDialog dialog;
    RoomEditDialogForwarder(RoomEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSettings(Room room) {
        if (dialog.listener != null) {
            dialog.listener.onRoomReady(room);
        }
    }
}
