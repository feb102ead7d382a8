/*
 * Posted after BundleReceiver reads its piece graphics; retains each entry by schema key and
 * flushes it when activation is requested.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.formation.PieceGraphics;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartEffectTask extends DelayedTask {

	   final BundleReceiver loader;
	   
	   StartEffectTask(BundleReceiver loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   // Keys match those BundleReceiver stored, so every lookup expects a filled entry.
		   for (int i = 0; i < loader.header.schemaCount(); i++) {
			   // retain the part in memory
		         PieceGraphics d = (PieceGraphics)loader.pieceGraphics.get(loader.header.getSchema(i).getKey());
			   d.retain();
			   
			   // start the component
			   if (loader.activate) {
				   d.flush();
			   }
		   }
	   }
}
