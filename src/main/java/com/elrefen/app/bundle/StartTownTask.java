/*
 * Posted after BundleReceiver reads its service bundles; retains the root nation's entry, then
 * each nation's entry, closing each when activation is requested.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.diplomacy.ServiceBundle;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartTownTask extends DelayedTask {

	   final BundleReceiver loader;
	   
	   StartTownTask(BundleReceiver loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   // retain the part in memory
	      ServiceBundle d = (ServiceBundle)loader.serviceBundles.get(loader.header.getRootNation().getKey());
		   d.retain();
		   
		   // start the component
		   if (loader.activate) {
			   d.close();
		   }
		   
		   // The root nation sits outside the indexed nations, hence the receiver's map sized at
		   // nation count plus one.
		   for (int i = 0; i < loader.header.nationCount(); i++) {
		         // retain the part in memory
		         d = (ServiceBundle)loader.serviceBundles.get(loader.header.getNation(i).getKey());
			   d.retain();
			   
			   // start the component
			   if (loader.activate) {
				   d.close();
			   }
		   }
	   }
}
