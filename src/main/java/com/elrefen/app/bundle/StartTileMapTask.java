package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.TileMap;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 19. Retains the schema tile maps read in that step.
 */
class StartTileMapTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartTileMapTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.schemaCount(); i++) {
		         TileMap d = (TileMap)loader.tileMaps.get(loader.header.getSchema(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.dispose();
			   }
		   }
	   }
}
