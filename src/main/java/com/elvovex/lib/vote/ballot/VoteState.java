/*
 * Holds one vote's mode, closed flag, the ratings for its pick and size sessions, and optional
 * start and end times; it is serialized through VoteStateSerializer.
 */
package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.rating.model.StarRating;

/**
 * Voting state.
 */
public final class VoteState extends Command {
  
  public static final ObjectSerializer stateSerializer = new VoteStateSerializer();

  VoteState() {
  }

  VoteMode mode;
  boolean closed;
  
  StarRating pickSession;
  StarRating sizeSession;
  
  Long startTime;
  Long endTime;
  
}
