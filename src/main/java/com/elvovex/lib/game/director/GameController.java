package com.elvovex.lib.game.director;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.game.result.Marker;
import com.elvovex.lib.game.result.Summary;

/**
 * API for controlling the execution and updates of game turns.
 */
public interface GameController extends SettingsContext {
  
  // STAGE
  
  Marker getInfo();
  
  // PLAYERS
  
  MailResolver getType();
  
  /**
   * Null when no game is loaded or when no human is left.
   */
  Member getHuman();

  UserManager getExtra();
  
  boolean isOnline();
  
  /**
   * Joins a game.
   */
  void join(Summary summary, boolean player, String nickname);
  
  void leave();
  
  MailAddress getHumanStatus(Member member);

  MailAddress lookupStatus(Member member);

  // ACTIONS
  
  void start();
  
  void undo();
  
  void undoAll();
  
  void skip();
  
  /**
   * Resumes a game that has been paused with skip.
   */
  void resume();
  
  /**
   * Redoes undone actions.
   */
  void redo();

  boolean isSpectator();
  
  void enterSpectator();
  
  void send();
  
  /**
   * Time left for submitting a move.
   */
  long getTimeLeft();

  /**
   * Call repeatedly; returns progress 0..100 while a turn runs, otherwise -1.
   */
  int update();
  
  /**
   * Ignored while a save runs or when there is no save file.
   */
  void save();

  /** The local human player, as getHuman. */
  default Member getLocalMember() {
    return getHuman();
  }

  /** The player's account details (its name in the label), as lookupStatus. */
  default MailAddress getPlayer(Member member) {
    return lookupStatus(member);
  }

  /** The seat the local player has joined, null while not seated; as getConfig. */
  default Summary getJoinedSeat() {
    return getConfig();
  }

  /** Releases the game for now: saves it, as save, so it can be resumed. */
  default void release() {
    save();
  }

}
