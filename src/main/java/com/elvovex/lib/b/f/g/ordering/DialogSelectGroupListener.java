/*
 * Handles the download dialog's button choices: picking item 0, the single Continue entry, clears
 * the selection and tells the dialog's DownloadListener that the requirement is ready.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.select.SelectGroupListener;

class DialogSelectGroupListener implements SelectGroupListener {

   final DownloadRequiredDialog owner;

   DialogSelectGroupListener(DownloadRequiredDialog owner) {
      this.owner = owner;
   }

   @Override
   public void onSelect(int index) {
      // Any other index is ignored, and update does nothing.
      if (index == 0) {
         // clear and notify
         owner.dialog.clearSelection();
         owner.listener.onDownloadReady();
      }
   }

   @Override
   public void update() {
   }

}
