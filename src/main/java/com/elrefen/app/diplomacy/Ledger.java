/*
 * Keeps a province's diplomatic entries in two stores: card entries in a map keyed by their unit
 * stats, and advice entries in an ordered list. The static add methods build entries and pass them
 * through register, and they reach the ledger through Province.getLedger. A local id generator
 * hands out keys and is told about every key registered. A cached count of inactive advice entries
 * is set to -1 by each change, and countInactive recomputes it lazily.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.properties.OrderedMap;
import java.util.ArrayList;
import java.util.List;

public final class Ledger {

    public static final KeyValueCodec SERIALIZER = new LedgerSerializer();

    LocalIdGenerator ids;
    OrderedMap entriesByKind;
    List entries;

    /**
     * -1 marks the count as stale; any other value is the inactive advice count from the last
     * recount.
     */
    private int cachedCount = -1;

    Ledger() {
    }

    public static Ledger create() {
        Ledger result = new Ledger();
        result.ids = LocalIdGenerator.create();
        result.entriesByKind = new OrderedMap(32);
        result.entries = new ArrayList<>(32);
        return result;
    }

    private void register(Order target) {
        // An Advice without a topic or a TextProvince without unit stats is not stored, but its
        // key still reaches the id generator below.
        if (target instanceof Advice && ((Advice) target).getTopic() != null) {
            entries.add((Advice) target);
        }
        else if (target instanceof TextProvince && ((TextProvince) target).getUnitStats() != null) {
            final TextProvince tyItem = (TextProvince) target;
            entriesByKind.put(tyItem.getUnitStats(), tyItem);
        }
        // Every registered key is passed to the id generator, whether or not the entry was stored.
        ids.advancePast(target.getTarget());
        cachedCount = -1;
    }

    public Order find(UnsignedInt key) {
        // Linear search, card entries first and then advice entries; returns null when no key
        // matches.
        for (int i = 0; i < entriesByKind.size(); i++) {
            final TextProvince rp = (TextProvince) entriesByKind.get(entriesByKind.keyAt(i));
            if (key.equals(rp.getTarget())) {
                return rp;
            }
        }
        for (int i = 0; i < entries.size(); i++) {
            if (key.equals(((Advice) entries.get(i)).getTarget())) {
                return (Order) entries.get(i);
            }
        }
        return null;
    }

    public boolean isAvailable(Card kind) {
        final TextProvince rp = getEntry(kind);
        // A card with no entry counts as available, and so does one whose entry is active; only an
        // inactive entry makes this false.
        return rp == null || rp.isActive();
    }

    public boolean hasEntry(Card kind) {
        return getEntry(kind) != null;
    }

    public TextProvince getEntry(Card kind) {
        return (TextProvince) entriesByKind.get(kind);
    }

    public Order get(int index) {
        return (Order) entries.get(index);
    }

    public int size() {
        return entries.size();
    }

    /**
     * Counts advice entries whose isActive() is false. The result is cached until the next change.
     */
    public int countInactive() {
        // Only advice entries are counted; card entries in the map never affect the result.
        if (cachedCount == -1) {
            cachedCount = 0;
            for (int i = 0; i < entries.size(); i++) {
                if (!((Advice) entries.get(i)).isActive()) {
                    cachedCount++;
                }
            }
        }
        return cachedCount;
    }

    public void remove(Order target) {
        // Removes only from the advice list, so a card entry stays in the map and can still be
        // found with find or getEntry.
        entries.remove(target);
        cachedCount = -1;
    }

    public static void applyFlag(Province mv, Order entry, boolean active) {
        // The flag is set on the entry directly, so the province's ledger cache is cleared here to
        // keep countInactive correct.
        entry.setActive(active);
        mv.getLedger().cachedCount = -1;
    }

    public UnsignedInt nextId() {
        return ids.getCounter();
    }

    public void releaseId(UnsignedInt key) {
        ids.setCounter(key);
    }

    public UnsignedInt allocateId(GameState game) {
        // The range starts one past the game's command count, so 12 commands give a base of 13.
        final int base = game.getCommandCount() + 1;
        return ids.nextInRange(base, 0);
    }

    public static void addCardEntry(UnsignedInt key, long timestamp, Province from, Card kind, Placement pending) {
        from.getLedger().register(TextProvince.create(key, timestamp, kind, pending));
    }

    public static void addAdviceEntry(UnsignedInt key, long timestamp, Province from, AdviceTopic topic, Placement pending) {
        from.getLedger().register(Advice.create(key, timestamp, topic, pending));
    }

    public static void answer(long timestamp, Advice entry, boolean approved) {
        entry.setState(approved ? InquiryState.ANSWER_ACCEPTED : InquiryState.ANSWER_REJECTED);
    }
    /** Whether the card's condition is resolved: no entry, or an active one, as isAvailable. */
    public boolean isResolved(Card kind) {
        return isAvailable(kind);
    }

    /** The entry of the given card, as getEntry. */
    public TextProvince getNotice(Card kind) {
        return getEntry(kind);
    }

    /** The number of open inquiries, as countInactive. */
    public int countInquiries() {
        return countInactive();
    }

    /** Same as countInquiries. */
    public int getCount() {
        return countInactive();
    }

    /** A value that changes whenever an advice entry is added or removed: the number of entries. */
    public int getState() {
        return size();
    }


    /** Same as addCardEntry. */
    public static void addEntryForCard(UnsignedInt key, long timestamp, Province from, Card kind, Placement pending) {
        addCardEntry(key, timestamp, from, kind, pending);
    }

    /** Same as addAdviceEntry. */
    public static void addEntryForTopic(UnsignedInt key, long timestamp, Province from, AdviceTopic topic, Placement pending) {
        addAdviceEntry(key, timestamp, from, topic, pending);
    }

    /** Whether the ledger holds a notice of the kind not yet resolved, as !isAvailable. */
    public boolean contains(Card kind) {
        return !isAvailable(kind);
    }
}
