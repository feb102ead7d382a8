/*
 * Lists the two voting modes and keeps one cached array of them for decoding by ordinal.
 */
package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Voting mode.
 */
public enum VoteMode {

  PICK, SIZE;
  
  // serializer and constants
  
  public static final ObjectSerializer serializer = new VoteModeSerializer();
  
  private static final VoteMode[] constants = values();
  
  public static VoteMode[] getConstants() {
    return constants;
  }

}
