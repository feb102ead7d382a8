package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.award.AwardStore;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.reward.TimeLimitTable;

/**
 * Completes createResult: hands the loaded award store and the account to the session, then
 * publishes the session in the holder and to the callback. Errors are forwarded unchanged.
 */
final class AwardStoreCallback implements Callback {

	final AbstractSession session;
	final TimeLimitTable account;
	final ValueHolder result;
	final Callback callback;

	AwardStoreCallback(AbstractSession session, TimeLimitTable account, ValueHolder result, Callback callback) {
		this.session = session;
		this.account = account;
		this.result = result;
		this.callback = callback;
	}

	@Override
	public void onProgress(float progress) {
		// no op
	}

	@Override
	public void onSuccess(Object value) {
		session.store = (AwardStore) value;
		session.account = account;
		// The holder is filled before the callback is notified.
		result.value = session;
		callback.onSuccess(result.value);
	}

	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}

}
