/*
 * Callback given to the allocations panel; each call refreshes every panel of the economy page.
 */
package com.elrefen.app.diplomacy2;

class AllocationsListener implements Callback {
   final EconomyPage page;

   AllocationsListener(EconomyPage page) {
      this.page = page;
   }

   @Override
   public void call() {
      this.page.refreshAll();
   }
}
