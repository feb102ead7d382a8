/*
 * Holds encoded audio bytes and passes them to the storage service as a sound or as music. retain
 * and release keep a count. When the catalog offers STORE_TEMP, the first retain starts writing
 * the bytes to a temp file; otherwise it marks the tune as in memory. While the write runs, play
 * and stop requests wait in pending until TempFileStoreCallback resolves them; after that they
 * load from the temp file or from the bytes. This state is guarded by lock, which that callback
 * also takes.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.audio.header.OffsetPrefixMatcher;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.handle.ByteHandle;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.core.pict.Sound;

import java.util.ArrayList;
import java.util.List;

public final class Tune extends Sound {

  /**
   * Guards retainCount, tempFile, inMemory and pending, both here and in TempFileStoreCallback.
   */
  final Object lock = new Object();
  int retainCount = 0;
  
  byte[] data;
  Handle tempFile;
  /**
   * True when playback loads straight from data: either there is no temp storage or the write
   * failed. The last release resets it to false.
   */
  boolean inMemory;
  /**
   * Raw list of NewSoundCallback and NewMusicCallback objects waiting for the temp file write to
   * finish.
   */
  List pending;
  
  public Tune(byte[] data) {
    this.data = data;
    this.tempFile = null;
    this.inMemory = false;
    this.pending = new ArrayList(2);
  }
  
  public byte[] getBytes() {
    return data;
  }
  
  public void play(Callback callback) {
    playAt(callback, Services.getStorage().getIndex());
  }

  public void playAt(Callback callback, Releasable options) {
    synchronized (lock) {
      // Use without a retain is logged and answered with silence, not with an error.
      if (retainCount == 0) {
        Log2.error("Tune.playAt not retained (=0).");
        callback.onSuccess(GainControl.SILENT);
      } else {
        if (tempFile == null) {
          if (inMemory) {
            // After dispose, data is null, so an in-memory tune plays silence.
            if (data != null) {
              Services.getStorage().loadSound(callback, new ByteHandle(data), options);
            } else {
              callback.onSuccess(GainControl.SILENT);
            }
          } else {
            // There is no file and no in-memory mode yet, so the write is still running and the
            // request waits for TempFileStoreCallback.
            pending.add(new NewSoundCallback(this, callback, options));
          }
        } else {
          Services.getStorage().loadSound(callback, tempFile, options);
        }
      }
    } 
  }

  public void stop(Callback callback) {
    stopAt(callback, Services.getStorage().getIndex());
  }

  /**
   * Same routing as playAt, but silence here is the music variant.
   */
  public void stopAt(Callback callback, Releasable options) {
    synchronized (lock) {
      if (retainCount == 0) {
        Log2.error("Tune.stopAt not retained (=0).");
        callback.onSuccess(Music2.SILENT2);
      }
      else {
        if (tempFile == null) {
          if (inMemory) {
            if (data != null) {
              Services.getStorage().loadMusic(callback, new ByteHandle(data), options);
            } else {
              callback.onSuccess(Music2.SILENT2);
            }              
          } else {
            // Same queueing as in playAt, but the waiting callback loads music instead of a sound.
            pending.add(new NewMusicCallback(this, callback, options));
          }
        } else {
          Services.getStorage().loadMusic(callback, tempFile, options);
        }
      }
    }
  }

  public void retain() {
    synchronized (lock) {
      if (retainCount == 0) {
        retainCount = 1;

        // With no data, or with no temp storage in the catalog, playback goes straight from
        // memory.
        if ((data != null) && Services.getCatalog().contains(HandleType.STORE_TEMP)) {
          // write the data to a temporary file
          String extension;
          // The matcher decides whether the bytes get the wav extension; anything else is stored
          // as mp3.
          if (OffsetPrefixMatcher.matches(data)) {
            extension = "wav";
          } else {
            extension = "mp3";
          }
          Handle file = Services.getCatalog().open(extension);
          Persistence.writeBytesAsync(new TempFileStoreCallback(this, file), data, file);
        } else {
          inMemory = true;
        }
        
      } else {
        retainCount += 1;
      }
    }
  }

  public void release() {
    synchronized (lock) {
      retainCount -= 1;
      if (retainCount == 0) {
        // tempFile is cleared now so that no new request uses it, and the delete runs later at
        // minimum priority.
        if (tempFile != null) {
          Handle file = tempFile;
          Services.getScreen().schedule(new DeleteTempFileTask(this, file), Priority.MIN);
          tempFile = null;
        }
        
        inMemory = false;
        
        // Queued callbacks get an error, which makes them fall back to loading from data. A write
        // still in progress deletes its own file when it finds the count at zero.
        for (int i=0; i<pending.size(); i++) {
          ((Callback)pending.get(i)).onError(new TaskException("Already released."));
        }
        pending.clear();
      } 
    }
  }
  
  public void dispose() {
    // Drops the bytes. An existing temp file still plays, but in-memory playback becomes silent.
    this.data = null;
  }

  public String toString() {
    // tempFile prints as null when there is none.
    return "Tune " + "\"" + tempFile + "\"";
  }

}
