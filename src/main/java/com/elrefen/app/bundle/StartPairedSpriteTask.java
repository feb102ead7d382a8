package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.PairedSprite;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 5. Retains the planar sprites read in that step.
 */
class StartPairedSpriteTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartPairedSpriteTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.planarCount(); i++) {
		         PairedSprite d = (PairedSprite)loader.pairedSprites.get(loader.header.getPlanar(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.dispose();
			   }
		   }
	   }
}
