/*
 * Final findPart for all bundle infos, scanning getPart up to getCount.
 */
package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.suid.UnsignedInt;

public abstract class BundleInfoBase implements BundleInfo {

    @Override
    public final BundlePart findPart(final UnsignedInt target) {

        BundlePart ret = null;

        for (int i = 0; i < this.getCount(); i++) {
            ret = this.getPart(i);

            // A null target matches only a part with a null target; the first match in index order
            // wins, and no match returns null.
            if ((target == null && ret.getTarget() == null) || (target != null && target.equals(ret.getTarget()))) {
                return ret;

            }
        }
        return null;

    }

}
