package com.elvovex.lib.clan.ui;

/**
 * Told by a clan presenter once the user has finished with it, e.g. after a clan was created.
 */
public interface FinishListener {

	public void onFinished();

}
