package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Kinds of ballot commands, serialized by ordinal.
 */
public enum BallotKind {
		
	POST,
	
	TIME,
	
	VOTE;
	
	/** The serializer for this class. */
	public static final ObjectSerializer serializer = new KindSerializer();
			
	private static final BallotKind[] KINDS = BallotKind.values();
	
	public static BallotKind[] all() {
		return KINDS;
	}
}
