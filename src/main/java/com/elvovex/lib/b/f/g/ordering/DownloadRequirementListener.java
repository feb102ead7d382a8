/*
 * Passes the panel's ready notice to the DownloadRequirement's callback, and skips it when no
 * callback is set.
 */
package com.elvovex.lib.b.f.g.ordering;

class DownloadRequirementListener implements DownloadListener {

   final DownloadRequirement dialog;

   DownloadRequirementListener(DownloadRequirement dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onDownloadReady() {
      if (dialog.listener != null) {
         dialog.listener.execute();
      }
   }

}
