/*
 * Takes a loaded bitmap for a TerrainSprite and sets it, converted to a smoothed Pict, as the
 * sprite's icon. It then asks the owning ModuleConfigParser to finish if nothing else is pending.
 * Failures are passed to the owner unchanged through failWith.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.TerrainSprite;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.a.task.TaskException;

class ObjectImageCallback implements Callback {
    final ModuleConfigParser owner;
    final TerrainSprite target;

    ObjectImageCallback(final ModuleConfigParser owner, final TerrainSprite target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onSuccess(final Object result) {
        // The result is cast to Bitmap, so the loader must deliver one.
        this.onImageLoaded((Bitmap) result);
    }

    @Override
    public void onProgress(final float progress) {
    }

    public void onImageLoaded(final Bitmap input) {
        // create proper icon
        target.setIcon(Pict.fromBitmap(input, PictFormat.INT_SMOOTH));

        // icon loaded > continue
        owner.finishIfDone();
    }

    @Override
    public void onError(final TaskException error) {
        // The error object itself is forwarded, unlike the callbacks that send only a message.
        owner.failWith(error);
    }
}
