/*
 * Handles the reply to a logout. Success needs no action, while a failure flag or a transport
 * error is only written to the debug log, so no caller is ever told.
 */
package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Callback for the logout. Only logs errors!
 */
class LogoutCallback implements OrderCallback  {

    final ClientConnectionImpl owner;
    
    LogoutCallback(ClientConnectionImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onWrite(SerialDecoder input, int version) throws TaskException {
        boolean success = input.readBoolean();
        // On failure, the exception is decoded from the input before it is logged.
        if (!success) {
            TaskException error = (TaskException) TaskException.serializer.read(input);
            Log2.debug("Error during logout.", error);
        }        
    }
    
    @Override
    public void onError(TaskException error) {
        Log2.debug("Error during logout.", error);
    }

}
