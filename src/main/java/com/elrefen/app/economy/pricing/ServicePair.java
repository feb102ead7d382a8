package com.elrefen.app.economy.pricing;

import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Holds a pair of picts.
 */
public final class ServicePair implements Retainable {

    /** Serialization codec. */
    public static final ObjectSerializer CODEC = new ServicePairCodec();

    Pict first;
    Pict second;

    /**
     * Package-private so that the codec can create an empty pair.
     */
    ServicePair() {
    	super();
    }

    /**
     * Creates a new pair object.
     */
    public static ServicePair create() {
        ServicePair target = new ServicePair();
        target.setFirst(null);
        target.setSecond(null);
        return target;
    }

    public Pict getFirst() {
        return this.first;
    }

    public Pict getSecond() {
        return this.second;
    }

    public void setFirst(Pict first) {
        this.first = first;
    }

    public void setSecond(Pict second) {
        this.second = second;
    }

    /**
     * Retains both picts.
     */
    @Override
    public void retain() {
        // Both picts must be non-null, or this throws.
        this.first.retain();
        this.second.retain();
    }

    /**
     * Releases both picts.
     */
    @Override
    public void release() {
        this.first.release();
        this.second.release();
    }

    /**
     * Disposes both picts.
     */
    public void clear() {
        // Disposes both picts but leaves the fields pointing at them.
        this.first.dispose();
        this.second.dispose();
    }

    /**
     * Same as retain(); used when a loaded bundle refreshes its parts.
     */
    public void refresh() {
        retain();
    }

    /**
     * Same as clear(); used once the bundle is the active one.
     */
    public void activate() {
        clear();
    }

    /** The icon, as getFirst. */
    public Pict getImage() {
        return getFirst();
    }

    /** Same as getImage. */
    public Pict getIcon() {
        return getFirst();
    }

    /** Same as getIcon: the picture a view draws. */
    public Pict getDrawable() {
        return getFirst();
    }

    /** Same as getIcon: the picture a matter's label is shown with. */
    public Pict getName() {
        return getFirst();
    }
}
