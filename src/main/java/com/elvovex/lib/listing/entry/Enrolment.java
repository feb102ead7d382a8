/*
 * Binds a remote block store to the "enrol" order of a named service. create asks the ServiceQuery
 * for that order and passes it, with the key and authentication, to the AbstractRemoteBlockStore
 * constructor. The two overrides pick the codecs the base class uses: Seat for keys and Slot for
 * items.
 */
package com.elvovex.lib.listing.entry;

import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.chess.tournament.Seat;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Remote block store opened on the "enrol" order of a service, keyed by Seat with Slot values.
 */
public class Enrolment extends AbstractRemoteBlockStore implements ListingItem {

	public Enrolment(Animation orderWriter, SecretKey encrypt, Authentication authentication) {
		super(orderWriter, encrypt, authentication); 
	}
	
	public static Enrolment create(ServiceQuery queryService, String serviceName, SecretKey encrypt, Authentication authentication) {
		// The second argument selects the order by name; Sheet asks for "sheet" in the same way.
		Animation order = queryService.request(serviceName, "enrol");		
		return new Enrolment(order, encrypt, authentication);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return Slot.CODEC;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return Seat.CODEC;
	}

}
