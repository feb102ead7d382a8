package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Internal callback forwarding success or error to the listener.
 */ 
class ReturnCallback implements OrderCallback {

    /**
     * Not read by this class.
     */
    final ClientConnectionImpl owner;
    final Listener callback;
    
    ReturnCallback(ClientConnectionImpl owner, Listener callback) {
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
            // The listener gets exactly one of onDone or onError.
            callback.onError(error);
        }
    }
    
    @Override
    public void onError(TaskException error) {
        // there was some major error (no data) and we can not proceed
        callback.onError(error);
    }

}
