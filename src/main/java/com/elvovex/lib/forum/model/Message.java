/*
 * A forum message keyed by its Forum, with a category, author, subject, body, picture, state and
 * timing fields that MessageSerializer fills directly through package access. Identity rests on
 * the forum alone: equals and hashCode compare only that field, so two messages with the same
 * forum are equal whatever their subject. Several getters are aliases: getId and getParentForum
 * return getForum, getName returns the subject, and getSettings returns the state.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.match.type.state.TimedEntryList;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

public final class Message implements Keyed, PictProvider {

	@Override
	public Key getKey() {
		return getForum();
	}

	public static final ObjectSerializer SERIALIZER = new MessageSerializer();

	public Message(Forum forum) {
		this.forum = forum;
	}

	/**
	 * These fields are package-private so MessageSerializer can set them; the constructor sets
	 * only forum, and the rest start null or zero.
	 */
	Forum forum;
    Category category;
    Member user;
    String subject;
    String body;
    Pict recipient;
    int priority;
    String signature;
    long created;
    long modified;
    TurnState state;
    TimedEntryList extra;
    long expires;
    Time parent;
    Time origin;
	
	public Forum getForum() {
		return forum;
	}	
	
    /** The id of this message, its forum (as getForum). */
    public Forum getId() {
    	return getForum();
    }
    
    public Forum getParentForum() {
    	return getForum();
    }
    
    public Category getCategory() {
    	return category;
    }
    
    public String getSubject() {
    	return subject;
    }

    /** The name of the message, as getSubject. */
    public String getName() {
    	return getSubject();
    }

	@Override
	public Pict getPict() {
		return recipient;
	}

	@Override
	public void setPict(Pict picture) {
		recipient = picture;
	}
	
	public TurnState getState() {
		return state;
	}

	/** Same as getState. */
	public TurnState getSettings() {
		return getState();
	}
	
	@Override
	public int hashCode() {
		// Uses only the forum, as equals does; a null forum hashes to 0.
		return (forum == null ? 0 : forum.hashCode());
	}
	
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if ((object != null) && (object instanceof Message)) {
			Message other = (Message)object;
			if (forum == null) {
				result = (other.forum == null);
			} else {
				result = forum.equals(other.forum);
			}
		}
		return result;
	}
	
	@Override
	public String toString() {
		// Returns the subject, which is null until it is set.
		return subject;
	}
	
}
