/*
 * Identifies a topic for a user by wrapping a pair. The first element is a DiscussionKey of the
 * audience id and user, and the second is the default user; getTopicId unpacks the first element.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.account.access.Member;

/**
 * Uniquely identifies a user specific topic.
 */
public final class TopicKey extends Tag {
    
    public static final ObjectSerializer codec = new TopicKeyCodec();

    public TopicKey(AudienceId id, Member user, Member defaultUser) {
        super(new ComparablePair(new DiscussionKey(id, user), defaultUser));
    }
    
    public AudienceId getTopicId() {
        return ((DiscussionKey)((ComparablePair)getValue()).getFirst()).getForum();
    }

}
