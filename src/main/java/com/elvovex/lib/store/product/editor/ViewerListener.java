/*
 * Forwards the component's close event to the viewer's listener, doing nothing while no listener
 * is set.
 */
package com.elvovex.lib.store.product.editor;

class ViewerListener implements BargainCloseCallback {

  final Viewer viewer;
  
  ViewerListener(Viewer view) {
    this.viewer = view;
  }
  
  @Override
  public void onClose() {
    if (viewer.listener != null) {
      viewer.listener.execute();
    }
  }

}
