/*
 * Models a discussion identified by a DiscussionKey that pairs a forum with the starting user,
 * plus an optional peer, group role, image id and flag. Instances come from the two factory
 * methods or from DiscussionSerializer. The factory methods check the forum's audience kind and
 * then share the private create helper. DiscussionSerializer fills the package-private fields
 * directly and so skips those checks. The key, and with it the forum and user, is fixed at
 * construction; only image and flag have setters.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;

/**
 * A user-to-user or group discussion within a forum.
 */
public final class Discussion implements Keyed {

	public static final ObjectSerializer SERIALIZER = new DiscussionSerializer();
	
	DiscussionKey key;
	
	/** The peer user (null for a group chat). */
	Member target;
	
	Role groupInfo;
	
	AccountId image;
	
	boolean flagged;

	@Override
	public Key getKey() {
		// Returns the DiscussionKey built from forum and user, so that pair identifies the
		// discussion.
		return getDiscussionKey();
	}

	public Discussion(DiscussionKey key) {
		this.key = key;
	}
	
	/**
	 * Peer discussion: rejects a forum whose audience is many and a target equal to the user, and
	 * leaves the group role null.
	 */
	public static Discussion createUserTalk(AudienceId forum, Member user, Member target, AccountId image, boolean flagged) {
		if (forum.getAudience().isMany()) {
			throw new RuntimeException("Not a user-2-user discussion.");
		}
		if (user.equals(target)) {
			throw new RuntimeException("You cannot start a talk with yourself.");
		}
		return create(forum, user, target, null, image, flagged);
	}

	/**
	 * Group discussion: requires a many-audience forum and stores no target, so getTarget returns
	 * null.
	 */
	public static Discussion createGroupTalk(AudienceId forum, Member user, AccountId image, boolean flagged) {
		if (forum.getAudience().isMany() == false) {
			throw new RuntimeException("Not a group discussion.");
		}
		return create(forum, user, null, null, image, flagged);
	}

	private static Discussion create(AudienceId forum, Member user, Member target, Role groupInfo, AccountId image, boolean flagged) {
		Discussion discussion = new Discussion(new DiscussionKey(forum, user));
		discussion.target = target;
		discussion.groupInfo = groupInfo;
		discussion.image = image;
		discussion.flagged = flagged;
		return discussion;				
	}
	
	public DiscussionKey getDiscussionKey() {
		return key;
	}

	public AudienceId getForum() {
		return key.getForum();
	}
	
	public Member getUser() {
		return key.getUser();
	}

	/**
	 * Returns the same value as getUser, because DiscussionKey.getDefaultUser returns the key's
	 * user.
	 */
	public Member getPartner() {
		return key.getDefaultUser();
	}

	public Member getTarget() {
		return target;
	}

	public Role getGroupInfo() {
		return groupInfo;
	}

	public AccountId getImage() {
		return image;
	}
	
	public void setImage(AccountId image) {
		this.image = image;
	}
	
	public boolean isFlagged() {
		return flagged;
	}
	
	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}
	
}
