/*
 * Receives a map image loaded in the background and puts it into the owning PackInfoView, but only
 * while that view still points at this callback.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class MapImageCallback extends ThreadedCallback {
  final PackInfoView owner;
  
  MapImageCallback(PackInfoView owner) {
    this.owner = owner;
  }

  @Override
  public void doSuccess(Object obj) {
    setMapImage((Pict)obj);
  }
  
  @Override
  public void doProgress(float progress) {
    // ignore
  }
  
  /**
   * The check compares identity with owner.mapLoad, which each setPack call resets to null or to a
   * new callback.
   */
  public void setMapImage(Pict image) {
    if (owner.mapLoad == this) owner.mapImage.setPrimaryDrawable(image);
  }
  
  @Override
  public void doError(TaskException exception) {
    // A failure is only logged, and the image frame stays empty as setPack left it.
    Log2.error("Error loading map image.", exception);
  }
  
}
