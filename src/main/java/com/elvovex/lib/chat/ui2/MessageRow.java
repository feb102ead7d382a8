package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.TopicInfo;

/**
 * Abstract view for one message row, built through the factory key, whose binding creates a
 * DiscussionPanel. Rows report through a RowListener and can be cleared before reuse.
 */
public abstract class MessageRow extends ViewHost {
	
	public static final Key factory = new MessageRowFactory();
	
	protected MessageRow(Resolver r) {
		super(r);
	}
	
	public abstract void bindListener(RowListener listener);

	/**
	 * Update row with data.
	 */
	public abstract void update(TopicInfo content, boolean owned, boolean last, AccountId user);	
	public abstract void clear();

}
