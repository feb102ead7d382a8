package com.elvovex.lib.boot.app.animation.order;

import com.elvovex.lib.boot.animation.Frame;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.AdapterSink;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writing sessions state the details of an order. This instance can be obtained from the {@link OrderFactory}
 * instance.
 */
public final class OrderWriter extends Writer {

    /**
     * Read by WriteCallbackAdapter to get the same timeout value that was written as the header.
     */
    final OrderFactory factory;
    private Frame target;
    
    OrderWriter(OrderFactory factory, Frame target) {
        super(new DataWriter(new AdapterSink(target)));
        this.factory = factory;
        // The timeout is the first int in the stream; WriteCallbackAdapter passes the same value
        // to readCounted when parsing.
        this.writeInt(factory.timeout);
        this.target = target;
    }
    
    /**
     * Blocked so the order can only be finished through write(OrderCallback), which adds the end
     * marker and closes the frame.
     */
    @Override
    public final void begin() throws TaskException {
        throw new TaskException("flush() is not permitted. Use close(Processor) instead.");
    }
    
    @Override
    public final void end() throws TaskException {
        throw new TaskException("close() is not permitted. Use close(Processor) instead.");
    }

    /**
     * Does flush and close immediately and expects to receive a write-callback.
     */
    public final void write(OrderCallback callback) {
        // Order matters: the marker must be written before parsing, and the frame is closed only
        // after the callback ran. A failure at any step reaches the callback through onError, and
        // the frame is then not closed.
        try {
            // write end-marker
            writeMarker();
            
            // flush down to sink
            SerialDecoder.parse(target, new WriteCallbackAdapter(this, callback));

            // close down the pipe
            target.close();
        }
        
        catch (Exception ex) {
            // The sinks throw TaskException undeclared (@SneakyThrows); anything else propagates.
            if (!(ex instanceof TaskException)) throw ex;
            callback.onError((TaskException) ex);
        }
    }

}
