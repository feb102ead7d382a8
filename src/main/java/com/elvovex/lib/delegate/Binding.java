/*
 * Pairs a Key with a way to produce a ScopedResolver bound to a given Resolver; Resolver caches
 * one binding per key.
 */
package com.elvovex.lib.delegate;

public interface Binding {

	Key getKey();
	
	ScopedResolver bind(Resolver resolver);

}
