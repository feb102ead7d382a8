/*
 * Per-category, per-member statistics keyed by a Ticket that holds that pair, with an owner time,
 * last post and last activity values, and view, reply and sticky counters. create builds a fresh
 * record: owner is set to the start time, user and the Long fields are null, and the counters are
 * zero.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

public final class Statistics implements Keyed {

	@Override
	public Key getKey() {
		return getHolder();
	}
		
	public static final ObjectSerializer SERIALIZER = new StatisticsSerializer();
	
	public static Statistics create(Category category, Member user, Time start) {
		Statistics result = new Statistics(new Ticket(category, user));
		result.owner = start;
		result.lastPost = null;
		result.user = null;
		result.lastActive = null;
		result.views = 0;
		result.replies = 0;
		result.sticky = 0;
		return result;
	}
	
	public Statistics(Ticket task) {
		this.holder = task;
	}
	
	Ticket holder;
	
	Time owner;
    /**
     * Boxed Long, so null is allowed; StatisticsSerializer writes these fields with
     * writeBoxedLong.
     */
    Long lastPost;
    Member user;
    Long lastActive;
    long views;
    long replies;
    long sticky;
    
	public Ticket getHolder() {
		return holder;
	}	
	
	public Category getCategory() {
		// Throws ClassCastException if the ticket's first element is not a Category.
		return (Category)((ComparablePair)holder.getValue()).getFirst();
	}

	public Member getUser() {
		return (Member)((ComparablePair)holder.getValue()).getSecond();
	}

    public Long getLastPost() {
    	return lastActive;
    }
    
    public long getViews() {
    	return views;
    }
    
    public long getReplies() {
    	return replies;
    }
    
    public long getSticky() {
    	return sticky;
    }
    
}
