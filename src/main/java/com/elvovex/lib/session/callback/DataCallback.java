/*
 * Decodes a server reply carrying member data. A leading boolean picks the branch: true reads a
 * serialized Member and hands it to the listener's onSuccess, false reads a serialized
 * TaskException and hands it to onError. Failures that bring no reply data also reach onError.
 */
package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Internal callback for member data.
 */ 
class DataCallback implements OrderCallback {

    final ClientConnectionImpl owner;
    final Callback listener;
    
    DataCallback(ClientConnectionImpl owner, Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onWrite(SerialDecoder input, int version) throws TaskException {
        // The flag must be read first, since it decides which serializer consumes the rest of the
        // input.
        boolean success = input.readBoolean();
        if (success) {
            // read member and pass them on
            Member member = (Member) Member.serializer.read(input);
            listener.onSuccess(member);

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
