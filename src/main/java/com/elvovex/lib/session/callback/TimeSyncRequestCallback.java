package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.time.Clock;

/**
 * Callback to sync the clock, binding the credential together with the request.
 */
class TimeSyncRequestCallback implements OrderCallback {

    final ClientConnectionImpl owner;
    final Store request;
    final long threshold;
    final boolean adjustForDelay;
    final Listener callback;
    
    TimeSyncRequestCallback(ClientConnectionImpl owner, Store request, long threshold, boolean adjustForDelay, Listener callback) {
        this.owner = owner;
        this.request = request;
        this.threshold = threshold;
        this.adjustForDelay = adjustForDelay;
        this.callback = callback;
    }
    
    @Override
    public void onWrite(SerialDecoder input, int version) throws TaskException {
        boolean success = input.readBoolean();
        if (success) {
            // set the credential (if any)
            Credential credential = Credential.serializer.read(input);
            // This must happen before readLong, because the server writes the credential ahead of
            // the time.
            owner.session.bindIdentity(credential, request);
            
            // read current server time to sync (server does this AFTER the credential above!)
            long serverTime = input.readLong();
            long localTime = Services.getScreen().getTime();
            // Only a local time past the threshold shifts serverTime. Example: localTime 9000 and
            // threshold 5000 give 4000 ms, and 4000 / 2 adds 2000.
            if (localTime > threshold) { // approximation for delay!!!
                long delayInMillis = localTime - threshold;
                long approxDelay = delayInMillis / 2L;
                serverTime = serverTime + approxDelay; // bring time to now
            }
            
            // show some debug info
            long offset = Services.getScreen().getTime() - serverTime; 
            Log2.debug("Time Offset to Server: " + (offset >= 0? "+" : "") + offset + "ms");
            
            // sync local clock?
            if (adjustForDelay) {
                Clock.setTime(serverTime);
            }
            
            // inform caller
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
