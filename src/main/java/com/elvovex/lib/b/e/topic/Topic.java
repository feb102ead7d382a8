package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Topic of a forum.
 *
 */
public final class Topic implements Keyed, PictProvider {

	public static final ObjectSerializer SERIALIZER = new TopicSerializer();

	
	String title;

	String description;
	
	Pict data;

	Time attachments;

	AudienceId forum;

  @Override
  public Key getKey() {
    // A topic is keyed by its forum, so there can be one topic per forum key.
    return getForum();
  }
	
	public Topic(AudienceId forum) {
		this.forum = forum; 
	}
	
	public AudienceId getForum() {
		return forum;
	}

	/** Gets the forum this topic belongs to. Note that this is the same as getForum. */
	public AudienceId getParentForum() {
		return forum;
	}

	/** Whether the forum's audience is specialized; only specialized topics may carry data. */
	public boolean isSpecialized() {
		return forum.getAudience().isSpecific();
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getTitle() {
		return title;
	}
	
	@Override
	public Pict getPict() {
		return data;
	}
	
	@Override
	public void setPict(Pict data) {
		// Rejects non-null data unless the forum's audience is specialized; null is always
		// accepted, so data can be cleared on any topic.
		if (this.isSpecialized() == false && data != null) {
			throw new RuntimeException("Data defined for non-specialized topic.");
		}
		this.data = data;
	}
	
	public Time getAttachments() {
		return attachments;
	}

}
