/*
 * Holds a mutable draft for one forum: an optional attachment Suid and untyped content, both null
 * until set; the forum is also the key.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Suid;

public final class Draft implements Keyed {

	@Override
	public Key getKey() {
		// The Forum itself is the key, so drafts of the same forum share a key.
		return getForum();
	}
	
	public Draft(Forum forum) {
		this.forum = forum;
	}

	private Forum forum;
	private Suid attachment;
	private Object content;
	
	public Forum getForum() {
		return forum;
	}
	
	public void setAttachment(Suid attachment) {
		this.attachment = attachment; 
	}
	
	public Suid getAttachment() {
		return attachment;
	}
	
	public Object getContent() {
		return content;
	}
	
	public void setContent(Object content) {
		this.content = content;
	}
	
}
