/*
 * Converts ListState to and from the stream format: write emits a version count, the inherited
 * Command fields, then the list's own fields; read builds an empty ListState, fills its Command
 * part, then reads the same list fields in the same order.
 */
package com.elvovex.lib.news.list;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.news.NewsBoard;

final class ListStateSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object instance) {
        write(writer, (ListState) instance);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int raw) throws TaskException {
        return read(reader, raw);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    
    protected void write(Writer writer, ListState instance) {
        writer.writeCount(1); // version
        
        // [1] Command
        Command.serializer.write(writer, instance);
        
        // [2] ListState object
        ListType.SERIALIZER.writeNullable(writer, instance.type);
        // The pinned flag is a plain boolean, so unlike the other fields it has no null form.
        writer.writeBoolean(instance.pinned);
        NewsBoard.SERIALIZER.writeNullable(writer, instance.head);
        NewsBoard.SERIALIZER.writeNullable(writer, instance.tail);
        Time.SERIALIZER.writeNullable(writer, instance.startDate);
        Time.SERIALIZER.writeNullable(writer, instance.endDate);
    }

    /**
     * The raw value is passed through from readBody and is not used here.
     */
    protected ListState read(SerialDecoder reader, int raw) throws TaskException {
        ListState instance = new ListState();
        
        // [1] Command
        Command.serializer.read(reader, instance);
        
        // [2] ListState object
        instance.type = (ListType) ListType.SERIALIZER.readNullable(reader);
        // This read must stay in the same position as the write of pinned, or every field after it
        // is decoded from the wrong bytes.
        instance.pinned = reader.readBoolean();
        instance.head = (NewsBoard) NewsBoard.SERIALIZER.readNullable(reader);
        instance.tail = (NewsBoard) NewsBoard.SERIALIZER.readNullable(reader);
        instance.startDate = (Time) Time.SERIALIZER.readNullable(reader);
        instance.endDate = (Time) Time.SERIALIZER.readNullable(reader);
        
        return instance;
    }

}
