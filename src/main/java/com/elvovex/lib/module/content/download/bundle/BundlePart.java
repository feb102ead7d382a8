package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;

/**
 * One downloadable part; its target identifies it within the bundle and may be null.
 */
public interface BundlePart extends Ref {

    /**
     * Same as getTarget().
     */
    default UnsignedInt getKind() {
        return getTarget();
    }
    /**
     * Adds the given listener.
     * @param part the listener to add
     */
    void addListener(LazyPict part);

    /**
     * @return the label for this bundle part
     */
    String getLabel();

    /**
     * @return the url
     */
    String getUrl();

    /**
     * @return the digest (or null for none)
     */
    Pict getDigestKey();

    /**
     * @return indicates whether this part is valid
     */
    boolean isValid();

    String getHash();

    /**
     * Same as getLabel().
     */
    default String getName() {
        return getLabel();
    }

    /**
     * Same as getUrl(): the part's description.
     */
    default String getDescription() {
        return getUrl();
    }

    /**
     * Same as getDigestKey(): the part's picture, loaded and released with the bundle's.
     */
    default Pict getPrimaryStore() {
        return getDigestKey();
    }

    /**
     * Same as getDigestKey(): the part's picture.
     */
    default Pict getImage() {
        return getDigestKey();
    }

    /**
     * Same as isValid(): valid (ranked) parts are shown with a badge.
     */
    default boolean isHighlighted() {
        return isValid();
    }

    /**
     * Same as getTarget(): handed on with the selection of this part.
     */
    default UnsignedInt getPlayerCount() {
        return getTarget();
    }
}
