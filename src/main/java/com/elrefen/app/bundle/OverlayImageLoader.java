/*
 * Receives a loaded bitmap, applies an optional colour filter, stores it as the secondary picture
 * of a ServiceBundle and then calls the owner's finishIfDone; errors go to owner.fail with an
 * "Error loading image" message.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.diplomacy.ServiceBundle;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.color.ColorFilter;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;

class OverlayImageLoader implements Callback {

    private final ModuleConfigParser owner;

    private final ColorFilter filter;

    private final ServiceBundle imageHolder;

    OverlayImageLoader(final ModuleConfigParser owner, final ColorFilter filter, final ServiceBundle imageHolder) {
        this.owner = owner;
        this.filter = filter;
        this.imageHolder = imageHolder;
    }

    @Override
    public void onSuccess(final Object value) {
        this.applyOverlayImage((Bitmap) value);
    }

    @Override
    public void onProgress(final float ratio) {
    }

    public void applyOverlayImage(final Bitmap orig) {
        Bitmap bitmap = orig;
        // With a null filter the bitmap is stored unchanged; otherwise the filter's work must show
        // in the same bitmap object, since no new bitmap is taken from it.
        if (this.filter != null) {
            this.filter.filterImage(bitmap);
        }
        this.imageHolder.setSecondary(Pict.fromBitmap(bitmap, PictFormat.INT_SMOOTH));
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        this.owner.fail("Error loading image: " + ex);
    }
}
