package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

/**
 * First step of a two-step query: on ranking success it requests permissions for the same keys
 * before applying anything.
 * <p>
 * It serves two queries: the live ELO update of a LiveEloUpdater, and the echelon download of an
 * EchelonPollCallback, where it then loads the users of the echelon ids.
 */
class RankingQueryCallback implements Callback {
    final LiveEloUpdater updater;
    final KeyList newKeys;

	final EchelonPollCallback owner;
	final KeyedList echelons;
	final KeyList ids;

    RankingQueryCallback(LiveEloUpdater owner, KeyList newKeys) {
        this.updater = owner;
        this.newKeys = newKeys;
        this.owner = null;
        this.echelons = null;
        this.ids = null;
    }

	RankingQueryCallback(EchelonPollCallback owner, KeyedList echelons, KeyList ids) {
		this.updater = null;
		this.newKeys = null;
		this.owner = owner;
		this.echelons = echelons;
		this.ids = ids;
	}
	
    @Override
    public void onSuccess(Object object) {
        if (updater != null) {
            onRankings((KeyedList)object);
        } else {
            // Rankings are taken to follow the order of the echelon ids.
            this.onRankingsLoaded((KeyedList)object);
        }
    }

    @Override
    public void onProgress(float progress) {
        // ignore
    }

    public void onRankings(KeyedList rankings) {
        // then query the permissions of the same players
        updater.components.getClient().getRankingService().queryPermissions(new RankingQueryResultCallback(this, rankings), newKeys);
    }

	public void onRankingsLoaded(KeyedList rankings) {
		// get user & user auth properties
		this.owner.view.publishKeys(
				new EchelonUsersCallback(this, rankings),
				this.ids);
	}

    @Override
    public void onError(TaskException e) {
        if (updater != null) {
            // Failure is only logged; the new players keep their default readings until queried again.
            Log2.debug("Live ELO: Error querying rankings.", e);
        } else {
            Log2.debug("Error querying rankings.", e);
            this.owner.callback.onError(e);	
        }
    }
}
