package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.GameStep;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.match.type.state.TimedEntryList;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;

/**
 * A topic is keyed by its category; equals and hashCode also compare only the category.
 */
public final class Topic implements Keyed, PictProvider {

	@Override
	public Key getKey() {
		return getCategory();
	}
	
	/**
	 * This serializer class is not in the files shown, so its field order cannot be checked
	 * against this class.
	 */
	public static final ObjectSerializer SERIALIZER = new GameRecordSerializerSub();
	
	/**
	 * archived starts false; every other field keeps its Java default, so topicForum and kind are
	 * null until set elsewhere.
	 */
	public Topic(Category category) {
		this.holder = category;
		this.archived = false;
	}

	Category holder;
	// joined with a password (isPasswordProtected): the join asks for it
	boolean archived;
	
    Member user;
    String title;
    String summary;
    Pict recipient;
    int count;
    String label;
    Scenario topicForum;
    GameConfig status;
    GameSettings meta;
    GameStep kind;
    TimedEntryList tag;
    Time created;
    Time modified;
    ReportReason settings;
    long timestamp;
    Time start;
    Time end;
	
	public Category getCategory() {
		return holder;
	}
	
	/**
	 * Throws if topicForum is null.
	 */
	public boolean isMarked() {
		return topicForum.accepts(this);
	}
	
    public Category getOwnerCategory() {
    	return getCategory();
    }
    
    public boolean isArchived(){
        return archived;
    }
    
    public Member getUser() {
    	return user;
    }

    /** The member who opened the topic, as getUser. */
    public Member getOwner() {
    	return getUser();
    }

    /** Same as getOwner. */
    public Member getCreatorId() {
    	return getUser();
    }
    
    public String getTitle() {
    	return title;
    }
    
    public String getSummary() {
    	return summary;
    }

	@Override
	public Pict getPict() {
		return recipient;
	}

	@Override
	public void setPict(Pict picture) {
		recipient = picture;
	}

    public String getLabel(){
    	return label;
    }
    
	public Scenario getTopicForum(){
		return topicForum;
	}

	public GameConfig getStatus(){
		return status;
	}
	
	public GameSettings getMeta(){
		return meta;
	}

    /** Returns the display name formatted with the default locale settings. */
    public String getDisplayName() {
    	return formatDate(LocaleSettings.getDefault());
    }
	
    /**
     * Formats the local time through the game step using the given settings.
     */
    public String formatDate(LocaleSettings settings) {
    	// Requires kind and topicForum to be non-null.
    	return kind.format(getLocalTime(), settings);
    }
    
    public long getLocalTime() {
    	// The raw timestamp passes through the scenario's limitFor before it is formatted.
    	return topicForum.limitFor(timestamp);
    }

	public GameStep getKind(){
		return kind;
	}

	/** The progress (step) of the game, as getKind. */
	public GameStep getProgress() {
		return kind;
	}

	/** The game's configuration (rating, stake), as getStatus. */
	public GameConfig getSetup() {
		return status;
	}

	/**
	 * The game type, as getTopicForum: its enabled flag keeps the roles of the players out of the
	 * join notices.
	 */
	public Scenario getRoleRule() {
		return topicForum;
	}

	/** The game type, as getRoleRule: the seats are set up while its enabled flag stands. */
	public Scenario getSetupRule() {
		return topicForum;
	}

	/** The step of the game, as getKind: its setup is under way while it is active. */
	public GameStep getSetupState() {
		return kind;
	}

	/** The game type with its schedule (start time), as getTopicForum. */
	public Scenario getSchedule() {
		return topicForum;
	}

	/** The game type (match type), as getTopicForum. */
	public Scenario getGame() {
		return topicForum;
	}

	/** The game type, whose format tells a match from a staged competition; as getTopicForum. */
	public Scenario getSettings() {
		return topicForum;
	}

	/** The game's settings (map pack, schedule, title), as getMeta. */
	public GameSettings getContent() {
		return meta;
	}

	/** Joined with a password: the archived flag (the join asks for it, the lists filter on it). */
	public boolean isPasswordProtected() {
		return archived;
	}

    /** Returns whether the timestamp has reached the scenario's time limit. */
    public boolean isComplete(){
    	// The comparison is inclusive, so a timestamp equal to the limit counts as complete.
    	return getTimestamp() >= topicForum.getTimeLimit();
    }
    
    /** No seat is left: same as isComplete. */
    public boolean isFull(){
    	return isComplete();
    }

    public long getTimestamp(){
        return timestamp;
    }
    
    public Time getCreated(){
        return created;
    }

    /** Open to join: not full and not over (a password game, see isArchived, too: it asks the password). */
    public boolean isOpen(){
        return !isComplete() && (kind == null || !kind.isOver());
    }

    public Time getStart(){
        return start;
    }
    
    @Override
	public int hashCode() {
		// A null category hashes to 0, consistent with equals treating two null categories as
		// equal.
		return (holder == null ? 0 : holder.hashCode());
	}
	
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if ((object != null) && (object instanceof Topic)) {
			Topic other = (Topic)object;
			if (holder == null) {
				result = (other.holder == null);
			} else {
				result = holder.equals(other.holder);
			}
		}
		return result;
	}
    	
	public String localizeTitle(LocaleSettings settings) {
		return Messages.translateIn(settings, title);
	}

	@Override
	public String toString() {
		// Localizes the title with the default locale settings.
		return localizeTitle(LocaleSettings.getDefault());
	}
	
}
