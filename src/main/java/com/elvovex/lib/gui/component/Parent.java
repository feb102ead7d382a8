/*
 * A Surface that contains child elements. ViewElement relies on it to turn child coordinates into
 * absolute ones (toParentX, toParentY) and back (getOffsetX, getOffsetY). It also receives
 * visibility changes through onChildChanged and invalidation through notifyChildRemoved, and
 * places frames with addFrameAt.
 */
package com.elvovex.lib.gui.component;

import com.elvovex.lib.common.ui.widget.Surface;

public interface Parent extends Surface {

    int toParentX(Element child, int oldX, int oldY);

    int toParentY(Element child, int oldX, int oldY);

    int getOffsetX(Element child, int offsetX, int offsetY);

    int getOffsetY(Element child, int offsetX, int offsetY);

    void onChildChanged(Element child);

    void notifyChildAdded(Element child);

    void notifyChildRemoved(Element child);

    void setFocus(Element child);

    void clearFocus(Element child);

    /**
     * The child at the index, the same as getChildAt.
     */
    default Element getChild(int index) {
        return getChildAt(index);
    }
}
