/*
 * Sound.load subscribes this loader to a reader. It reads all bytes the reader reports as
 * available into a Tune and passes that to the callback. A read failure goes to the callback as a
 * new TaskException built from the original error.
 */
package com.elvovex.lib.core.pict;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.pict.Tune;

/**
 * Reads the sound bytes and passes the resulting sound to the callback.
 *
 */
final class SoundLoader implements com.elvovex.lib.codec.stream.Callback {

  final Callback callback;
  final Data sound;

  SoundLoader(final Callback callback, final Data sound) {
    this.callback = callback;
    this.sound = sound;
  }

  @Override
  public void accept(final Object result) {
    onReader((ConditionalReader)result);
  }

  public void onReader(final ConditionalReader source) {
    try {
      final Sound sound = new Tune(source.readBytes(source.available()));
      callback.onSuccess(sound);
    }
    catch (TaskException e) {
      // The message names the data handle through its toString, so the caller can tell which
      // source failed.
      callback.onError(new TaskException(e, "Error loading " + this.sound.toString()));
    }
  }

}
