/*
 * Serializes a Member as a count of one followed by its id, written in the Suid serializer's
 * nullable form. Reading rebuilds a member from that id alone.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

public final class MemberSerializer extends ObjectSerializer {

@Override
public void writeBody(Writer writer, Object instance) {
    write(writer, (Member) instance);
}
    
@Override
protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return read(reader, version);
}

@Override
protected int typeTag() {
    return 1;
}

protected void write(Writer out, Member object) {
    out.writeCount(1);
    Suid.SERIALIZER.writeNullable(out, object.getId());
}

protected Member read(SerialDecoder in, int version) throws TaskException {
    // A null id read back gives a new member with a null id, as EMPTY has, but not the EMPTY
    // instance itself.
    return new Member((Suid) Suid.SERIALIZER.readNullable(in));
}

}
