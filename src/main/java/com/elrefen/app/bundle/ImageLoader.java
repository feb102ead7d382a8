/*
 * Stores a loaded bitmap, converted with PictFormat.INT_SMOOTH, as the service picture of a
 * diplomacy ServiceHandle and then calls the owner's finishIfDone; errors are handed to
 * ModuleConfigParser.failWith.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.diplomacy.ServiceHandle;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;

class ImageLoader implements Callback {

    private final ServiceHandle imageSink;

    private final ModuleConfigParser owner;

    ImageLoader(final ModuleConfigParser owner, final ServiceHandle imageSink) {
        this.owner = owner;
        this.imageSink = imageSink;
    }

    @Override
    public void onSuccess(final Object result) {
        this.applyImage((Bitmap) result);
    }

    @Override
    public void onProgress(final float level) {
    }

    public void applyImage(final Bitmap bitmap) {
        this.imageSink.setService(Pict.fromBitmap(bitmap, PictFormat.INT_SMOOTH));
        // finishIfDone runs only after the picture is stored, so the picture is already set when
        // the owner's call runs.
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        ModuleConfigParser.failWith(this.owner, ex);
    }
}
