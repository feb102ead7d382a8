/*
 * Encodes and decodes Command objects for the TaggedCodec framework. readBody and writeBody cast
 * the value to Command and delegate to readCommand and writeCommand, which handle the same four
 * fields in the same order.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaggedCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;

final class CommandSerializer extends TaggedCodec
{
	@Override
	protected void readBody(SerialDecoder decoder, Object value, int version) throws TaskException
	{
		Command payload = (Command) value;
		readCommand(decoder, payload, version);
	}
	
	@Override
	protected void writeBody(Writer encoder, Object value)
	{
		Command payload = (Command) value;
		writeCommand(encoder, payload);
	}
	
	@Override
	protected int typeTag() 
	{
		// This is the type tag reported to TaggedCodec for Command values.
		return 1;
	}
	
	// reading and writing helper
	
	protected void writeCommand(Writer encoder, Command value)
	{
		encoder.writeCount(1); // version information
		
		// The field order must match readCommand exactly.
		Member.serializer.write(encoder, value.address);
		UserType.serializer.write(encoder, value.options);
		Rank.serializer.write(encoder, value.info);
		encoder.writeString(value.label);
	}
	
	protected void readCommand(SerialDecoder decoder, Command value, int version) throws TaskException
	{
		// Fields are read in the order writeCommand wrote them: address, options, info, label.
		// Swapping any two would assign bytes to the wrong field or fail the casts.
		value.address = (Member) Member.serializer.read(decoder);
		value.options = (UserType) UserType.serializer.read(decoder);
		value.info = (Rank) Rank.serializer.read(decoder);
		value.label = decoder.readString();
	}
}
