/*
 * Empty package-private class with no fields or methods.
 */
package com.elrefen.app.management;

class PieceStub {
	
}
