/*
 * Final step of a play-price request. It receives the permissions, computes the price with
 * GameCoinStore.getPlayCost from the parent request's scenario, game info and flag plus the
 * owner's cost fields, and delivers it as a Long to the original listener. Errors are forwarded to
 * that same listener.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.inventory.CurrencyConverter;

class PriceCallback implements Callback {

	final CurrencyConverter purchase;
	final PurchaseQueryCallback parent;

	PriceCallback(final PurchaseQueryCallback parent, final CurrencyConverter purchase) {
		this.parent = parent;
		this.purchase = purchase;
	}

	@Override
	public void onSuccess(Object object) {
		// get result
		Permissions permissions = (Permissions)object;
		onPriceCalculated(permissions);
	}

	@Override
	public void onProgress(float value) {
		// no op
	}

    public void onPriceCalculated(Permissions permissions) {
    	 // The parent's retryable flag is passed as the advertisement argument and
    	 // purchaseCallback as the scenario. Item costs are converted with the converter this
    	 // callback was built with.
    	 long price = GameCoinStore.getPlayCost(permissions, parent.retryable, parent.purchaseCallback, parent.gameInfo, parent.currency, purchase,
    			 parent.owner.creatingGameCost, parent.owner.gameWinReward, parent.owner.gameLossReward, 
    			 parent.owner.tournamentWinReward, parent.owner.creatingTournamentCost, 
    			 parent.owner.leagueWinReward, parent.owner.creatingLeagueCost, parent.owner.leagueLossReward);
    	parent.listener.onSuccess(Long.valueOf(price));
    }

	@Override
	public void onError(TaskException e) {
		parent.listener.onError(e);
	}


}
