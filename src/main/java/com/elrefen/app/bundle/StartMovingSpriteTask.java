package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.MovingSprite;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 6. Retains the objekt sprites read in that step.
 */
class StartMovingSpriteTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartMovingSpriteTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.objektCount(); i++) {
		         MovingSprite d = (MovingSprite)loader.movingSprites.get(loader.header.getObjekt(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.dispose();
			   }
		   }
	   }
}
