/*
 * Public final class that declares no fields or methods.
 */
package com.elvovex.lib.chess.tournament;

public final class Utils {

}
