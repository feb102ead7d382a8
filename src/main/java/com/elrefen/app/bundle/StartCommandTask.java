/*
 * Posted after BundleReceiver reads its negotiations; retains the root league's entry and then
 * each league's entry, closing each one when activation is requested.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.diplomacy.Negotiation;
import com.elvovex.lib.boot.schedule.DelayedTask;

class StartCommandTask extends DelayedTask {

	   final BundleReceiver loader;
	   
	   StartCommandTask(BundleReceiver loader) {
		   this.loader = loader;
	   }
	   
	   @Override
	   public void run() {
		   // retain the part in memory
	      Negotiation d = (Negotiation)loader.negotiations.get(loader.header.getRootLeague().getKey());
		   d.retain();
		   
		   // start the component
		   if (loader.activate) {
			   d.close();
		   }
		   
		   // Indexed leagues follow the root entry, which the receiver stores apart from them and
		   // which is fetched separately above.
		   for (int i = 0; i < loader.header.leagueCount(); i++) {
		         // retain the part in memory
		         d = (Negotiation)loader.negotiations.get(loader.header.getLeague(i).getKey());
			   d.retain();
			   
			   // start the component
			   if (loader.activate) {
				   d.close();
			   }
		   }
	   }
}
