/*
 * Background task that writes one campaign into a ".temp" child of the given handle and then
 * copies that file to the handle itself. On success the callback receives a BundleKey made from
 * the loader, the handle and the campaign's map setup. Any failure in writing, ending or copying
 * is sent to the callback as a TaskException.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.MapSetup;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.AdapterSink;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.LengthPrefixedSink;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

class BundleSaveTask extends DelayedTask {
    final BundleLoader bundleLoader;
    final Handle folder;
    final Campaign bundle;
    final Callback callback;

    BundleSaveTask(BundleLoader bundleLoader, final Handle path, final Campaign bundle, final Callback result) {
        this.bundleLoader = bundleLoader;
        this.folder = path;
        this.bundle = bundle;
        this.callback = result;
    }

    @Override
    public void run() {
        try {
            // Writing to a temporary child means the copy to the target happens only after
            // writeBundle has finished without an exception.
            final Handle tempFile = folder.getChild(".temp");
            final DataWriter output = new DataWriter(new LengthPrefixedSink(new AdapterSink(tempFile.getWriter())));
            try {
                bundleLoader.writeBundle(bundle, output);
            } catch (final Exception e) {
                // The writer is ended on the failure path as well before the exception is
                // rethrown; the outer catch then reports it.
                output.end();
                throw e;
            }
            output.end();
            // Runs only after end() has returned, so the copy is made from a finished write.
            tempFile.copyTo(folder);
            this.callback.onSuccess(new BundleKey(bundleLoader, folder, MapSetup.fromMapData(bundle)));
        } catch (final Exception e) {
            // Every exception goes to the callback wrapped as a TaskException, and is also logged
            // at debug level.
            this.callback.onError(TaskException.wrap(e));
            Log2.debug("Error saving bundle.", e);
        }
    }
}
