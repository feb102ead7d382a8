/*
 * Decodes a server reply carrying profile data. After a leading boolean, true reads a MailServer
 * through its SERIALIZER and passes it to the listener's onSuccess, and false reads a
 * TaskException for onError. Errors that bring no reply data go straight to onError.
 */
package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Internal callback for profile data (MailServer).
 */ 
class ProfileDataCallback implements OrderCallback {

    final ClientConnectionImpl owner;
    final Callback listener;
    
    ProfileDataCallback(ClientConnectionImpl owner, Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onWrite(SerialDecoder input, int version) throws TaskException {
        boolean success = input.readBoolean();
        // When true, the rest of the input holds a MailServer; a result of another type fails the
        // cast before the listener is called.
        if (success) {
            // read profile and pass them on
            MailServer profile = (MailServer) MailServer.SERIALIZER.read(input);
            listener.onSuccess(profile);

        } else {
            // read and throw error
            TaskException error = (TaskException) TaskException.serializer.read(input);
            listener.onError(error);
        }
    }
    
    @Override
    public void onError(TaskException error) {
        listener.onError(error);
    }

}
