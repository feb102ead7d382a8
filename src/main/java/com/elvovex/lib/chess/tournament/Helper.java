/*
 * Empty package-private class that declares no fields or methods.
 */
package com.elvovex.lib.chess.tournament;

class Helper {
	
}
