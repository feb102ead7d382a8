/*
 * Serializes an AccountLink as a count of one, then its MemberPair info and its two Time fields,
 * data and extra, each in nullable form. Reading builds the link from the pair, then sets data and
 * extra in the order they were written.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PairSerializer extends ObjectSerializer {

@Override
protected void writeBody(Writer writer, Object instance) {
    write(writer, (AccountLink) instance);
}
    
@Override
protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return read(reader, version);
}

@Override
protected int typeTag() {
    return 1;
}

protected void write(Writer out, AccountLink object) {
    out.writeCount(1);
    MemberPair.serializer.writeNullable(out, object.info);
    Time.SERIALIZER.writeNullable(out, object.data);
    Time.SERIALIZER.writeNullable(out, object.extra);
}

protected AccountLink read(SerialDecoder in, int version) throws TaskException {
    // The pair must be read first, because the constructor takes it and the stream order is fixed
    // as pair, data, extra.
    AccountLink object = new AccountLink((MemberPair) MemberPair.serializer.readNullable(in));
    object.data = (Time) Time.SERIALIZER.readNullable(in);
    object.extra = (Time) Time.SERIALIZER.readNullable(in);
    return object;    
}

}
