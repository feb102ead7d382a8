package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.ServiceHandle;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 11. Retains the decree images read in that step.
 */
class StartStructureHandleTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartStructureHandleTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.decreeCount(); i++) {
		         ServiceHandle d = (ServiceHandle)loader.structureHandles.get(loader.header.getDecree(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.close();
			   }
		   }
	   }
}
