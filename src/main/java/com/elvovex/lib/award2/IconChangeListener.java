/*
 * After an icon image loads, stores the handle's root on the current settings board and refreshes
 * the chooser's file info from that board. It then notifies the view's listener, in that order.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.widget2.DimensionListener;

class IconChangeListener implements DimensionListener {

  IconChangeListener(AwardEditView view) {
    this.view = view;
  }

  @Override
  public void onImageLoaded(Pict pict, Bitmap image, Handle handle) {
    SettingsHolder.getCurrent().getBoard().setRoot(handle.getRoot());
    view.iconChooser.setFileInfo(SettingsHolder.getCurrent().getBoard().getImage());
    view.listener.onChanged();
  }

  final AwardEditView view;
}
