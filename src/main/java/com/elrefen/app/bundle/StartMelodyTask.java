package com.elrefen.app.bundle;

import com.elrefen.app.piece.sound.Melody;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Posted after step 4. Retains the melodies read in that step.
 */
class StartMelodyTask extends DelayedTask {

	   final BundleLoader2 loader;
	   
	   StartMelodyTask(BundleLoader2 loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   for (int i = 0; i < loader.header.melodyCount(); i++) {
		         Melody d = (Melody)loader.melodies.get(loader.header.getMelody(i).getKey());
			   d.retain();
			   
			   if (loader.activate) {
				   d.stop();
			   }
		   }
	   }
}
