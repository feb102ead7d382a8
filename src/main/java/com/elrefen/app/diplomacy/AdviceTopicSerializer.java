/*
 * Stores an AdviceTopic as a count of 1 followed by its ordinal, and reads a topic back by
 * indexing AdviceTopic.getValues().
 */
package com.elrefen.app.diplomacy;

final class AdviceTopicSerializer extends com.elvovex.lib.a.task.ObjectSerializer {

    @Override
    protected void writeBody(com.elvovex.lib.codec.stream.Writer out, Object body) {
        writeTopic(out, (com.elrefen.app.diplomacy.AdviceTopic) body);
    }

    @Override
    protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws com.elvovex.lib.a.task.TaskException {
        return readTopic(in, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    // AdviceTopic //

    protected void writeTopic(com.elvovex.lib.codec.stream.Writer out, final com.elrefen.app.diplomacy.AdviceTopic topic) {
        out.writeCount(1);

        // ordinal
        out.writeLength(topic.ordinal());
    }

    protected com.elrefen.app.diplomacy.AdviceTopic readTopic(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws com.elvovex.lib.a.task.TaskException {
        int ordinal = in.readInt();
        // An ordinal at or past the number of topics returns null instead of throwing; a negative
        // one still throws.
        return ordinal < com.elrefen.app.diplomacy.AdviceTopic.getValues().length ? com.elrefen.app.diplomacy.AdviceTopic.getValues()[ordinal] : null;
    }

}
