/*
 * Remote block store bound to the "topic" service. It reads items with TopicInfo.codec and keys
 * with AudienceId.codec, and adds no queries of its own beyond the inherited store operations.
 * Unlike the other request classes it is not final.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public class TopicRequest extends AbstractRemoteBlockStore implements TopicService {

	public TopicRequest(Animation animation, SecretKey secretKey, Authentication authentication) {
		super(animation, secretKey, authentication);
	}

	/**
	 * Passes the caller's name together with the fixed label "topic" to query.request and wraps
	 * the returned Animation with the key and authentication.
	 */
	public static TopicRequest create(ServiceQuery query, String name, SecretKey secretKey, Authentication authentication) {
		return new TopicRequest(query.request(name, "topic"), secretKey, authentication);
	}

	/**
	 * The ObjectSerializer for the info object type in the store/command/query.
	 */
	@Override
	protected ObjectSerializer itemSerializer() {
		return TopicInfo.codec;
	}

	/**
	 * The ObjectSerializer for the key object type in the store/command/query.
	 */
	@Override
	protected ObjectSerializer keySerializer() {
		// Keys are AudienceId values here, while EntryRequest reads the same TopicInfo items but
		// keys them by AccountId.
		return AudienceId.codec;
	}
	
}
