package com.elrefen.app.bundle;

import com.elrefen.app.diplomacy.ServiceHandle;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 9. Retains the invention images read in that step.
 */
class StartServiceHandleTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartServiceHandleTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.inventionCount(); i++) {
		         ServiceHandle d = (ServiceHandle)loader.serviceHandles.get(loader.header.getInvention(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.close();
			   }
		   }
	   }
}
