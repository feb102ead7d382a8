/*
 * Sends listing requests over one service order. Each method opens a sync request, writes a
 * one-byte operation code (2 list, 3 create, 4 update, 5 delete) and its arguments, then writes
 * the order with a callback object. That object decodes the reply into the caller's Callback or
 * Listener. A TaskException raised while building or writing the request goes to the same caller's
 * onError instead of propagating. create and update send identical argument layouts and differ
 * only in the code and the reply handler.
 */
package com.elvovex.lib.listing.service;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.xio.xo.AbstractClient;

/** 
 * Client implementation of the listing service.
 */
public final class ListingClient extends AbstractClient implements ListingService {
	    
	public ListingClient(Animation orderWriter, SecretKey encrypt, Authentication authentication) {
		super(orderWriter, encrypt, authentication);
	}
	
	public static ListingClient create(ServiceQuery queryService, String serviceName, SecretKey encrypt, Authentication authentication) {
		// Unlike Enrolment and Sheet, no order name is passed here.
		Animation order = queryService.request(serviceName);		
		return new ListingClient(order, encrypt, authentication);
	}

	@Override
	public void list(final Callback callback) {
		try {
			// request
			OrderWriter order = createSyncRequest();
			// Code 2 with no arguments after it.
			order.writeByte((byte)2);			

			// write order
			order.write(new EntryCallback(this, callback));
		} catch (TaskException ex) {
			callback.onError(ex);
		}
	}

	@Override
	public void create(Listener callback, Participant user, Member patron, String id, String name, Pict picture, int compression, String pictureExt, String[] label, String comment, SecretKey salt, boolean secret, boolean open, Rank registered) {
		try {
			// request
			OrderWriter order = createSyncRequest();
			order.writeByte((byte)3);			

			// values
			Participant.CODEC.writeNullable(order, user);
			Member.serializer.writeNullable(order, patron);
			order.writeString(id);
			order.writeString(name);
			Pict.CODEC.writeNullable(order, picture);
			order.writeInt(compression);
			order.writeString(pictureExt);
			// The count precedes the strings so the reader knows how many follow; for example,
			// {"a","b"} writes 2, then "a", then "b". label must not be null, because its length
			// is read first.
			order.writeInt(label.length);
			for (int i = 0; i < label.length; i++) {
				order.writeString(label[i]);
			}
			order.writeString(comment);
			SecretKey.serializer.writeNullable(order, salt);
			order.writeBoolean(secret);
			order.writeBoolean(open);
			Rank.serializer.writeNullable(order, registered);

			// write order
			order.write(new VoidCallback(this, callback));
		} catch (TaskException ex) {
			callback.onError(ex);
		}
	}

	@Override
	public void update(Listener callback, Participant user, Member patron, String id, String name, Pict picture, int compression, String pictureExt, String[] label, String comment, SecretKey salt, boolean secret, boolean open, Rank registered) {
		try {
			// request
			OrderWriter order = createSyncRequest();
			// Code 4 with the same field layout as create.
			order.writeByte((byte)4);			

			// values
			Participant.CODEC.writeNullable(order, user);
			Member.serializer.writeNullable(order, patron);
			order.writeString(id);
			order.writeString(name);
			Pict.CODEC.writeNullable(order, picture);
			order.writeInt(compression);
			order.writeString(pictureExt);
			order.writeInt(label.length);
			for (int i = 0; i < label.length; i++) {
				order.writeString(label[i]);
			}
			order.writeString(comment);
			SecretKey.serializer.writeNullable(order, salt);
			order.writeBoolean(secret);
			order.writeBoolean(open);
			Rank.serializer.writeNullable(order, registered);

			// write order
			order.write(new ListCallback(this, callback));
		} catch (TaskException ex) {
			callback.onError(ex);
		}
	}

	@Override
	public void delete(Listener callback, Participant user) {
		try {
			// request
			OrderWriter order = createSyncRequest();
			// Code 5, followed only by the Participant.
			order.writeByte((byte)5);			

			// values
			Participant.CODEC.writeNullable(order, user);

			// write order
			order.write(new DeleteCallback(this, callback));
		} catch (TaskException ex) {
			callback.onError(ex);
		}		
	}

}
