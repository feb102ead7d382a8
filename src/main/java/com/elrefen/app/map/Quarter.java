/*
 * Four year quarters; getAll returns one array cached from values() instead of building a new copy
 * per call.
 */
package com.elrefen.app.map;

/** Quarter of the year. */
public enum Quarter {
  Q1("Q1"), Q2("Q2"), Q3("Q3"), Q4("Q4");

  private static final Quarter[] all = Quarter.values();

  private String label;

  private Quarter(String label) {
    this.label = label;
  }

  public static Quarter[] getAll() {
    return all;
  }

  @Override
  public String toString() {
    return label;
  }
}
