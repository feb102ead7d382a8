package com.elvovex.lib.xio.xo;

/**
 * Marker type with no methods.
 */
public interface Marker
{
   // marker, no functionality
}
