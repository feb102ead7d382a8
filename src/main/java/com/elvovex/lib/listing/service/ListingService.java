/*
 * Declares the listing operations as asynchronous calls. Each takes a callback instead of
 * returning a value, and ListingClient reports both results and failures through that callback.
 * delete, create and update answer through a Listener, while list answers through a Callback that
 * receives a value. The interface also extends Session and Authentication.
 */
package com.elvovex.lib.listing.service;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.xio.xo.Session;

public interface ListingService extends Session, Authentication {
	
	public void delete(Listener callback, Participant user);
		
	public void create(Listener callback, Participant user, Member patron, String id, String name, Pict picture, int compression, String pictureExt, String[] label, String comment, SecretKey salt, boolean secret, boolean open, Rank registered);

	public void update(Listener callback, Participant user, Member patron, String id, String name, Pict picture, int compression, String pictureExt, String[] label, String comment, SecretKey salt, boolean secret, boolean open, Rank registered);

	public void list(Callback callback);

}
