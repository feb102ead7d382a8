/*
 * Bridges the select panel's Refreshable callback to the view's LoadCompleteListener, and skips
 * the call when no listener is set.
 */
package com.elvovex.lib.elo.ranking;

class LoadCompleteForwarder implements Refreshable {

  final RatingLoadView view;
  
  LoadCompleteForwarder(RatingLoadView view) {
    this.view = view;
  }

  @Override
  public void refresh() {
    if (view.listener != null) {
      view.listener.onLoadComplete();
    }
  }

}
