package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ranking.RankGroup;

/**
 * Loads all rankings.
 *
 */
public final class RankingLoader {

	/**
	 * Returns whether currently connected.
	 */
	public static boolean isConnected() {
		return Services.getScreen().isConnected();
	}
	
	/**
	 * Downloads the rankings as CSV text while showing a progress message.
	 */
	public static void downloadAll(RankGroup view, Rank rank) {
		// Fetches the range from 0 to 100.
		downloadWithProgress(view, rank, 0L, 100L);
	}

	/**
	 * Downloads the given range of rankings as CSV text while showing a progress message.
	 */
	public static void downloadWithProgress(RankGroup view, Rank rank, long startCount, long endCount) {
		// display the progress
		TextField progress = TextField.create(Messages.translate("downloading[i18n]: downloading")+"...");

		// start to download
		downloadTo(new RankingCsvWriter(progress), view, rank, startCount, endCount);
	}

	public static void downloadTo(Callback callback, RankGroup view, Rank rank, long startCount, long endCount) {
		// once loaded, turn into appropriate view info
		view.pushRangeTo(new EchelonPollCallback(view, callback, rank), startCount, endCount, rank);
	}

}
