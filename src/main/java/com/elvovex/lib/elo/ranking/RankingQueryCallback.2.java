package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;

class RankingQueryCallback implements Callback {

	final EchelonPollCallback owner;
	final KeyedList echelons;
	final KeyList ids;

	RankingQueryCallback(EchelonPollCallback owner, KeyedList echelons, KeyList ids) {
		this.owner = owner;
		this.echelons = echelons;
		this.ids = ids;
	}
	
	@Override
	public void onSuccess(Object obj) {
		// Rankings are taken to follow the order of the echelon ids.
		this.onRankingsLoaded((KeyedList)obj);
	}

	@Override
	public void onProgress(float progressStatus) {
	}

	@Override
	public void onError(TaskException error) {
		Log2.debug("Error querying rankings.", error);
		this.owner.callback.onError(error);	
	}

	public void onRankingsLoaded(KeyedList rankings) {
		// get user & user auth properties
		this.owner.view.publishKeys(
				new EchelonUsersCallback(this, rankings),
				this.ids);
	}
}
