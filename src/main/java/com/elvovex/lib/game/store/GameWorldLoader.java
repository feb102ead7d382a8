package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.properties.ObjectQueue;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Clock;

/**
 * A client-side game world / state cache to preload world state and
 * poll and re-poll for updated state.  This cache includes an
 * internal clock synchronization with the server via a time-sync
 * task.  It also sends orders to the game, re-trying on errors.
 */
public final class GameWorldLoader {

  final Object lock = new Object();
  GameSession session;
  boolean loading = false;
  Suid world = null;
  /**
   * Polled updates waiting for takeCached; cleared whenever the world is reset so old data is
   * dropped.
   */
  ObjectQueue queue = new ObjectQueue(64);
  
  private long lastPollTime = Long.MIN_VALUE;
  boolean polling = false;
  boolean stale = false;

  /**
   * Server time minus local time, set by TimeSyncCallback.
   */
  long clockOffset;
  /**
   * MIN_VALUE forces a clock sync on the first load.
   */
  long lastLocalSync = Long.MIN_VALUE;
  final Object clockLock = new Object();

  private ObjectSerializer worldSerializer;
  ObjectSerializer ordersSerializer;
  
  GameWorldLoader(GameSession session, ObjectSerializer worldSerializer, ObjectSerializer ordersSerializer) {
    this.session = session;
    this.worldSerializer = worldSerializer;
    this.ordersSerializer = ordersSerializer;
  }

  /**
   * Returns the current server-time based on the internal server
   * synchronization.
   */
  public long getServerTime() {
    // Local time is read before the lock so waiting on it does not shift the result.
    long clockTime = Clock.millis();
    synchronized (clockLock) {
      return clockTime + clockOffset;
    }
  }
  
  /**
   * Loads the world state. This method is async as it first
   * synchronizes the clock with the server if needed.
   */
  public void loadWorld(Callback callback, boolean refresh) {
    // reset  
    synchronized (lock) {
      if (loading) {
        // Only one load may run at a time; a second call throws instead of queueing.
        throw new RuntimeException("Already loading the world.");
      }
      // reset the world immediately so poll results for an old world are ignored
      loading = true;
      // Null world also makes takeCached skip polling until the load finishes.
      world = null;
      
      // now clear stuff that was waiting for an old world
      queue.clear();
    }
    
    // ensure we are synced to the server clock
    ensureSynced(new LoadWorldCallback(this, callback, refresh));
  }
  
  private void ensureSynced(final Listener callback) {
    // should we sync? we do not sync if we have done within the last 15M
    long now = Clock.millis();
    // Sync is skipped when the last one was under 15 minutes ago (900000 ms).
    long tooLongTimeAgo = now - (15 * 60 * 1000L);
    boolean sync = false;
    synchronized (clockLock) {
      sync = (lastLocalSync < tooLongTimeAgo);
    }
    
    if (!sync) {
      // recently synced
      callback.onDone();
    } else {
      // ok, sync our clock then...
      final long[] sentAt = new long[1];
      // Shared retry counter and lock, passed by reference so retry tasks update the same values.
      final int[] attempts = new int[1];
      final Object lock = new Object();
      // Round-trip timing uses the screen clock, while the offset uses Clock.
      sentAt[0] = Services.getScreen().currentTime();
      session.schedule(new TimeSyncCallback(this, sentAt, callback, lock, attempts));
    }
  }
  
  /**
   * Returns the next locally cached polled update (returns null if
   * nothing new is available) and triggers a new poll when due.
   */
  public Object takeCached(long minimumDiff, boolean reliable) {
    long now = Services.getScreen().currentTime();
    Object cached = null;
    boolean refresh = false;
    Suid worldID = null;
    synchronized (lock) {
      // check if we have something in cache now
      if (queue.size() > 0) {
        cached = queue.peek();
        queue.removeFirst();
      }
      
      // check if we should load something
      if (!polling && !loading && this.world != null &&
          lastPollTime + (stale ? (3 * minimumDiff): minimumDiff) < now) {
        
        polling = true;
        stale = false;
        lastPollTime = now;
        refresh = true;
        // The world ID is captured so a result for a world replaced meanwhile is discarded.
        worldID = world;
      }
    }
    
    // do we have to request polling data?
    if (refresh) {
      // Runs outside the lock; polling stays true until PollLatestCallback clears it.
      session.getWorld().getLoader().poll(new PollLatestCallback(this, worldID), worldSerializer,
          session.lobby.getForum(), session.getIdentity(), worldID, reliable);
    }
    
    return cached;
  }
  
  /**
   * Sends orders to the game, re-trying on errors. An order batch
   * has to be either fully received by the handling actor or not at all.
   */
  public void submit(Listener callback, Object obj, boolean reliable) {
    sendOrders(callback, obj, reliable);
  }

  /**
   * Sends the orders (see submit).
   */
  public void sendOrders(Listener callback, Object obj, boolean reliable) {
    // Fresh counter per batch, so each order batch gets its own retries.
    final int[] attempts = new int[1];
    final Object lock = new Object();
    
    // send the orders to the game
    session.getWorld().getLoader().send(new SendOrdersCallback(this, callback, lock, attempts, obj, reliable),
      ordersSerializer, session.lobby.getForum(), session.getIdentity(), obj, reliable);
  }
}
