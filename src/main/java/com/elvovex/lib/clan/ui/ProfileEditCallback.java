/*
 * Reports how a profile edit ended: completion with an action, or warning, info or error text.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.Action;

public interface ProfileEditCallback {
	public void onCompleted(Action action);
	public void onWarning(String message);
	public void onInfo(String message);
	public void onError(String message);
}
