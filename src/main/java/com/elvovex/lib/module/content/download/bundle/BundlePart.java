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
}
