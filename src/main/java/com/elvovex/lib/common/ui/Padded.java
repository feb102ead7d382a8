/*
 * Surrounds one child with padding through PaddedLayout2 and EmptyTab.INSTANCE, given either as
 * one value for all sides or as four separate sides.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.screen.ui.EmptyTab;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;

public class Padded extends PaddedLayout2 {

    public Padded(Element child, int padding) {
        super(EmptyTab.INSTANCE, child, padding);
    }

    public Padded(Element child, int top, int left, int bottom, int right) {
        // Takes the sides as top, left, bottom, right but passes them to PaddedLayout2 in the
        // order left, right, top, bottom.
        super(EmptyTab.INSTANCE, child, left, right, top, bottom);
    }
}
