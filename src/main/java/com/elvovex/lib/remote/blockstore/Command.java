/*
 * Base for serializable remote commands: it holds an address, options, a Rank and a label, which
 * CommandSerializer writes and reads in that fixed order under type tag 1.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaggedCodec;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;

public abstract class Command implements Payload
{
	/** Serializer for object persistence across networks. */
	public static final TaggedCodec serializer = new CommandSerializer();
	
	Member address;
	
	UserType options;
	
	/**
	 * This class has no setter for info; readCommand fills it when a command is decoded.
	 */
	Rank info;
	String label;
	
	protected Command()
	{
		/** Protected, is abstract. */
	}

	public final void setAddress(Member address)
	{
		this.address = address;
	}
	
	public final void setOptions(UserType options)
	{
		this.options = options;
	}
	
	public final void setLabel(String label)
	{
		this.label = label;
	}
}
