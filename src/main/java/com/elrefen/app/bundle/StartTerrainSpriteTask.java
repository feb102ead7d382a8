package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.TerrainSprite;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 8. Retains the combat sprites read in that step.
 */
class StartTerrainSpriteTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartTerrainSpriteTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.count(); i++) {
		         TerrainSprite d = (TerrainSprite)loader.terrainSprites.get(loader.header.getBuilding(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.dispose();
			   }
		   }
	   }
}
