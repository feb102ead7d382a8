/*
 * Wraps one game's room handle and its lobby message. The Authentication methods are forwarded to
 * the room's manager, and the class builds the game's link and join text. It also keeps the lobby
 * fresh: refreshIfStale uses lastSyncTime and syncPending to decide whether a reload is due, and
 * addCallback collects listeners in pending so that only one lobby load runs at a time.
 * RefreshCallback and PendingFlushTask finish that load by replacing the lobby, clearing pending,
 * stamping the time and notifying every collected listener. createLoader gives the session to a
 * GameWorldLoader, which uses its room, lobby and identity.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.b.e.d.wall.WallSession;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Clock;

import java.util.ArrayList;
import java.util.List;

public class GameSession implements Authentication {

  /**
   * Guards pending, lastSyncTime and syncPending, which the refresh callbacks also change when a
   * load ends.
   */
  final Object lock;
  
  PlayRoomHandle manager;
  Message lobby; // think of forum-thread (the thread is the "lobby")
  /**
   * Clock.millis() when the last lobby load ended, whether it succeeded or failed. It starts at
   * Long.MIN_VALUE, so the first refreshIfStale always asks for a load.
   */
  long lastSyncTime;
  /**
   * True after a lobby load failed; refreshIfStale then waits 60 seconds longer before the next
   * one.
   */
  boolean syncPending;
  
  /**
   * Listeners waiting for the lobby load in flight. It is null when no load runs, and addCallback
   * uses that to decide whether to start one.
   */
  List pending;
  
  
  GameSession(PlayRoomHandle manager, Message lobby) {
    this.lock = new Object();
    
    this.manager = manager;
    this.lobby = lobby;
    
    lastSyncTime = Long.MIN_VALUE;
    syncPending = false;
  }
  
  public PlayRoomManager getWorld() {
    return manager.getRoom();
  }
  
  /** The member of this session, as getIdentity. */
  public Member getMember() {
    return getIdentity();
  }

  public PlayRoomHandle getManager() {
    return manager;
  }
  
  @Override
  public final boolean hasCredential() {
    return getWorld().hasCredential();
  }
  
  @Override
  public final Credential getCredential() {
    return getWorld().getCredential();
  }
  
  @Override
  public final Member getIdentity() {
    return getWorld().getIdentity();
  }
  
  @Override
  public final boolean hasSession() {
    return getWorld().hasSession();
  }
  
  @Override
  public final Store getSession() {
    return getWorld().getSession();
  }
  
  /**
   * Hands the request to the room's queue; the world loader sends its time-sync requests this way.
   */
  public final void schedule(Callback request) {
    manager.getRoom().queue(request);
  }
  
  public WallSession getChannelDetails() {
    return getWorld().wallOf(lobby.getForum());
  }
  
  public ChatSession getStats() {
    return getWorld().chatOf(lobby.getForum());
  }
 
  /**
   * Joinable only if the handle says so. For a turn-limited match, the game must also be unlimited
   * or the lobby's current turn must not be past the latest joining turn. A missing lobby or lobby
   * state makes it not joinable.
   */
  public boolean isJoinable() {
    boolean joinable = manager.isJoinable();
    if (joinable) {
      if (manager.getRoomInfo().getTopicForum().getKind() == TurnLimitedMatch.instance) {
        TurnLimitedMatch details = (TurnLimitedMatch)manager.getRoomInfo().getTopicForum();
        // Example: with latest joining turn 5, turn 5 is still joinable and turn 6 is not.
        joinable = details.isUnlimited() || (getLobby() != null && getLobby().getState() != null && 
             getLobby().getState().getTurn() <= details.getLatestJoiningTurn());
      }
    }
    return joinable;
  }
  
  public Message getLobby() {
    return lobby;
  }
  
  /** Logged in: same as hasCredential. */
  public boolean hasAccount() {
    return hasCredential();
  }

  /** The member logged in, as getIdentity. */
  public Member getAccountId() {
    return getIdentity();
  }

  /** The room's manager, as getWorld. */
  public PlayRoomManager getController() {
    return getWorld();
  }

  /** The room the game runs in, with its topic; same as getManager. */
  public PlayRoomHandle getHeader() {
    return getManager();
  }

  /** Same as getHeader. */
  public PlayRoomHandle getRound() {
    return getManager();
  }

  /** The details shown with the user's status: the link to the game, as getLink. */
  public String getDetails() {
    return getLink();
  }

  /** The game's link with its description (open to join), as describe. */
  public String getLink(boolean next) {
    return describe(next);
  }

  public String getLink() {
    // Joins the room session's participant, the topic's category and the lobby's forum into one
    // link.
    return buildUrl(manager.getRoom().getRoomSession().getParticipant(), manager.getRoomInfo().getCategory(), lobby.getForum());
  }
  
  public static String buildUrl(Participant world, Category room, Forum lobby) {
    return "game://" + world.toString() + "," + room.toString() + "," + lobby.toString();
  }
 
  public String describe(boolean next) {
    Topic room = manager.getRoomInfo();
    String url = getLink();
    // The shown count is the topic's timestamp value, plus one when next is true and that value is
    // still below the maximum users. Example: 3 with a maximum of 4 shows "4/4"; 4 with a maximum
    // of 4 stays "4/4".
    int max = (int) (room.getTimestamp() >= room.getTopicForum().getMaxUsers()? room.getTimestamp(): room.getTimestamp() + (next ? 1: 0));  
    // The translated team suffix is added only when the topic forum has a team.
    String players = max + "/" + room.getTopicForum().getMaxUsers() + " users" + 
        (room.getTopicForum().getTeam() != null ? ", " + Messages.translate("team[i18n]: team"): ""); 
    
    // scenario details
    String scenario = room.getMeta().getScenario().describe(true);
    
    // are we time limited?
    String limited = "";
    // The turn is shown only for timed kinds with a known lobby state; the turn count is appended
    // only when the scenario's limit is not unlimited.
    if (room.getKind().isTimed() && lobby != null && lobby.getState() != null) {
      limited = ", turn " + lobby.getState().getTurn();
      if (!room.getMeta().getScenario().getLimit().isUnlimited()) limited = limited  + "/" + room.getMeta().getScenario().getLimit().getTurnCount();
    }
    
    // The title is closed with the link end tag inside the translated sentence, so the link covers
    // the title text.
    return "{ICON:ref::game:} {LINK:" + url + "}" + Messages.translateFormat("Xisopentojoin[i18n]: {0} is open to join", room.getTitle() + "{/LINK}") + " (" + players + ", " + scenario + limited + ").";
  }
 
  
  /**
   * Must not run on the render thread; RenderThreadCheck.check enforces this first.
   */
  public void refreshIfStale(boolean reliable) {
    // first we check in the calling (render) thread we shouldn't be calling..
    RenderThreadCheck.check();

    // do the normal check
    boolean require = false;
    synchronized (lock) {
      // Due only when no load is in flight and the last one is older than 120 s (reliable) or 10
      // s, plus 60 s after a failure. Example: unreliable after a failure gives 70 s, so a sync at
      // 100,000 ms triggers a reload only once Clock.millis() passes 170,000.
      require = (pending == null && lastSyncTime < Clock.millis() - (reliable ? 120000L: 10000L) - (syncPending? 60000L: 0L));
    }
    // The check and the request are not under one lock, but addCallback starts a load only for the
    // first caller; later ones just join its list.
    if (require) {
      requestRefresh();
    }
  }
  
  public void requestRefresh() {
    addCallback(Listener.NOOP);
  }

  /**
   * Adds the listener to the waiting list and starts a lobby load only when no list existed. Every
   * listener added before the load ends is notified once by that load.
   */
  public void addCallback(Listener request) {
    boolean require = false; 
    
    List pending;
    synchronized (lock) {
      pending = this.pending;
      if (pending == null) {
        require = true;
        pending = new ArrayList(2);
      }
      pending.add(request);
      this.pending = pending;
    }
    
    if (require) {
      // The load is started after the lock is released, so the lock is not held while the request
      // is made.
      getWorld().load(new RefreshCallback(this), lobby.getForum());
    }
  }
 
  
  public GameWorldLoader createLoader(ObjectSerializer worldSerializer, ObjectSerializer ordersSerializer) {
    return new GameWorldLoader(this, worldSerializer, ordersSerializer);
  }

}
