package com.elrefen.app.economy.pricing;

import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.format.quantity.DecimalFormatter;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.a.task.KeyValueCodec;

/**
 * A legacy order record that references a nation and a character together
 * with an amount and a priority.
 */
@Deprecated
public final class QueuedOrder implements Ref {
    
    /** Key value codec for the order. */
	public static final KeyValueCodec CODEC = new QueuedOrderCodec();

    /** ID associated with this order. */
    UnsignedInt key;

    /**
     * Read and written by the codec only; nothing shown here reads the field.
     */
    boolean accepted;

    /** The nation, may be null. */
    Province target;
    /** The character. */
    Settlement settlement;

    /**
     * Stored through writeLength(), which is paired with readInt() on read.
     */
    int amount;
    int priority;

    boolean recurring;
    
    QueuedOrder() {
    	super();
    }

    /**
     * Equality and hashing rely on this key, so it must be set before the order is stored in a
     * hashed collection.
     */
    @Override
    public UnsignedInt getTarget() {
        return this.key;
    }

    /**
     * Gets the order ID as a string.
     * @param id The id.
     * @return The ID as a string.
     */
    public static String formatId(int id) {
        return DecimalFormatter.UNSIGNED_0.format(id);
    }

    /**
     * Returns a hashcode for the order.
     */
    @Override
	public int hashCode() {
        // Throws if the key is null.
        return this.key.hashCode();
    }

    /**
     * Returns true if the given object is an order with the same ID.
     * @param ref The object to test with.
     * @return True if the object matches.
     */
    @Override
	public boolean equals(Object ref) {
        // Only the key is compared; the amount, priority and target do not affect equality.
        if (ref == null || !(ref instanceof QueuedOrder)) {
            return false;
        }
        QueuedOrder other = (QueuedOrder)ref;
        return this.key.equals(other.key);
    }

}
