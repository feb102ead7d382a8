/*
 * Loads music straight from a local Data source on a delayed task, without a temp file, and
 * reports it to the callback wrapped in GdxMusic with the given sink. Failures are logged and
 * answered with the silent track, and onLoadDone runs afterwards in every case.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxFile;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GdxMusic;

class LocalMusicLoadTask extends DelayedTask {

    final PlatformLibGdx owner;
    final Data source;
    final Callback callback;
    final Releasable sink;

    LocalMusicLoadTask(PlatformLibGdx owner, Data source, Callback callback, Releasable sink) {
        super();
        this.owner = owner;
        this.source = source;
        this.callback = callback;
        this.sink = sink;
    }

    @Override
    public void run() {
        Music music = null;
        try {
            if (Services.getScreen().getSettings().isDebug()) Log2.debug("Reading/FIX " + source);
            music = Gdx.audio.newMusic(((LibgdxFile) source).getHandle());
            callback.onProgress(1.0f);
            callback.onSuccess(new GdxMusic(sink, music));

        } catch (Throwable t) {
            Log2.error("Error loading sound (using SILENT): " + source, t);
            System.gc();
            // music is non-null here only when newMusic succeeded and a later callback call threw;
            // that instance is stopped and disposed, and errors while doing so are ignored.
            if (music != null) {
                try {
                    music.stop();
                    music.dispose();
                } catch (Exception e2) {
                    // ignore
                }
            }
            // In that case the callback sees onSuccess twice, first with the music and then with
            // SILENT2.
            callback.onSuccess(Music2.SILENT2);
        }
        
        owner.onLoadDone();
    }

}
