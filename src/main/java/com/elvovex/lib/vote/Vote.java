package com.elvovex.lib.vote;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.rating.model.StarRating;
import com.elvovex.lib.vote.ballot.Elect;
import com.elvovex.lib.vote.ballot.ElectHandler;
import com.elvovex.lib.vote.ballot.Sheet;
import com.elvovex.lib.vote.ballot.SheetHandler;
import com.elvovex.lib.vote.send.DefaultVoteSender;
import com.elvovex.lib.vote.send.VoteSender;

public final class Vote extends AsyncBase {

  private SheetHandler elect;
  private ElectHandler sheet;

  @Override
  protected Session getHandler() {
    return getSender();
  }
  
  /**
   * Field names are crossed with their types: elect holds the sheet store and sheet holds the
   * elect store, and the methods below rely on that pairing.
   */
  private Vote(UserManager userManager, VoteSender sender, SheetHandler elect, ElectHandler sheet) {
    super(userManager, sender);
    this.elect = elect;
    this.sheet = sheet;
  }

  @Override
  public String getName() {
    return "vote";
  }
  
  public static Vote create(UserManager userManager, ServiceQuery query, String name, ObjectSerializer itemSerializer) {
    // All three stores share the name suffix "_vote" and the query's encryption; the stores then
    // differ only by the sub-name given to ServiceQuery.request.
    return new Vote(userManager, 
                    DefaultVoteSender.create(query, name + "_vote", query.getEncryption(), userManager, itemSerializer),
                    Sheet.create(query, name + "_vote", query.getEncryption(), userManager, itemSerializer),
                    Elect.create(query, name + "_vote", query.getEncryption(), userManager, itemSerializer));
  }

  protected VoteSender getSender() {
    return (VoteSender)super.getHandler();
  }

  public VoteSession createSession(Key voter) {
    return new VoteSession(this, voter);
  }

  /**
   * Requests a vote for the voter with the sender's identity.
   */
  void request(Listener listener, Key voter, StarRating rating) {
    // The identity comes from the sender, not the caller, so a session cannot vote under another
    // member's identity.
    getSender().request(listener, voter, getSender().getIdentity(), rating);
  }

  /**
   * Submits a vote for the voter with the sender's identity.
   */
  void submit(Listener listener, Key voter, StarRating rating) {
    getSender().submit(listener, voter, getSender().getIdentity(), rating);
  }

  
  // HANDLING OF VOTE QUERIES

  /**
   * Stores the given keys in the sheet store.
   */
  public void elect(Callback callback, KeyList keys) {
    // This writes to the sheet store, despite the field's name.
    elect.putObjects(callback, keys);
  }

  /**
   * Retrieves the full range of the sheet store.
   */
  public void electAll(Callback callback) {
    // The range 0 to Long.MAX_VALUE covers every stored index, so nothing is left out.
    elect.getRange(callback, 0, Long.MAX_VALUE);
  }
  
  /**
   * Elects the given keys in the elect store with the sender's identity.
   */
  public void sheet(Callback callback, KeyList keys) {
    sheet.elect(callback, keys, getSender().getIdentity());
  }
  
  /**
   * Updates the full range of the elect store with the sender's identity.
   */
  public void sheetAll(Callback callback) {
    // Same full range as electAll, but on the elect store and tagged with the sender's identity.
    sheet.updateRange(callback, 0, Long.MAX_VALUE, getSender().getIdentity());
  }

  /** Same as electAll: the rating stats of all items. */
  public void loadPending(Callback callback) {
    electAll(callback);
  }

  /** Same as elect: the rating stats of the given items. */
  public void loadPendingFor(Callback callback, KeyList keys) {
    elect(callback, keys);
  }

  /** Same as sheetAll: the member's own ratings of all items. */
  public void loadApproved(Callback callback) {
    sheetAll(callback);
  }

  /** Same as sheet: the member's own ratings of the given items. */
  public void loadApprovedFor(Callback callback, KeyList keys) {
    sheet(callback, keys);
  }
  
}
