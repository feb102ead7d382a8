package com.elvovex.lib.codec.stream;

/**
 * A Callback that receives the reader subscribed once its data is there.
 */
public interface Receiver extends Callback {

}
