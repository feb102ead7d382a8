/*
 * Writes and reads any task as a short type code followed by that task's own serialized body, so
 * one stream can hold mixed task kinds. writeTask maps the task's class to a code through a chain
 * of instanceof tests and delegates to that class's static serializer through writeNullable.
 * readTask reads the code and switches to the matching serializer's readNullable. The pairs of
 * codes and classes in the two methods must stay identical, since the code alone tells the reader
 * which class follows.
 */
package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TaskSerializer extends ObjectSerializer {

	// load task
    private static final short LOAD_TASK = (short) 102;

	// load-out task
    private static final short LOAD_OUT_TASK = (short) 103;

	// capture task
    private static final short ASSIGN_C_TASK = (short) 200;

	// assign expand task
    private static final short ASSIGN_EXPAND_TASK = (short) 201;

	// assign harvest task
    private static final short ASSIGN_HARVEST_TASK = (short) 202;

	// assign unit transport task
    private static final short ASSIGN_TRANSPORT_TASK = (short) 203;

	// assign B task
    private static final short ASSIGN_B_TASK = (short) 204;

	// assign A task
    private static final short ASSIGN_A_TASK = (short) 205;

	// assign upper task
    private static final short ASSIGN_UPPER_TASK = (short) 206;

	// build harvest task
    private static final short BUILD_HARVEST_TASK = (short) 400;

	// wait task
    private static final short WAIT_TASK = (short) 101;

	// wait task
    private static final short WAIT_TASK_B = (short) 900;

	// clear all
    private static final short CLEAR_ALL = (short) 901;

	// clear non-hosted
    private static final short CLEAR_NON_HOSTED = (short) 902;

	// move task
    private static final short MOVE_TASK = (short) 100;

    @Override
    protected void writeBody(final Writer writer, final Object obj) {
        writeTask(writer, (Task) obj);
    }

    @Override
    protected Object readBody(final SerialDecoder decoder, final int version) throws TaskException {
        // A TaskException thrown by readTask passes through unchanged.
        return readTask(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeTask(final Writer writer, final Task task) {
        // readTask begins directly at the short type code and does not read this count.
        writer.writeCount(1);

        // The first instanceof match wins, so if one task class extends another, the subclass must
        // be tested first or it would be written under its parent's code.
        if (task instanceof MoveTask) {
            // The code goes out before the body, so the reader can choose a serializer before
            // touching any body bytes.
            writer.writeShort((short) MOVE_TASK);
            MoveTask.serializer.writeNullable(writer, (MoveTask) task);
        } else if (task instanceof WaitTask) {
            writer.writeShort((short) WAIT_TASK);
            WaitTask.serializer.writeNullable(writer, (WaitTask) task);
        } else if (task instanceof LoadTask) {
            writer.writeShort((short) LOAD_TASK);
            LoadTask.serializer.writeNullable(writer, (LoadTask) task);
        } else if (task instanceof LoadOutTask) {
            writer.writeShort((short) LOAD_OUT_TASK);
            LoadOutTask.serializer.writeNullable(writer, (LoadOutTask) task);
        } else if (task instanceof AssignCapturersTask) {
            // The code 200 here must match the ASSIGN_C_TASK case in readTask.
            writer.writeShort((short) ASSIGN_C_TASK);
            AssignCapturersTask.serializer.writeNullable(writer, (AssignCapturersTask) task);
        } else if (task instanceof AssignExpanders) {
            writer.writeShort((short) ASSIGN_EXPAND_TASK);
            AssignExpanders.serializer.writeNullable(writer, (AssignExpanders) task);
        } else if (task instanceof AssignHarvesters) {
            writer.writeShort((short) ASSIGN_HARVEST_TASK);
            AssignHarvesters.serializer.writeNullable(writer, (AssignHarvesters) task);
        } else if (task instanceof AssignTransport) {
            writer.writeShort((short) ASSIGN_TRANSPORT_TASK);
            AssignTransport.serializer.writeNullable(writer, (AssignTransport) task);
        } else if (task instanceof AssignBTask) {
            writer.writeShort((short) ASSIGN_B_TASK);
            AssignBTask.serializer.writeNullable(writer, (AssignBTask) task);
        } else if (task instanceof AssignSupportsTask) {
            // AssignSupportsTask is stored under ASSIGN_A_TASK (205), and its toString also
            // returns Assign-A.
            writer.writeShort((short) ASSIGN_A_TASK);
            AssignSupportsTask.serializer.writeNullable(writer, (AssignSupportsTask) task);
        } else if (task instanceof AssignUpperTask) {
            // AssignUpperTask gets its own code 206 although its toString returns the same text as
            // AssignBTask, so only the type code tells the two apart in the stream.
            writer.writeShort((short) ASSIGN_UPPER_TASK);
            AssignUpperTask.serializer.writeNullable(writer, (AssignUpperTask) task);
        } else if (task instanceof BuildHarvesters) {
            writer.writeShort((short) BUILD_HARVEST_TASK);
            BuildHarvesters.serializer.writeNullable(writer, (BuildHarvesters) task);
        } else if (task instanceof WaitTaskB) {
            // WaitTaskB uses code 900, separate from WaitTask's 101, although both print as Wait.
            writer.writeShort((short) WAIT_TASK_B);
            WaitTaskB.serializer.writeNullable(writer, (WaitTaskB) task);
        } else if (task instanceof ClearAll) {
            writer.writeShort((short) CLEAR_ALL);
            ClearAll.serializer.writeNullable(writer, (ClearAll) task);
        } else if (task instanceof ClearNonHosted) {
            writer.writeShort((short) CLEAR_NON_HOSTED);
            ClearNonHosted.serializer.writeNullable(writer, (ClearNonHosted) task);
        } else {
            // A Task subclass missing from this chain throws an unchecked RuntimeException after
            // the leading count has already been written.
            throw new RuntimeException("Class not serializable: " + task);
        }
    }

    protected Task readTask(final SerialDecoder decoder, final int version) throws TaskException {
        // This code selects the serializer, and the bytes after it belong to that class's
        // readNullable.
        final short type = decoder.readShort();

        final Task task;
        // Each case mirrors the write branch that emits the same code; a mismatch would decode one
        // class's bytes with another class's reader.
        switch (type) {
        case MOVE_TASK:
            task = (Task) MoveTask.serializer.readNullable(decoder);
            break;
        case WAIT_TASK:
            task = (Task) WaitTask.serializer.readNullable(decoder);
            break;
        case LOAD_TASK:
            task = (Task) LoadTask.serializer.readNullable(decoder);
            break;
        case LOAD_OUT_TASK:
            task = (Task) LoadOutTask.serializer.readNullable(decoder);
            break;
        case ASSIGN_C_TASK:
            task = (Task) AssignCapturersTask.serializer.readNullable(decoder);
            break;
        case ASSIGN_EXPAND_TASK:
            task = (Task) AssignExpanders.serializer.readNullable(decoder);
            break;
        case ASSIGN_HARVEST_TASK:
            task = (Task) AssignHarvesters.serializer.readNullable(decoder);
            break;
        case ASSIGN_TRANSPORT_TASK:
            task = (Task) AssignTransport.serializer.readNullable(decoder);
            break;
        case ASSIGN_B_TASK:
            task = (Task) AssignBTask.serializer.readNullable(decoder);
            break;
        case ASSIGN_A_TASK:
            task = (Task) AssignSupportsTask.serializer.readNullable(decoder);
            break;
        case ASSIGN_UPPER_TASK:
            task = (Task) AssignUpperTask.serializer.readNullable(decoder);
            break;
        case BUILD_HARVEST_TASK:
            task = (Task) BuildHarvesters.serializer.readNullable(decoder);
            break;
        case WAIT_TASK_B:
            task = (Task) WaitTaskB.serializer.readNullable(decoder);
            break;
        case CLEAR_ALL:
            task = (Task) ClearAll.serializer.readNullable(decoder);
            break;
        case CLEAR_NON_HOSTED:
            task = (Task) ClearNonHosted.serializer.readNullable(decoder);
            break;
        default:
            // An unknown code throws a plain RuntimeException rather than the declared
            // TaskException.
            throw new RuntimeException("Class not implemented: " + type);
        }
        return task;
    }

}
