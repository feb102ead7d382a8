package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Completion callback for completion and error listener.
 */
class CompletionCallback implements OrderCallback  {

    final ClientConnectionImpl owner;
    final Listener callback;
    
    CompletionCallback(ClientConnectionImpl owner, Listener callback) {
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
            // Exactly one of onDone or onError fires per response.
            callback.onError(error);
        }
    }
    
    @Override
    public void onError(TaskException error) {
        // there was some major error (no data) and we can not proceed
        callback.onError(error);
    }

}
