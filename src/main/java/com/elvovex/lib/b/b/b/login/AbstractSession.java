/*
 * A session over an AwardStore. Reads, writes and time changes go straight to the store. Award
 * tokens whose count rises from zero are queued, so callers can drain them in order with hasNext
 * and next. Every store-backed method needs the store field to be set first. The EPOCH constants
 * are fixed WORTH tokens, gathered in EPOCH_ALL.
 */
package com.elvovex.lib.b.b.b.login;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.award.AwardStore;
import com.elvovex.lib.award.Kind;
import com.elvovex.lib.award.Label;
import com.elvovex.lib.award.Listing;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.game.reward.TimeLimitTable;

/**
 * Base session backed by an award store. Awards that receive a value for the first time are queued for next().
 */

public abstract class AbstractSession implements SessionSource {

  public static final Token EPOCH_A = Token.create(Kind.WORTH, 1444181701000l);
  public static final Token EPOCH_B = Token.create(Kind.WORTH, 1444181702000l);
  public static final Token EPOCH_C = Token.create(Kind.WORTH, 1444181703000l);
  public static final Token EPOCH_D = Token.create(Kind.WORTH, 1444181704000l);
  public static final Token EPOCH_E = Token.create(Kind.WORTH, 1444181705000l);

  public static final Token EPOCH_F = Token.create(Kind.WORTH, 1444181761000l);
  public static final Token EPOCH_G = Token.create(Kind.WORTH, 1444181762000l);
  public static final Token EPOCH_H = Token.create(Kind.WORTH, 1444181763000l);

  public static final Token EPOCH_I = Token.create(Kind.WORTH, 1444183200000l);
  public static final Token EPOCH_J = Token.create(Kind.WORTH, 1444186800000l);

  public static final Token EPOCH_K = Token.create(Kind.WORTH, 1444186810000l);
  public static final Token EPOCH_L = Token.create(Kind.WORTH, 1444186820000l);
  public static final Token EPOCH_M = Token.create(Kind.WORTH, 1444186830000l);
  public static final Token EPOCH_N = Token.create(Kind.WORTH, 1444186840000l);
  
  /**
   * Holds all 14 tokens in declaration order, from A to N.
   */
  public static final Token[] EPOCH_ALL = new Token[]{
      EPOCH_A, EPOCH_B, EPOCH_C, EPOCH_D, EPOCH_E,
      EPOCH_F, EPOCH_G, EPOCH_H,
      EPOCH_I, EPOCH_J,
      EPOCH_K, EPOCH_L, EPOCH_M, EPOCH_N
      };
  
  AwardStore store;
  TimeLimitTable account;
  /**
   * Tokens waiting for next, oldest first; each entry is a Label.
   */
  private List/*<Token>*/ pending = new ArrayList/*<Token>*/(8);

  protected AbstractSession() {
  }

  /**
   * Creates an award store for the given awards and returns the holder for the result.
   */
  protected static ValueHolder createResult(Callback callback, AbstractSession session, TimeLimitTable account, Listing[] awards) {
    ValueHolder result = new ValueHolder(); 
    // The holder starts empty and is filled once AwardStoreCallback receives the created store.
    AwardStore.create(new AwardStoreCallback(session, account, result, callback), awards);
    // Returned right after AwardStore.create is called, holding whatever the callback has put into
    // it by then.
    return result;
  }
  
  /** Trigger to release resources. */
  @Override
  public void dispose() {
  }

  @Override
  public final TimeLimitTable getAccount() {
    return account;
  }
  
  @Override
  public boolean hasNext() {
    // Counts only queued tokens, not the store's size.
    return pending.size() > 0;
  }
  
  @Override
  public Listing next() {
    // Removing the head means each queued token is reported once; an empty queue gives null rather
    // than an exception.
    return pending.size() > 0 ? resolve((Label)pending.remove(0)) : null;
  }

  public final Listing resolve(Label token) {
    return store.findAward(token);
  }

  @Override
  public final Listing get(int index) {
    return store.getAwardAt(index);
  }

  @Override
  public final int size() {
    return store.getCount();
  }

  @Override
  public final long getCount(Label token) {
    return store.getValue(token);
  }
  
  public final void setValue(Label token, long value) {
    // A token is queued only on the step from zero to a positive amount. For example, count 0 with
    // value 3 queues it, but a later value of 2 on count 3 does not. A value of 0 or below never
    // queues.
    if (value >= 1 && getCount(token) == 0) {
      pending.add(token);
    }
    // The store is updated after the check, so the check sees the old amount.
    store.addValue(token, value);
  }
  
  public final void storeValue(Label token, long value) {
    // Same rule as setValue. If getCount later reports 0 again and a positive value follows, the
    // token is queued a second time.
    if (value >= 1 && getCount(token) == 0) {
      pending.add(token);
    }
    store.setValue(token, value);
  }

  @Override
  public final void clear() {
    store.reset();
  }

  @Override
  public final long getOffset() {
    return store.getTime();
  }
  
  public final void seek(long secs) {
    // Passes secs to the store's addTime; the session itself keeps no time of its own.
    store.addTime(secs);
  }
  
}
