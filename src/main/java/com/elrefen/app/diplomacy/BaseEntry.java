/*
 * Holds the state shared by diplomatic entries: a key, an optional partner key, a timestamp, the
 * sending and receiving provinces and an active flag, while subclasses turn it into text through
 * format. Identity rests on the key alone, which getTarget, getId, hashCode and equals all read.
 * setActiveLinked keeps the flag of an entry and its partner in step.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.a.task.KeyValueCodec;

public abstract class BaseEntry implements Ref {

    public static final KeyValueCodec SERIALIZER = new ActionCodec();

    UnsignedInt first;
    UnsignedInt partner;
    long timestamp;
    Province from;
    Province to;
    boolean active;

    protected BaseEntry(UnsignedInt first, UnsignedInt partner, long timestamp, Province from, Province to) {
        this.first = first;
        this.partner = partner;
        this.timestamp = timestamp;
        this.from = from;
        this.to = to;
        // Every entry starts inactive until setActiveLinked or other code in the package sets the
        // flag.
        this.active = false;
    }

    public final String describe() {
        // The text follows whatever default locale settings are in force when this is called.
        return format(LocaleSettings.getDefault());
    }

    public abstract String format(LocaleSettings settings);

    @Override
    public final UnsignedInt getTarget() {
        return first;
    }

    /** Same as getTarget. */
    public final UnsignedInt getId() {
        return getTarget();
    }

    final UnsignedInt getPartner() {
        return partner;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final Province getFrom() {
        return from;
    }

    public final Province getTo() {
        return to;
    }

    public boolean isActive() {
        return active;
    }

    // also updates the linked counterpart entry, if one exists
    void setActiveLinked(boolean value) {
        this.active = value;
        if (partner != null) {
            // The counterpart is looked up by the partner key among the sending province's
            // treaties; if nothing is found, only this entry changes.
            BaseEntry counter = from.getTreaties().find(partner);
            if (counter != null) {
                counter.active = value;
            }
        }
    }

    /** The nation the entry went to, as getTo. */
    public Province getReceiver() {
        return getTo();
    }

    /** The turn the entry was posted at: its timestamp (the posts pass the current turn). */
    public long getTurn() {
        return getTimestamp();
    }

    @Override
    public final int hashCode() {
        // Only the key is hashed, which matches equals: two entries with the same key but
        // different provinces or times count as the same.
        return first.hashCode();
    }

    @Override
    public final boolean equals(Object that) {
        if (that != null && that instanceof BaseEntry) {
            BaseEntry entry = (BaseEntry) that;
            return first.equals(entry.first);
        }
        return false;
    }
}
