package com.elvovex.lib.boot.capture;

/**
 * The Screen provides access to the output display as required by
 * the rendering engine.
 * 
 */
public interface Screen extends Display {

}
