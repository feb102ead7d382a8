/*
 * First step of a play-price request. It keeps every request argument for the later steps. When
 * the CurrencyConverter arrives, it asks the room manager for the currency member's cached
 * permissions, handing over a PriceCallback that computes the price. Errors go straight to the
 * original listener, and progress is ignored.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.inventory.CurrencyConverter;

class PurchaseQueryCallback implements Callback {

	final GameCoinStore owner;
	final PlayRoomManager query;
	final Callback listener;
	final boolean retryable;
	final Scenario purchaseCallback;
	final GameConfig gameInfo;
	final Member currency;

	PurchaseQueryCallback(final GameCoinStore owner, final PlayRoomManager query, final Callback listener, final boolean retryable, final Scenario purchaseCallback, final GameConfig gameInfo, final Member currency) {
		this.owner = owner;
		this.query = query;
		this.listener = listener;
		this.retryable = retryable;
		this.purchaseCallback = purchaseCallback;
		this.gameInfo = gameInfo;
		this.currency = currency;
	}

	@Override
	public void onSuccess(Object object) {
		// get result
		CurrencyConverter purchase = (CurrencyConverter)object;
		onPurchasesLoaded(purchase);
	}

	@Override
	public void onProgress(float value) {
		// no op
	}

    public void onPurchasesLoaded(CurrencyConverter purchases) {
		// check permissions
		query.loadCached(new PriceCallback(this, purchases), currency);
    }

	@Override
	public void onError(TaskException e) {
		listener.onError(e);
	}


}
