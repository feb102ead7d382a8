package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Callback that reads the updated credential info for the session
 * from the server response.
 * <p>
 * This class also binds the request object.
 * </p>
 */ 
class RequestSyncCallback implements OrderCallback {

    final ClientConnectionImpl owner;
    final Store request;
    final Listener callback;
    
    RequestSyncCallback(ClientConnectionImpl owner, Store request, Listener callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder input, int version) throws TaskException {
        boolean success = input.readBoolean();
        if (success) {
            // set the credential (if any)
            Credential credential = Credential.serializer.read(input);
            // The request given at construction is bound here together with the server's
            // credential.
            owner.session.bindIdentity(credential, request);
            
            // inform caller
            callback.onDone();
            
        } else {
            // read and throw error
            TaskException error = (TaskException) TaskException.serializer.read(input);
            // On failure the request is not bound.
            callback.onError(error);
        }     
    }
    
    @Override
    public void onError(TaskException error) {
        // there was some major error (no data) and we can not proceed
        callback.onError(error);
    }

}
