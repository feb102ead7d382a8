/*
 * Receives a loaded bitmap, applies an optional colour filter and stores the result as the second
 * picture of a Negotiation, then calls the owner's finishIfDone; errors go to owner.fail with an
 * "Error loading image" message.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.diplomacy.Negotiation;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.color.ColorFilter;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;

class SecondaryImageLoader implements Callback {

    private final ColorFilter filter;

    private final Negotiation imageSlot;

    private final ModuleConfigParser owner;

    SecondaryImageLoader(final ModuleConfigParser owner, final ColorFilter filter, final Negotiation slot) {
        this.owner = owner;
        this.filter = filter;
        this.imageSlot = slot;
    }

    @Override
    public void onSuccess(final Object value) {
        this.applySecondaryImage((Bitmap) value);
    }

    @Override
    public void onProgress(final float ratio) {
    }

    public void applySecondaryImage(final Bitmap orig) {
        Bitmap bitmap = orig;
        // A null filter skips filtering; otherwise the filter gets the bitmap itself, and its
        // effect must land in that object, as no other bitmap is taken from it.
        if (this.filter != null) {
            this.filter.filterImage(bitmap);
        }
        this.imageSlot.setSecond(Pict.fromBitmap(bitmap, PictFormat.INT_SMOOTH));
        this.owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException ex) {
        this.owner.fail("Error loading image: " + ex);
    }
}
