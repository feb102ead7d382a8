/*
 * Remote block store for a region's echelon table. It adds no operations of its own and only tells
 * the inherited store to serialize items as placements and keys as placement views.
 */
package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PlacementView;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class EchelonRanking extends AbstractRemoteBlockStore implements RankingBase {
	
	public static EchelonRanking create(ServiceQuery query, String region, SecretKey key, Authentication auth) {
		// Requests the "echelon" endpoint of the region from the service query.
		return new EchelonRanking(query.request(region, "echelon"), key, auth);
	}

	public EchelonRanking(Animation animation, SecretKey key, Authentication auth) {
		super(animation, key, auth);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Placement.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return PlacementView.serializer;
	}

}
