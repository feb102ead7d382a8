package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.audio.header.OffsetPrefixMatcher;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.TaskException;

// callback listener to load sound via a temp file
class SoundLoadCallback implements Callback {

    /**
     * Chain: raw bytes arrive here, are written to a temp file, then DownloadedMusicLoadTask opens
     * that file as music.
     */
    final PlatformLibGdx owner;
    final Callback callback;
    final Releasable sink;
    final Data source;

    SoundLoadCallback(PlatformLibGdx owner, Callback callback, Releasable sink, Data source) {
        this.owner = owner;
        this.callback = callback;
        this.sink = sink;
        this.source = source;
    }

    @Override
    public void onSuccess(Object resultoObject) {
        // The result must be a byte array; any other type makes the cast throw.
        byte[] bytes = (byte[]) resultoObject;

        // write and load
        decodeAndLoad(bytes);
    }

    @Override
    public void onProgress(float progress) {
        // ignore
    }

    public void decodeAndLoad(byte[] bytes) {
        // JavaScript can't handle anything (yet)... need the server to decode the sound!
        if (Gdx.app.getType() == Application.ApplicationType.WebGL) {
            // Thrown under WebGL before anything is written, so no temp handle is created there.
            throw new RuntimeException("not supported yet for JavaScript: needs to be sent to server first!");
        }

        // determine file ending
        String ending = OffsetPrefixMatcher.matches(bytes) ? "wav" : "mp3";

        // create temp file handle
        Handle handle = owner.createTempHandle(ending);

        // ... and write the data
        Persistence.writeBytesAsync(new DownloadedMusicLoadTask(this, handle), bytes, handle);
    }

    @Override
    public void onError(TaskException error) {
        callback.onError(error);
        // Calls onLoadDone after the error callback, the same order as the success path.
        owner.onLoadDone();
    }

}
