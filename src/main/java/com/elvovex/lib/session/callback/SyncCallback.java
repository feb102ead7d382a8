package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Callback that reads the updated credential info for the session
 * from the server response.
 */ 
class SyncCallback implements OrderCallback {

    final ClientConnectionImpl owner;
    final Listener callback;
    
    SyncCallback(ClientConnectionImpl owner, Listener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder input, int version) throws TaskException {
        boolean success = input.readBoolean();
        if (success) {
            // set the credential (if any)
            Credential credential = Credential.serializer.read(input);
            // The request argument is null here, so only the identity is bound.
            // RequestSyncCallback is the variant that binds a request.
            owner.session.bindIdentity(credential, null);
            
            // inform caller
            callback.onDone();
            
        } else {
            // read and throw error
            TaskException error = (TaskException) TaskException.serializer.read(input);
            // The listener gets either onDone or onError, never both, for a single response.
            callback.onError(error);
        }     
    }
    
    @Override
    public void onError(TaskException error) {
        // there was some major error (no data) and we can not proceed
        callback.onError(error);
    }

}
