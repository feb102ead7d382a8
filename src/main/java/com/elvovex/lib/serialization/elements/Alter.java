package com.elvovex.lib.serialization.elements;

/**
 * A world change instruction - an order or the execution of code to change state.
 */
public abstract class Alter {
	
	Alter() {
	}
}
