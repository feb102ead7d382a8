/*
 * Second step of the pack count chain: it compares the sheets returned for the known packs with
 * the repository's stored entries and counts added and updated ones. It then starts a load through
 * the source's data loader, whose result PackPermissionPoller reads as permissions.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.PackEntry;

class PackSheetsPoller extends ThreadedCallback {

   final PackSizePoller parent;
   /**
    * Entries from the repository's states, as gathered by PackSizePoller.
    */
   final KeyList allSheets;
   /**
    * The pack of each entry, in the same order.
    */
   final KeyList packSheets;
   /**
    * Carries the total from the first step and passes it on unchanged.
    */
   final Long packId;

   PackSheetsPoller(PackSizePoller parent, KeyList allSheets, KeyList packSheets, Long packId) {
      this.parent = parent;
      this.allSheets = allSheets;
      this.packSheets = packSheets;
      this.packId = packId;
   }

   @Override
   public void doSuccess(Object a) {
      handleSheets((KeyedList) a);
   }

   @Override
   public void doProgress(float p) {
   }

   public void handleSheets(KeyedList sheets) {
      // calculate pack sizes
      long added = 0;
      // Added means a returned sheet whose view is not among the stored entries. Null sheets are
      // skipped.
      for (long i0 = 0; i0 < sheets.size(); i0++) {
         Account sheet = (Account) sheets.get(i0);
         if (sheet != null && !allSheets.contains(sheet.toView())) {
            added++;
         }
      }
      long updated = 0;
      // Updated means a stored entry that is not found among the returned sheets.
      for (long i0 = 0; i0 < allSheets.size(); i0++) {
         if (!sheets.contains((PackEntry) allSheets.get(i0))) {
            updated++;
         }
      }
      // Example: 10 packs, 2 updated and 1 added give 7. Nothing keeps the result at zero or
      // above.
      long same = packSheets.size() - updated - added;
      
      // Argument order is (same, updated), stored as unchangedCount and updatedCount.
      parent.source.loadEach(new PackPermissionPoller(this, same, updated), parent.source.getDataLoader());
   }

   @Override
   public void doError(TaskException ex) {
      Log2.debug("Error polling pack sheets (updated).", ex);
   }

}
