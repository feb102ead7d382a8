/*
 * Binds a remote block store to the "sheet" order. create requests that order from the
 * ServiceQuery and passes it, with the key and authentication, to AbstractRemoteBlockStore. Unlike
 * Enrolment, it also overrides payloadSerializer, so besides Participant keys and Room items the
 * base class encodes payloads as Entry objects.
 */
package com.elvovex.lib.listing.entry;

import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Remote block store opened on the "sheet" order, keyed by Participant with Room values and Entry
 * commands.
 */
public class Sheet extends AbstractRemoteBlockStore implements SheetItem {

	public Sheet(Animation orderWriter, SecretKey encrypt, Authentication authentication) {
		super(orderWriter, encrypt, authentication); 
	}
	
	public static Sheet create(ServiceQuery queryService, String serviceName, SecretKey encrypt, Authentication authentication) {
		Animation order = queryService.request(serviceName, "sheet");		
		return new Sheet(order, encrypt, authentication);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return Room.SERIALIZER;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return Participant.CODEC;
	}

	@Override
	protected ObjectSerializer payloadSerializer() {
		// Shared static EntrySerializer instance, which writes and reads Entry fields in one fixed
		// order.
		return Entry.ENTRY_SERIALIZER;
	}

}
