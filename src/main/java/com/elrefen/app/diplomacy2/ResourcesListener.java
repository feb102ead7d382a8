/*
 * Food change callback from the food allocation panel; each change refreshes the whole economy
 * page.
 */
package com.elrefen.app.diplomacy2;

class ResourcesListener implements FoodChangeCallback {
   final EconomyPage page;

   ResourcesListener(EconomyPage page) {
      this.page = page;
   }

   @Override
   public void changed() {
      this.page.refreshAll();
   }
}
