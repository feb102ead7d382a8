/*
 * Handles a new image loaded in the panel's icon chooser. It stores the image's root handle as the
 * current account's icon file, refreshes the chooser from the account, then notifies the editor's
 * listener.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.client.screen.SettingsHolder;

class IconChooserListener implements DimensionListener {
    final RoomEditorPanel editor;

    IconChooserListener(RoomEditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void onImageLoaded(Pict pict, Bitmap bitmap, Handle handle) {
        SettingsHolder.getCurrent().getAccount().setIconFile(handle.getRoot());
        // Reading the icon back after setIconFile makes the view show what the account now holds.
        editor.iconChooser.setImage(SettingsHolder.getCurrent().getAccount().getIcon());
        editor.listener.changed();
    }
}
