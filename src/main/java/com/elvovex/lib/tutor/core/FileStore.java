/*
 * Loads and saves tutor state as TypedProperties. loadFile returns a ValueHolder at once and fills
 * it with a FileStore. When the handle is missing or closed, it fills the holder immediately.
 * Otherwise it fills it later through LoadCallback, once the ResourceLoader finishes. writeFile
 * saves a newly created property set to the handle and wraps any exception in TaskException.
 */
package com.elvovex.lib.tutor.core;

import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Handle;

/**
 * Loads and writes the stored tutor data.
 *
 */
public final class FileStore {

  private FileStore() {
  }

  public static FileStore create(int sessionId) {
    return new FileStore();
  }

  public static ValueHolder loadFile(final Callback callback, Handle handle) {
    // create holder object
    final ValueHolder result = new ValueHolder();

    // create the result provider
    ResourceLoader loader = new ResourceLoader();

    // load?
    boolean exists = false;
    try {
      if (handle != null && handle.isOpen()) {
        // exists
        exists = true;
      }
    } catch (TaskException e) {
      // A failing isOpen check is logged and treated like a missing file, so the caller still gets
      // a new store.
      Log2.warn("Error checking for file.", e);
    }

    // In the load path result.value stays unset until LoadCallback.onDone runs, so callers must
    // wait for the callback before reading the returned holder.
    if (exists) {
      // open/reset...
      ValueHolder source = loader.loadResourceRaw(handle);
      // load listener
      loader.setProgressListener(new LoadCallback(result, source, callback));
    } else {
      // create the actual state holder
      result.value = FileStore.create(8);
      // done already...
      callback.onSuccess(result.value);
    }

    return result;
  }
  public void writeFile(Handle handle) throws TaskException {
    try {
      TypedProperties p = newWriter();
      p.save(handle);
    } catch (Exception e) {
      // Every exception, checked or not, leaves this method as a TaskException.
      throw TaskException.wrap(e);
    }
  }


  void verifyWriter(TypedProperties writer) {
    if (writer == null) {
      writer = new TypedProperties();
    }
  }

  private TypedProperties newWriter() {
    TypedProperties writer = new TypedProperties();

    return writer;
  }

}
