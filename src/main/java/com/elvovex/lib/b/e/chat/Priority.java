package com.elvovex.lib.b.e.chat;

/**
 * Defines the message priority.
 */
public enum Priority {
  /** Status priority. */
  STAT(true),

  /** Regular priority. */
  NORM(false),

  /** High priority. */
  HIGH(false);

  // for all prio's in an array
  private static final Priority[] VALUES = Priority.values();

  private boolean permanent;
  
  private Priority(boolean permanent) {
    this.permanent = permanent;
  }
  
  public static Priority[] getValues() {
    return VALUES;
  }
  
}
