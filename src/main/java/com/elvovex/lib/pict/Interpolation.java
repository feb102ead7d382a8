/*
 * The two film scaling modes, INT_SMOOTH and INT_PIXELY, with their values cached in an array.
 */
package com.elvovex.lib.pict;

public enum Interpolation {

  INT_SMOOTH, INT_PIXELY;

  private final static Interpolation[] VALUES = values();
}
