/*
 * Posted after BundleReceiver reads its action graphics; retains each entry by schema key and
 * flushes it when activation is requested.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.formation.ActionGraphics;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartProjectileTask extends DelayedTask {

	   final BundleReceiver loader;
	   
	   StartProjectileTask(BundleReceiver loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.schemaCount(); i++) {
			   // retain the part in memory
		         ActionGraphics d = (ActionGraphics)loader.actionGraphics.get(loader.header.getSchema(i).getKey());
			   // Retain happens regardless of activation, so entries stay held even when not
			   // started.
			   d.retain();
			   
			   // start the component
			   if (loader.activate) {
				   d.flush();
			   }
		   }
	   }
}
