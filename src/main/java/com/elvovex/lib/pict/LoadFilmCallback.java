/*
 * Finishes Film.load. Once the stream is readable, it reports null for empty input, or otherwise a
 * ByteFilm holding all the available bytes. Read errors become a TaskException that names the
 * source.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.codec.stream.Receiver;

final class LoadFilmCallback implements Receiver {
  
  final Callback callback;
  final Data source;
  
  LoadFilmCallback(Callback callback, Data source) {
    this.callback = callback;
    this.source = source;
  }
  
  public void accept(Object source) {
    onLoaded((ConditionalReader)source);
  }
  
  public void onLoaded(ConditionalReader input) {
    try {
      if (input.available() == 0) {
        callback.onSuccess(null);
      } else {
        // read whole bytes and create our film based on them.
        byte[] data = input.readBytes(input.available());
        // The bytes are not checked here; a wrong header only shows up when the film is first
        // retained.
        callback.onSuccess(new ByteFilm(data));
      }
    } catch (TaskException e) {
      callback.onError(new TaskException(e, "Error loading " + source.toString()));
    }
  }
}
