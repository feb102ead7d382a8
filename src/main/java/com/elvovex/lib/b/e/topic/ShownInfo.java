/*
 * Holds, for one TopicKey, who a state was shown to and by, when, and whether it is visible.
 * ShownInfoCodec fills the package-private fields directly, and TopicState.applyShown reads them
 * through the getters.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

/**
 * ShownInfo contains information about who and when a state was shown.
 */
public final class ShownInfo implements Keyed {
    
    public static final ObjectSerializer codec = new ShownInfoCodec();

    /**
     * Keyed by its TopicKey, so the key is null when the constructor was given a null topic.
     */
    @Override
    public Key getKey() {
        return getTopicKey();
    }

    TopicKey topic;
    AccountId shownTo;
    AccountId shownBy;
    long shownTime;
    boolean visible;

    public ShownInfo(TopicKey topic) {
        this.topic = topic;
    }

    public TopicKey getTopicKey() {
        return topic;
    }
    
    public AudienceId getTopic() {
        return topic.getTopicId();
    }

    public AccountId getShownBy() {
        return shownBy;
    }

    public long getShownTime() {
        return shownTime;
    }

    public boolean isVisible() {
        return visible;
    }

}
