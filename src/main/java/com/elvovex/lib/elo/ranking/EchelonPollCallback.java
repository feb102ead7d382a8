/*
 * First stage after RankingLoader.downloadTo asks the RankGroup for a range. It receives the
 * loaded placements and collects each one's destination as an echelon key. It then asks the same
 * RankGroup to publish ranking entries for those keys, continuing in a RankingQueryCallback that
 * carries the placements and keys onward. Errors are logged and handed to the final callback.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;

final class EchelonPollCallback extends ThreadedCallback {

	final RankGroup view;
	final Callback callback;
	final Rank listener;
	
	EchelonPollCallback(RankGroup view, Callback callback, Rank listener) {
		this.view = view;
		this.callback = callback;
		this.listener = listener;
	}
	
	@Override
	public void doSuccess(Object obj) {
		this.onEchelonsLoaded((KeyedList)obj);
	}

	@Override
	public void doProgress(float progressStatus) {
	}

	@Override
	public void doError(TaskException error) {
		Log2.debug("Error polling echelons.", error);
		this.callback.onError(error);
	}

	public void onEchelonsLoaded(KeyedList pairs) {
		// build the echelon keys
		KeyList echelonIds = new KeyList(pairs.size());
		// Keys are added in placement order, so position i in echelonIds matches position i in
		// pairs; later stages index by that position.
		for (long i = 0; i < pairs.size(); i++) {
			echelonIds.add(((Placement)pairs.get(i)).getDestination());
		}
		
		// for each of these echelons, poll all entry keys for rankings
		this.view.publishEntries(
				new RankingQueryCallback(this, pairs, echelonIds), 
				this.listener, 
				echelonIds);
	}

}
