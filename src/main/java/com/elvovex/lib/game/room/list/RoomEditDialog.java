/*
 * Shows a RoomSettingsEditorBase as a dialog for one room and passes the editor's settings on to a
 * RoomReadyListener. The constructor wires a RoomEditDialogForwarder into the editor before
 * loading the room. The listener is stored in this dialog, so setListener may be called after
 * construction. showEditDialog performs construction, listener assignment and show in that order.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.chess.tournament.Room;

public class RoomEditDialog extends Presenter {
    @Override
    public Painter getRegistry() {
        return getEditor();
    }

    public RoomEditDialog(com.elvovex.lib.room.cache.Room service, Room room) {
        // Resolves the editor from the shared registry and casts it to RoomSettingsEditorBase.
        this((RoomSettingsEditorBase) DelegatingView.registry.resolve(RoomSettingsEditorBase.factory), service, room);
    }
    public RoomEditDialog(RoomSettingsEditorBase editor, com.elvovex.lib.room.cache.Room service, Room room) {
        super(editor);
        // The forwarder reads this dialog's listener field when each event arrives, so events
        // before setListener are dropped and later changes take effect.
        editor.setListener(new RoomEditDialogForwarder(this));
        editor.setRoom(service, room);
    }

    public RoomSettingsEditorBase getEditor() {
        // Calls super.getRegistry(), not the override, so getRegistry and getEditor do not
        // recurse; the cast relies on the painter passed to the constructor.
        return (RoomSettingsEditorBase) super.getRegistry();
    }

    RoomReadyListener listener;

    public void setListener(RoomReadyListener listener) {
        this.listener = listener;
    }

    public static void createWithProgress(RoomReadyListener listener, com.elvovex.lib.room.cache.Room service) {
        // The TextField shows the translated creating text plus an ellipsis and is handed,
        // together with the listener, to a CreateRoomAction run by the service.
        TextField dialog = TextField.create(Messages.translate("creating[i18n]: creating") + "...");
        service.execute(new CreateRoomAction(dialog, listener, service));
    }

    /**
     * Shows an edit dialog.
     */
    public static void showEditDialog(RoomReadyListener listener, com.elvovex.lib.room.cache.Room service, final Room room) {
        // The listener is attached before show(), so settings reported while the dialog is open
        // reach it.
        RoomEditDialog dialog = new RoomEditDialog(service, room);
        dialog.setListener(listener);
        dialog.show();
    }
}
