/*
 * Decodes a reply carrying a list of members and hands it to the wrapped Callback as a Member
 * array. A false leading flag instead carries a serialized TaskException for onError.
 */
package com.elvovex.lib.b.e.a.b.remote;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.access.Member;

import java.util.ArrayList;
import java.util.List;

class ListCallback implements OrderCallback {

    final RemoteServiceClient owner;
    final Callback listener;

    ListCallback(RemoteServiceClient owner, Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onWrite(SerialDecoder reader, int length) throws TaskException {
        boolean ok = reader.readBoolean();
        if (ok) {
            long size = reader.readLong();
            // The count is a long on the wire but must fit an int-sized list. A negative or larger
            // value throws IllegalStateException out of onWrite itself; it does not reach the
            // listener.
            if (size < 0 || size > Integer.MAX_VALUE) {
                throw new IllegalStateException("Invalid member count: " + size);
            }
            List<Member> members = new ArrayList<Member>();
            for (long i = 0; i < size; i++) {
                // Each element is read nullable, so entries may be null. A count of 3 reads
                // exactly three members and yields an array of length 3.
                members.add((Member)Member.serializer.readNullable(reader));
            }
            Member[] list = members.toArray(new Member[members.size()]);
            listener.onSuccess(list);
        } else {
            listener.onError((TaskException)TaskException.serializer.readNullable(reader));
        }
    }

    @Override
    public void onError(TaskException e) {
        listener.onError(e);
    }
}
