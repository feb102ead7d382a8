/*
 * Writes a MemberPair as a count of one followed by its first and second members, each in the
 * member serializer's nullable form. Reading takes the two members back in that same order and
 * builds a new pair.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class MemberPairSerializer extends ObjectSerializer {

@Override
protected void writeBody(Writer writer, Object instance) {
    write(writer, (MemberPair) instance);
}
    
@Override
protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return read(reader, version);
}

@Override
protected int typeTag() {
    return 1;
}

protected void write(Writer out, MemberPair object) {
    out.writeCount(1);
    Member.serializer.writeNullable(out, ((ComparablePair) object.getPair()).getFirst());
    Member.serializer.writeNullable(out, ((ComparablePair) object.getPair()).getSecond());
}

protected MemberPair read(SerialDecoder in, int version) throws TaskException {
    // Java evaluates arguments left to right, so the first nullable read becomes user1 and the
    // second becomes user2, which matches the write order.
    return new MemberPair((Member) Member.serializer.readNullable(in), (Member) Member.serializer.readNullable(in));
}

}
