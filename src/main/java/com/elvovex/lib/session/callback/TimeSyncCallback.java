package com.elvovex.lib.session.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.time.Clock;

/**
 * Callback to sync the clock.
 */
class TimeSyncCallback implements OrderCallback {

    final ClientConnectionImpl owner;
    final long threshold;
    final boolean adjustForDelay;
    final Listener callback;
    
    TimeSyncCallback(ClientConnectionImpl owner, long threshold, boolean adjustForDelay, Listener callback) {
        this.owner = owner;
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
            // The credential is bound before the time is read. Reading the long first would
            // consume credential bytes.
            owner.session.bindIdentity(credential, null);
            
            // read current server time to sync (server does this AFTER the credential above!)
            long serverTime = input.readLong();
            long localTime = Services.getScreen().getTime();
            // Only a local time past the threshold changes serverTime. Example: localTime 10000
            // and threshold 6000 give delayInMillis 4000, and 4000 / 2 adds 2000 to serverTime.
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
