package com.elvovex.lib.vote.send;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.rating.model.StarRating;

/**
 * Network handling of star rating votes.
 */
public interface VoteSender extends Session, Authentication {
  
  /**
   * Requests a vote from the identity for the voter.
   */
  void request(Listener listener, Key voter, Member identity, StarRating rating);
  
  /**
   * Submits a rating from the identity for the voter.
   */
  public void submit(Listener listener, Key voter, Member identity, StarRating rating);
  
}
