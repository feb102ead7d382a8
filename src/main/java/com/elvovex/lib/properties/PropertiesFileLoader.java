/*
 * Receiver that turns loaded text into a PropertiesFile and reports it through callback; file only
 * labels errors.
 */
package com.elvovex.lib.properties;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.CharsetReader;
import com.elvovex.lib.codec.stream.Receiver;

final class PropertiesFileLoader implements Receiver {

  Callback callback;
  Data file;

  @Override
  public void accept(Object payload) {
    onLoaded((CharsetReader)payload);
  }
  
  public void onLoaded(CharsetReader reader) {
    // parse properties file
    try {
      String text = reader.readText().toString();
      // Parsing can throw a RuntimeException, for example for a line starting with '=', which
      // yields an empty key; only a TaskException reaches onError.
      callback.onSuccess(PropertiesFile.parse(text));
    } catch (TaskException e) {
      callback.onError(new TaskException(e, "Error loading "+file.toString()));
    }
  }
  
}
