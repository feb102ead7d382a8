package com.elvovex.lib.vote;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.rating.model.StarRating;

/**
 * Session of a single voter on a vote.
 */
public class VoteSession extends AsyncWrapper {

  /**
   * The voter key is fixed for the session's lifetime and passed on every request and submit, so
   * one session speaks for exactly one voter.
   */
  private Key voter;
  
  @Override
  public AsyncBase getBase() {
    return getVote();
  }

  public VoteSession(Vote vote, Key voter) {
    super(vote);
    this.voter = voter;
  }

  public Vote getVote() {
    return (Vote)super.getBase();
  }

  /**
   * Requests the vote for this session's voter.
   */
  public void request(Listener listener, StarRating rating) {
    getVote().request(listener, voter, rating);
  }

  /**
   * Submits the vote for this session's voter.
   */
  public void submit(Listener listener, StarRating rating) {
    getVote().submit(listener, voter, rating);
  }

  /**
   * Replaces an earlier vote of this session's voter; same as submit.
   */
  public void revoke(Listener listener, StarRating rating) {
    submit(listener, rating);
  }

}
