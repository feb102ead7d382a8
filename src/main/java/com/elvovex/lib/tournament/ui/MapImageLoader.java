/*
 * Receives the picture PackCache.loadPict fetches for the desktop game icon and installs it as the
 * frame's primary drawable; a failed load is only logged, so the frame keeps whatever it showed.
 */
package com.elvovex.lib.tournament.ui;

class MapImageLoader extends com.elvovex.lib.boot.schedule.ThreadedCallback {

  final com.elvovex.lib.tournament.ui.PairingsView round;
  final com.elvovex.lib.view.layout.DualDrawableFrame image;
  
  /** Constructor. */
  MapImageLoader(com.elvovex.lib.tournament.ui.PairingsView round, com.elvovex.lib.view.layout.DualDrawableFrame image) {
    this.round = round;
    this.image = image;
  }

  /**
   * The result is cast to Pict, so a result of any other type throws ClassCastException.
   */
  @Override
  public void doSuccess(Object result) {
    // set image
    setImage((com.elvovex.lib.pict.Pict)result);
  }

  @Override
  public void doProgress(float progress) {
  }
  
  public void setImage(com.elvovex.lib.pict.Pict image) {
    this.image.setPrimaryDrawable(image);
  }

  @Override
  public void doError(com.elvovex.lib.a.task.TaskException exception) {
    // log error
    com.elvovex.lib.boot.log.Log2.error("Error loading map image.", exception);
  }
  
}
