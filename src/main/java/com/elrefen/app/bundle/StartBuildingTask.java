/*
 * Posted after BundleReceiver reads its effect handles; retains each handle by nature key and, if
 * activation is requested, releases it.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.climate.EffectHandle;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartBuildingTask extends DelayedTask {

	   final BundleReceiver loader;
	   
	   StartBuildingTask(BundleReceiver loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   // True only when activating on a busy screen; then retain is skipped and release
		   // receives true.
		   boolean onIdleToRefresh = loader.activate && !Services.getScreen().isIdle();
		   
		   for (int i = 0; i < loader.header.natureCount(); i++) {
			   // retain the part in memory
			   EffectHandle d = (EffectHandle)loader.effectHandles.get(loader.header.getNature(i).getKey());
			   if (!onIdleToRefresh) {
			         d.retain();
			   }
			   
			   // start the component
			   if (loader.activate) {
				   d.release(onIdleToRefresh);
			   }
		   }
	   }
}
