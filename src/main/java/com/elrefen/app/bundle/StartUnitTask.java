/*
 * Posted after BundleReceiver reads its animation sets; retains each entry by nature key and
 * updates it when activation is requested.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.climate.AnimationSet;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartUnitTask extends DelayedTask {

	   final BundleReceiver loader;
	   
	   StartUnitTask(BundleReceiver loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   // Uses the same nature keys as StartBuildingTask, but against the animation set map.
		   for (int i = 0; i < loader.header.natureCount(); i++) {
			   // retain the part in memory
			   AnimationSet d = (AnimationSet)loader.animationSets.get(loader.header.getNature(i).getKey());
			   d.retain();
			   
			   // start the component
			   if (loader.activate) {
				   d.update();
			   }
		   }
	   }
}
