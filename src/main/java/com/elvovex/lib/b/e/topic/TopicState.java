/*
 * Tracks the live state of one topic, identified by its AudienceId. The state covers descriptive
 * data, member entries, the current account and active flag, and shown status. fromState creates
 * it from a Discussion, and applyTopic, applyState and applyShown merge later updates. Each of
 * these rejects input whose id differs from this topic's.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.Member;

/**
 * TopicState is the current state of a topic, including its entries and
 * shown status.
 */
public final class TopicState implements Keyed {

    @Override
    public Key getKey() {
        return getTopicId();
    }

    private AudienceId topicId;
    private String name;
    private String description;
    private Pict audience;
    private Time policy;
    private Member owner;
    /**
     * Created only in fromState, the sole caller of the private constructor; getEntry reads it by
     * position.
     */
    private IndexedMap entries;
    // current state
    private AccountId account;
    private boolean active;
    // shown
    private AccountId shownTo;
    private long shownCount;
    private boolean shownFlag;
    
    public static TopicState fromState(Discussion discussion) {
        TopicState state = new TopicState(discussion.getForum());
        state.owner = discussion.getUser();
        // A discussion with a target starts a two-slot map holding just that target, with a null
        // role. Otherwise the map is sized for 16, to be filled by later applyState calls.
        state.entries = new IndexedMap(discussion.getTarget() != null ? 2 : 16);
        if (discussion.getTarget() != null) {
            state.entries.put(discussion.getTarget(), new Entry(discussion.getTarget(), null));
        }
        // applyState records the account and active flag; its forum check always passes here.
        state.applyState(discussion);
        return state;
    }
    
    private TopicState(AudienceId topicId) {
        this.topicId = topicId;
    }

    public AudienceId getTopicId() {
        return topicId;
    }

    public AudienceId getId() {
        return topicId;
    }

    public boolean isMultiple() {
        // Derived from the type of the id's Suid through AudienceId.getAudience; MANY and
        // MANY_SPEC count as multiple.
        return topicId.getAudience().isMany();
    }

    /** Same as isMultiple. */
    public boolean isGroupTopic() {
        return isMultiple();
    }

    /**
     * The data of the topic, which only specialized topics carry; null for the others.
     */
    public Pict getSpecialization() {
        return audience;
    }

    public void applyTopic(Topic topic) {
        if (topic != null) {
            // check topic
            if (!topicId.equals(topic.getForum())) {
                throw new RuntimeException("Topic does not match.");
            }
            this.name = topic.getTitle();
            this.description = topic.getDescription();
            this.audience = topic.getPict();
            this.policy = topic.getAttachments();
        }
    }

    public String getName() {
        return name;
    }

    public void applyState(Discussion discussion) {
        if (discussion == null) {
            throw new RuntimeException("State cannot be 'null'.");
        }

        // check discussion
        if (!topicId.equals(discussion.getForum())) {
            throw new RuntimeException("State does not match.");
        }

        // Entries change only when the discussion has no target. With group info, the partner is
        // added with that role, but an entry already present is put back unchanged and keeps its
        // old role. Without group info, the partner is removed.
        if (discussion.getTarget() == null) {
            if (discussion.getGroupInfo() != null) {
                Entry entry = (Entry)entries.get(discussion.getPartner());
                if (entry == null) {
                    entry = new Entry(discussion.getPartner(), discussion.getGroupInfo());
                }
                entries.put(discussion.getPartner(), entry);

            } else {
                entries.remove(discussion.getPartner());
            }
        }

        // state
        this.account = discussion.getImage();
        // The account and active flag are overwritten on every call, whatever the entry branch
        // did.
        this.active = discussion.isFlagged();
    }

    public Entry getFirstEntry() {
        return (Entry)entries.getAt(0);
    }

    public Entry getEntry(int n) {
        return (Entry)entries.getAt(n);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public AccountId getAccount() {
        return account;
    }

    public void setShownTo(AccountId who) {
        shownTo = who;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isShowing() {
        // True when shownCount is positive, or when an account is set and sameAs(shownTo) holds.
        // sameAs returns true for a null shownTo and otherwise compares the Suids with isAfter.
        // Example: shownCount 0, account set and shownTo null gives true.
        return getShownCount() > 0 || ((getAccount() != null) && getAccount().sameAs(getShownTo()));
    }

    public AccountId getShownTo() {
        return shownTo;
    }

    public long getShownCount() {
        return shownCount;
    }

    public void setShownCount(long time) {
        this.shownCount = time;
    }

    public boolean isShownFlag() {
        return shownFlag;
    }

    public void applyShown(ShownInfo shown) {
        if (shown != null) {
            // check state
            if (!topicId.equals(shown.getTopic())) {
                throw new RuntimeException("Shown does not match.");
            }

            // shownTo takes the info's shownBy value and shownCount takes its shown time. A null
            // info resets all three fields to their defaults.
            this.shownTo = shown.getShownBy();
            this.shownCount = shown.getShownTime();
            this.shownFlag = shown.isVisible();
        } else {
            // reset to default
            this.shownTo = null;
            this.shownCount = 0;
            this.shownFlag = false;
        }
    }

}
