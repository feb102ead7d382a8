package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Realm;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;
import java.util.List;

/**
 * Apply step of AddPlayerDialog. It reads the drop-down's selected index, uses it to pick a Realm
 * from the parallel items list, and asks the session to create a province for that Realm. It then
 * runs the added-nation callback and closes the dialog.
 */
class SelectItemAction extends ButtonAdapter2 {
    final AddPlayerDialog dialog;
    final DropDownList list;
    final List items;
    final DirectorEdit session;
    final NationAddedCallback callback;
    SelectItemAction(AddPlayerDialog dialog, DropDownList list, List items, DirectorEdit session, NationAddedCallback callback) {
        this.dialog = dialog;
        this.list = list;
        this.items = items;
        this.session = session;
        this.callback = callback;
    }
    
    @Override
    public void onClick() {
        // A negative index means nothing is selected. No province is created, but the callback and
        // close still run.
        if (list.getSelectedIndex() >= 0) {
            Realm realm = (Realm) items.get(list.getSelectedIndex());
            session.createProvince(realm);
        }
        callback.execute();
        dialog.close();
    }
}
