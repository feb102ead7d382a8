/*
 * Stores a loaded bitmap as the service picture of the structures ServiceHandle and then calls the
 * owner's finishIfDone; load errors go to owner.fail with an "Error loading image" message rather
 * than to failWith.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.ServiceHandle;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;

class PlainImageLoader implements Callback {

    private final ServiceHandle imageSink;

    private final ModuleConfigParser owner;

    PlainImageLoader(final ModuleConfigParser owner, final ServiceHandle imageSink) {
        this.owner = owner;
        this.imageSink = imageSink;
    }

    @Override
    public void onSuccess(final Object source) {
        // Any value other than a Bitmap throws ClassCastException on this cast.
        this.setImage((Bitmap) source);
    }

    @Override
    public void onProgress(final float value) {
    }

    public void setImage(final Bitmap bitmap) {
        this.imageSink.setService(Pict.fromBitmap(bitmap, PictFormat.INT_SMOOTH));
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        this.owner.fail("Error loading image: " + ex);
    }
}
