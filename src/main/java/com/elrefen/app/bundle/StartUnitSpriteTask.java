package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.UnitSprite;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 10. Retains the estate sprites read in that step.
 */
class StartUnitSpriteTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartUnitSpriteTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.estateCount(); i++) {
		         UnitSprite d = (UnitSprite)loader.unitSprites.get(loader.header.getEstate(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.dispose();
			   }
		   }
	   }
}
