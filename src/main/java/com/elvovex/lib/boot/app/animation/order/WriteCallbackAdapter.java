/*
 * Bridges a SerialDecoder listener to an OrderCallback. It reads a count using the factory's
 * timeout, hands the decoder and that count to the callback, then skips the rest of the compound
 * so the decoder is positioned past it.
 */
package com.elvovex.lib.boot.app.animation.order;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;

class WriteCallbackAdapter implements Listener {

    final OrderWriter writer;
    final OrderCallback callback;
    
    WriteCallbackAdapter(OrderWriter writer, OrderCallback callback) {
        this.writer = writer;
        this.callback = callback;
    }
    
    @Override
    public void handle(SerialDecoder decoder) {
        try {
            // get count
            int count = decoder.readCounted(writer.factory.timeout);
            
            // delegate to callback
            callback.onWrite(decoder, count);
    
            // cleanup decoder
            decoder.skipCompound();
        }
        catch (TaskException ex) {
            // Decoding and callback failures go to onError instead of leaving handle.
            callback.onError(ex);
        }
    }
    
}
