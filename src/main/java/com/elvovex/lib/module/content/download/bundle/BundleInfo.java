package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;

/**
 * Describes a bundle file and its parts; the key identifies the bundle across store directories.
 */
public interface BundleInfo extends Keyed {
    /**
     * @return the variant
     */
    PackKey getVariant();

    /**
     * Same as getKey(): the key of the bundle's pack.
     */
    default Key getPack() {
        return getKey();
    }


    /**
     * @return the config version
     */
    Version getConfig();


    DateTime getPrimaryStore();

    /**
     * Compared by the digest resolver to keep the newest of bundles with equal keys.
     */
    DateTime getSecondaryStore();

    /**
     * @return the flags
     */
    int getFlags();

    /**
     * @return the path
     */
    String getPath();

    /**
     * @return the status
     */
    Rank getStatus();

    /**
     * @return the header
     */
    Member getHeader();

    /**
     * @return the name
     */
    String getName();

    /**
     * @return the locale
     */
    String getLocale();

    /**
     * @return the digest (or null for none)
     */
    Pict getDigest();

    /**
     * Same as getDigest().
     */
    default Pict getKey3() {
        return getDigest();
    }

    /**
     * The preview picture of the bundle (its map image), as getDigest().
     */
    default Pict getPreview() {
        return getDigest();
    }

    /**
     * Same as getPreview().
     */
    default Pict getImage() {
        return getPreview();
    }

    /**
     * Same as getPreview().
     */
    default Pict getMapImage() {
        return getPreview();
    }

    /**
     * @return the version
     */
    int getVersion();

    /**
     * Returns the number of parts in this bundle.
     * @return the number of parts
     */
    int getCount();

    /**
     * Returns the part with the given target or null if not present.
     * @param target the target of the part to find
     * @return the part or null
     */
    BundlePart findPart(UnsignedInt target);

    /**
     * Index ranges from 0 to getCount() - 1.
     */
    String partName(int index);

    /**
     * Adds the given listener.
     * @param listener the listener to add
     */
    void addListener(LazyPict listener);

    /**
     * Index ranges from 0 to getCount() - 1; used with getCount to walk all parts in order.
     */
    BundlePart getPart(int index);

    /**
     * Same as getVariant(): the pack the bundle belongs to.
     */
    default PackKey getPackKey() {
        return getVariant();
    }

    /**
     * Same as getCount(): the scenarios are the bundle's parts.
     */
    default int getScenarioCount() {
        return getCount();
    }

    /**
     * Same as getPart(index).
     */
    default BundlePart getScenario(int index) {
        return getPart(index);
    }

    /**
     * Same as getCount().
     */
    default int getPartCount() {
        return getCount();
    }

    /**
     * Same as getFlags(): the number of notes, each read through getNote.
     */
    default int getNoteCount() {
        return getFlags();
    }

    /**
     * Same as partName(index), index from 0 to getNoteCount() - 1.
     */
    default String getNote(int index) {
        return partName(index);
    }

    /**
     * Same as getSecondaryStore(): when the bundle was last updated.
     */
    default DateTime getUpdated() {
        return getSecondaryStore();
    }

    /**
     * Same as getLocale(): the bundle's description.
     */
    default String getDescription() {
        return getLocale();
    }

    /**
     * Same as getHeader(): the member who made the bundle.
     */
    default Member getAuthor() {
        return getHeader();
    }
}
