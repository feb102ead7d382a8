package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.remote.blockstore.Command;

/**
 * Command object for the entry store.
 */
public final class BallotCommand extends Command {

	/** The serializer for this class. */
	public static final ObjectSerializer serializer = new BallotCommandSerializer(); 

	
	BallotKind kind;
	
	boolean flag;
	
	Suid startId;
	
	Suid endId;
	
	Time startTime;
	
	Time endTime;
	
	/** Creates the command object. */
	BallotCommand() {
	}
}
