/*
 * Posted after BundleReceiver reads its piece sounds; retains each entry by effect key and stops
 * it when activation is requested.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.piece.sound.PieceSound;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartGeneralTask extends DelayedTask {

	   final BundleReceiver loader;
	   
	   StartGeneralTask(BundleReceiver loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   // Count comes from the header, matching the number of sounds the receiver read.
		   for (int i = 0; i < loader.header.effectCount(); i++) {
			   // retain the part in memory
			   PieceSound d = (PieceSound)loader.pieceSounds.get(loader.header.getEffect(i).getKey());
			   d.retain();
			   
			   // start the component
			   if (loader.activate) {
				   d.stop();
			   }
		   }
	   }
}
