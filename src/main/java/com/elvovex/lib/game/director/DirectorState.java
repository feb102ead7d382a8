package com.elvovex.lib.game.director;

/**
 * Status of a game director.
 */
public enum DirectorState {
  /**
   * The flag marks the states that wait for a timed or background step, which update() drives.
   */
  SAVER(false),
  SETUP(false),
  ENTRY(false),
  DELAY_UNDO(true),
  DELAY_SKIP(true),
  DELAY_JOIN(true),
  DELAY_QUIT(true),
  DELAY_KICK(true),
  DELAY_SEND(true),
  DELAY_INIT(true),
  DELAY_EXEC(true),
  DELAY_SWAP(true),
  BREAK(false),
  ENDED(false);
  
  private static final DirectorState[] VALUES = DirectorState.values();
  
  private boolean delaying;
  
  private DirectorState(boolean delaying) {
    this.delaying = delaying;
  }
  
  public boolean isDelaying() {
    return delaying;
  }

  /** Same as isDelaying: a timed or background step is under way. */
  public boolean isBusy() {
    return isDelaying();
  }
  
}
