package com.elvovex.lib.boot.app.animation.order;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Receives the decoded result of an order written through OrderWriter.
 */
public interface OrderCallback {

    // callback for writing content
    void onWrite(SerialDecoder parser, int count) throws TaskException;

    // error on decoding
    void onError(TaskException ex);

}
