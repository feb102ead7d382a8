/*
 * When an image finishes loading, stores the handle's root as the current profile's icon, shows
 * that icon in the owner's icon chooser and triggers the owner's listener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.DimensionListener;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.client.screen.SettingsHolder;

class IconLoadHandler implements DimensionListener {
    final EventEditPanel owner;

    IconLoadHandler(EventEditPanel owner2) {
        owner = owner2;
    }

    @Override
    public void onImageLoaded(Pict pict, Bitmap bitmap, Handle handle) {
        SettingsHolder.getCurrent().getProfile().setIcon(handle.getRoot());
        // The icon is read back from the profile, so the chooser shows what the profile now holds.
        owner.iconChooser.setIcon(SettingsHolder.getCurrent().getProfile().getIcon());
        owner.listener.onTrigger();
    }
}
