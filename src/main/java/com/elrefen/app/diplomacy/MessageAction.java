/*
 * Holds a diplomacy entry that carries only a text, shown through Messages.translateIn in the
 * caller's locale settings. It is built either with create, which takes the shared BaseEntry
 * fields, or by MessageCodec through the package-private no-argument constructor, after which
 * ActionCodec fills in the shared fields.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.text.Messages;

public final class MessageAction extends BaseEntry
{
    /**
     * ActionCodec uses this codec for entries it tags as 1.
     */
    public static final KeyValueCodec codec = new MessageCodec();
    
	// ------------------------------------------------------------------------------------------------------------------------------
	
	// instance variables

	String text;

	// ------------------------------------------------------------------------------------------------------------------------------
	
	// constructor

	MessageAction()
	{
		// This constructor is for decoding only. The shared fields start empty and ActionCodec
		// sets them after the text has been read.
		super(null, null, 0, null, null);
	}

	private MessageAction(UnsignedInt first, UnsignedInt partner, long timestamp, Province from, Province to)
	{
		super( first,partner, timestamp,  from, to);
	}
	
	
	// ------------------------------------------------------------------------------------------------------------------------------
	
	// static factory

	static MessageAction create(UnsignedInt first, UnsignedInt partner, long timestamp, Province from, Province to, String message)
	{
		MessageAction action = new MessageAction(first,partner,timestamp,from,to);
		// The text is set after construction because the constructor passes only shared fields to
		// BaseEntry.
		action.text = message;

		return action;
	}

	// ------------------------------------------------------------------------------------------------------------------------------
    
	@Override
	public String format(LocaleSettings settings)
	{
        return Messages.translateIn(settings, text);
	}
    
	/** Whether the receiver has marked the message done, as isActive. */
	public boolean isRead()
	{
		return isActive();
	}

	/** Same as isRead. */
	public boolean isViewed()
	{
		return isRead();
	}

}
