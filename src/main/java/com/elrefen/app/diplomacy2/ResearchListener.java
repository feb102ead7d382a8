/*
 * Change callback for the research panel; each change refreshes the whole economy page.
 */
package com.elrefen.app.diplomacy2;

class ResearchListener implements Refreshable {
   final EconomyPage page;

   ResearchListener(EconomyPage page) {
      this.page = page;
   }

   @Override
   public void onChanged() {
      this.page.refreshAll();
   }
}
