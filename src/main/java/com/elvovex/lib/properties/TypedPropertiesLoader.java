/*
 * Receiver that loadAsync subscribes to a CharsetReader. When the payload arrives, it reads all
 * the text, parses it with TypedProperties.parse and hands the result to callback.
 */
package com.elvovex.lib.properties;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.CharsetReader;
import com.elvovex.lib.codec.stream.Receiver;

final class TypedPropertiesLoader implements Receiver {

  final Callback callback;
  final Data file;

  TypedPropertiesLoader(Callback callback, Data file) {
    this.callback = callback;
    this.file = file;
  }
  
  @Override
  public void accept(Object payload) {
    onLoaded((CharsetReader)payload);
  }

  public void onLoaded(CharsetReader reader) {
    // parse properties
    try {
      String text = reader.readText().toString();
      callback.onSuccess(TypedProperties.parse(text));
    } catch (TaskException e) {
      // Read failures are wrapped again with the file's description, so the caller can tell which
      // source failed.
      callback.onError(new TaskException(e, "Error loading "+file.toString()));
    }
  }
  
}
