package com.elrefen.app.goal;

import com.elvovex.lib.format.quantity.DecimalFormatter;

/**
 * The score holder. Points range from 0 to 1,000,000,000 (victory).
 */
public final class Score {
  
  private int points;
  private int rounds;
  
  private Score() {
  }

  public static Score create() {
    return new Score();
  }
  
  void reset() {
    this.points = 0;
    this.rounds = 0;
  }

  /**
   * Returns the score in percent in range [0..100].
   */
  public int getPercent() {
    // Widened to long before multiplying, because 1,000,000,000 points times 100 overflows an int.
    // Example: 555,000,000 points gives 55.
    return (int)(points * 100L / 1_000_000_000L);
  }
  
  /**
   * Returns the game score [0..1,000,000,000].
   */
  public int getPoints() {
    return points;
  }

  /**
   * Set the game score (package internal).
   */
  final void setPoints(int points) {
    // Both limits are enforced here, so points always stay within 0 to 1,000,000,000.
    if (points < 0) throw new RuntimeException("Points cannot be less than 0.");
    if (points > 1_000_000_000) {
      throw new RuntimeException("Invalid points: " + points + " (higher than VICTORY_POINTS).");
    }
    this.points = points;
  }
  
  /**
   * The round numbers.
   */
  public int getRounds() {
    return rounds;
  }

  /**
   * Set the rounds (package internal).
   */
  final void setRounds(int rounds) {
    this.rounds = rounds;
  }

  /**
   * Formats a points number.
   */
  public static String formatPoints(int points) {
    // Shows points in units of 10,000, which gives 0 to 100,000. Example: 123,450,000 points is
    // shown as 12,345.
    return DecimalFormatter.UNSIGNED_3.format(points / 10000);
  }
  

  /** Same as getPoints. */
  public int getValue() {
    return getPoints();
  }
}
