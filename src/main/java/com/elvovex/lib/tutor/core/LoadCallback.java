/*
 * Connects ResourceLoader events to the caller's Callback for FileStore.loadFile. Progress is
 * ignored. On completion it builds a FileStore sized from the loaded TypedProperties, stores it in
 * the shared result holder, and then calls onSuccess. Errors are passed on unchanged.
 */
package com.elvovex.lib.tutor.core;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * Called back from the loadFile-procedure.
 *
 */
final class LoadCallback implements Listener {

  /**
   * The same holder that loadFile already returned to its caller; filling it here makes the loaded
   * store visible there.
   */
  final ValueHolder result;
  /**
   * Filled by loadResourceRaw; its value is read only in onDone and is expected to be
   * TypedProperties by then.
   */
  final ValueHolder source;
  final Callback callback;

  LoadCallback(ValueHolder result, ValueHolder source, Callback callback) {
    this.result = result;
    this.source = source;
    this.callback = callback;
  }

  // Progress?
  public void onProgress(float progress) {
    // ignored
  }

  // Done
  public void onDone() {
    // create file holder object
    result.value = FileStore.create(((TypedProperties)source.value).size());
    ((FileStore)result.value).verifyWriter((TypedProperties)source.value);
    // done already...
    callback.onSuccess(result.value);
  }

  // Error
  public void onError(TaskException error) {
    callback.onError(error);
  }

}
