/*
 * First step of the pack count chain: it takes the total from requestAll and collects the pack of
 * every entry in the repository's states. It then requests the sheet list for those packs and
 * passes the entries, the packs and the total on to PackSheetsPoller.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.pack.cache.PackCache;

class PackSizePoller extends ThreadedCallback {

   final PackPanel pack;
   final PackCache source;

   PackSizePoller(PackPanel pack, PackCache source) {
      this.pack = pack;
      this.source = source;
   }

   @Override
   public void doSuccess(Object a) {
      onPackSize((Long) a);
   }

   @Override
   public void doProgress(float p) {
   }

   /**
    * The total is only forwarded here, as PackSheetsPoller's packId.
    */
   public void onPackSize(Long total) {
      // 0. prepare known packs
      final KeyList entries = pack.packData.getStates();
      // Sized to the entry count, holding one pack per entry in the same order.
      final KeyList _packs = new KeyList(entries.size());
      for (long i0 = 0; i0 < entries.size(); i0++) {
         _packs.add(((PackEntry) entries.get(i0)).getPack());
      }

      // 1. request the sheets for those packs
      source.requestSheetList(new PackSheetsPoller(this, entries, _packs, total), _packs, false);
   }

   @Override
   public void doError(TaskException ex) {
      // Logged at debug level only. No counts update in this round.
      Log2.debug("Error polling pack size (total).", ex);
   }

}
