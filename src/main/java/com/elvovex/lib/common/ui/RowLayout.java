/*
 * Lays children out in a row: a WeightedLinearLayout preset to Orientation.HORIZONTAL with
 * EmptyLabel.INSTANCE and the given spacing.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.screen.ui.EmptyLabel;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class RowLayout extends WeightedLinearLayout {

    public RowLayout(int spacing) {
        super(EmptyLabel.INSTANCE, Orientation.HORIZONTAL, spacing);
    }
}
