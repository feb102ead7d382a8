/*
 * Third step of the pack count chain: it reads the loaded Permissions. When they contain
 * AccessFlag.X, it asks the source for the count of PENDING units, which goes to
 * PackPendingPoller. Otherwise it sends the counts straight to the panel with pending 0.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.auth.key.AccessFlag;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.Status;

class PackPermissionPoller extends ThreadedCallback {

   final PackSheetsPoller parent;
   /**
    * Unchanged count computed by PackSheetsPoller and passed on to the panel.
    */
   final long unchangedCount;
   /**
    * Updated count from PackSheetsPoller, also passed on.
    */
   final long updatedCount;

   PackPermissionPoller(PackSheetsPoller parent, long unchangedCount, long updatedCount) {
      this.parent = parent;
      this.unchangedCount = unchangedCount;
      this.updatedCount = updatedCount;
   }

   @Override
   public void doSuccess(Object a) {
      handlePermission((Permissions) a);
   }

   @Override
   public void doProgress(float p) {
   }

   /**
    * Null permissions take the second branch, so the counts are still reported, with pending 0.
    */
   public void handlePermission(Permissions permissions) {
      // admin? then query if pending and added items...
      if (permissions != null && permissions.contains(AccessFlag.X)) {
         // look for how many update pending
         parent.parent.source.requestUnitLength(new PackPendingPoller(this), Status.PENDING);
      } else {
         // no pending count
         parent.parent.pack.updateCounts(parent.packId, unchangedCount, updatedCount, 0L);
      }
   }

   /**
    * A failure only logs. The panel keeps its old counts until a later poll.
    */
   @Override
   public void doError(TaskException ex) {
      Log2.debug("Error polling pack permission (admin).", ex);
   }

}
