/*
 * Posted after BundleReceiver reads its game tasks; retains each entry by belief key and closes it
 * when activation is requested.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.diplomacy.GameTask;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartFormationTask extends DelayedTask {

	   final BundleReceiver loader;
	   
	   StartFormationTask(BundleReceiver loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   // Lookup uses the same belief keys the receiver stored under.
		   for (int i = 0; i < loader.header.beliefCount(); i++) {
			   // retain the part in memory
		         GameTask d = (GameTask)loader.gameTasks.get(loader.header.getBelief(i).getKey());
			   d.retain();
			   
			   // start the component
			   if (loader.activate) {
				   d.close();
			   }
		   }
	   }
}
