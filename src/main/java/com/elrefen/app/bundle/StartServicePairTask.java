package com.elrefen.app.bundle;

import com.elrefen.app.economy.pricing.ServicePair;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 7. Retains the matter images read in that step (the default entry first).
 */
class StartServicePairTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartServicePairTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
	      ServicePair d0 = (ServicePair)loader.servicePairs.get(loader.header.getDefaultUnit().getKey());
		   d0.retain();
		   
		   if (loader.activate) {
			   d0.clear();
		   }
		   
		   for (int i = 0; i < loader.header.matterCount(); i++) {
		         ServicePair d = (ServicePair)loader.servicePairs.get(loader.header.getMatter(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.clear();
			   }
		   }
	   }
}
