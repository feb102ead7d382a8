package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Basic callback to interpret the result value from a call. The result is of type boolean
 * (True=Success, False=Error) and may include a TaskException.
 */
class PlainCallback implements OrderCallback {

    /**
     * Not read by this class; kept so it matches the constructor shape of the other callbacks.
     */
    final ClientConnectionImpl owner;
    final Listener callback;
    
    PlainCallback(ClientConnectionImpl owner, Listener callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void onWrite(SerialDecoder input, int version) throws TaskException {
        boolean success = input.readBoolean();
        if (success) {
            callback.onDone();
        } else {
            // read and throw error
            TaskException error = (TaskException) TaskException.serializer.read(input);
            callback.onError(error);
        }
    }
    
    @Override
    public void onError(TaskException error) {
        callback.onError(error);
    }
    
}
