package com.elvovex.lib.codec.stream;

/**
 * Listener for decoded elements.
 */
public interface Listener {

   public void handle(SerialDecoder decoded);
   
}
