/*
 * Last step of the count chain for holders of AccessFlag.X: it takes the pending count as a Long
 * and sends the gathered counts to the panel. An error is logged at debug level and leaves the
 * counts as they were.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;

class PackPendingPoller extends ThreadedCallback {

   final PackPermissionPoller parent;

   PackPendingPoller(PackPermissionPoller parent) {
      this.parent = parent;
   }

   @Override
   public void doSuccess(Object a) {
      handlePending((Long) a);
   }

   @Override
   public void doProgress(float p) {
   }

   /**
    * Sends packId, which holds the total from the first step, then the unchanged and updated
    * counts from the permission step, then this pending count.
    */
   public void handlePending(Long pending) {
      // finally update the counts
      parent.parent.parent.pack.updateCounts(parent.parent.packId, parent.unchangedCount, parent.updatedCount, pending);
   }

   @Override
   public void doError(TaskException ex) {
      Log2.debug("Error polling pack size (pending).", ex);
   }

}
