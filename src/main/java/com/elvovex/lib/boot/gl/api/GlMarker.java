/*
 * Declares an empty class with no fields or methods.
 */
package com.elvovex.lib.boot.gl.api;

public class GlMarker {

}
