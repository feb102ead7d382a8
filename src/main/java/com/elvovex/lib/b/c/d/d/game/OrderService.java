package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.xio.xo.Session;

/**
 * Order service interface.
 *
 */
public interface OrderService extends Session, Authentication {

	/**
	 * Sends an order to the order service.
	 */
	public void sendOrder(Callback callback, String title, Member member, String target, String forum, Pict pict, int tries, String tag, Scenario scenario, GameConfig config, GameSettings settings, Object data, boolean compressed);
	
	/**
	 * Notifies the completion of a request.
	 */
	public void completeRequest(Listener callback, Category source);
	
	/**
	 * Notifies the completion of a request for the given user.
	 */
	public void completeWithPayload(Listener callback, Category source, Member user);
	
	/**
	 * Notifies the completion of a request for the given user, with a receiving member and a note.
	 */
	public void completeWithDetails(Listener callback, Category source, Member user, Member deliver, String note);
		
	/**
	 * Cancels a request.
	 */
	public void cancelRequest(Listener callback, Category source);
	
	/**
	 * Marks a request as failed.
	 */
	public void failRequest(Listener callback, Category source);

	/**
	 * Takes a Callback rather than a Listener, unlike the completion methods above.
	 */
	public void onConnect(Callback callback);
	
	/**
	 * Takes a Callback like onConnect.
	 */
	public void onDisconnect(Callback callback);

	/** Asks to play in the category, challenger against opponent; as completeWithDetails. */
	default void requestPlay(Listener callback, Category source, Member challenger, Member opponent, String topic) {
		completeWithDetails(callback, source, challenger, opponent, topic);
	}

	/** Asks to play with the opponent in the category; as completeWithPayload. */
	default void requestPlayWith(Listener callback, Category source, Member opponent) {
		completeWithPayload(callback, source, opponent);
	}

	/** Drops the request of the category; as failRequest. */
	default void removeCallback(Listener callback, Category source) {
		failRequest(callback, source);
	}

}
