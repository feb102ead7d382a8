/*
 * Writes and reads only the text of a MessageAction. ActionCodec handles the shared BaseEntry
 * fields before and after this codec's part of the stream, so this codec never touches them.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

// -----------------------------------------------------------------------------------------------------------------------------
final class MessageCodec extends KeyValueCodec
{
	@Override
	protected Object decode(SerialDecoder in, Object state, int version) throws TaskException
	{
		return readMessage(in, (GameState) state, version);
	}

	@Override
	protected void encode(Writer out, Object state, Object action)
	{
		writeMessage(out, (GameState) state, (MessageAction) action);
	}

	@Override
    protected int typeTag() { return 1; }

	// ------------------------------------------------------------------------------------------------------------------------------
	
	protected void writeMessage(Writer out, GameState state, MessageAction action)
	{
		// The write side emits a count and then the text, while readMessage reads only the text.
		out.writeCount(1);
		out.writeString(action.text);

	}
	
	
	protected MessageAction readMessage(SerialDecoder in, GameState state, int version) throws TaskException
	{	
		// The shared fields stay unset here until ActionCodec reads them after this method
		// returns.
		MessageAction messageAction = new MessageAction();
		messageAction.text = in.readString();
		return messageAction;
	}

}
