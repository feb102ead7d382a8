/*
 * Finishes loading music after SoundLoadCallback has written the downloaded bytes to a temp file:
 * once the write completes, doDone opens that file with libGDX and hands the result to the
 * original callback. Every path, success, load failure or write error, ends with the platform's
 * onLoadDone.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxFile;
import com.elvovex.lib.a.task.TaskException;

class DownloadedMusicLoadTask extends ThreadedListener {

    final SoundLoadCallback owner;
    final Handle handle;

    DownloadedMusicLoadTask(SoundLoadCallback owner, Handle handle) {
        super();
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }

    @Override
    public void doDone() {
        //NOTE: For music, a file handle is necessary (not a stream which we can just read!)
        // therefore, the data is stored in a temp location and read from there

        try {
            if (Services.getScreen().getSettings().isDebug()) Log2.debug("Reading/FIX " + handle);
            // The handle must be a LibgdxFile; any other type fails the cast and takes the silent
            // path.
            Music music = Gdx.audio.newMusic(((LibgdxFile) handle).getHandle());
            owner.callback.onProgress(1.0f);
            owner.callback.onSuccess(new RefCountedMusic(this, music));

        } catch (Throwable t) {
            Log2.error("Error loading sound (using SILENT): " + owner.source, t);
            System.gc();
            // A load failure still reports success, with the silent track, so callers never see it
            // as an error.
            owner.callback.onSuccess(Music2.SILENT2);
        }

        owner.owner.onLoadDone();
    }

    @Override
    public void doError(TaskException error) {
        owner.callback.onError(error);
        owner.owner.onLoadDone();
    }

}
