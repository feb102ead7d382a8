/*
 * Persists an Advice as a count of 1, then its topic through AdviceTopic.SERIALIZER's nullable
 * form, then its state's ordinal as one byte. Reading builds an Advice with the package
 * constructor and sets those two fields, so only topic and state round-trip through this codec.
 */
package com.elrefen.app.diplomacy;

final class AdviceSerializer extends com.elvovex.lib.a.task.KeyValueCodec {

    @Override
    protected void writeEntryBody(com.elvovex.lib.codec.stream.Writer out, Object context, Object body) {
        writeAdvice(out, (com.elrefen.app.campaign.GameState) context, (com.elrefen.app.diplomacy.Advice) body);
    }

    @Override
    protected Object readEntryBody(com.elvovex.lib.codec.stream.SerialDecoder in, Object context, int version) throws com.elvovex.lib.a.task.TaskException {
        return readAdvice(in, (com.elrefen.app.campaign.GameState) context, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    // Advice //

    protected void writeAdvice(com.elvovex.lib.codec.stream.Writer out, com.elrefen.app.campaign.GameState context, final com.elrefen.app.diplomacy.Advice advice) {
        out.writeCount(1);

        // topic
        com.elrefen.app.diplomacy.AdviceTopic.SERIALIZER.writeNullable(out, advice.topic);

        // state
        out.writeByte((byte) advice.state.ordinal());
    }

    protected com.elrefen.app.diplomacy.Advice readAdvice(com.elvovex.lib.codec.stream.SerialDecoder in, com.elrefen.app.campaign.GameState context, int version) throws com.elvovex.lib.a.task.TaskException {
        // content
        com.elrefen.app.diplomacy.Advice content = new com.elrefen.app.diplomacy.Advice();

        // topic
        content.topic = (com.elrefen.app.diplomacy.AdviceTopic) com.elrefen.app.diplomacy.AdviceTopic.SERIALIZER.readNullable(in);

        // state
        content.state = com.elrefen.app.diplomacy.InquiryState.getValues()[in.readByte()];

        return content;
    }

}
