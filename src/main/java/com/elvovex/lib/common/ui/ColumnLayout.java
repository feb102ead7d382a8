/*
 * Stacks children vertically: a WeightedLinearLayout preset to Orientation.VERTICAL with
 * EmptyLabel.INSTANCE, built with or without an explicit spacing.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.screen.ui.EmptyLabel;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ColumnLayout extends WeightedLinearLayout {

    public ColumnLayout() {
        super(EmptyLabel.INSTANCE, Orientation.VERTICAL);
    }

    public ColumnLayout(int spacing) {
        super(EmptyLabel.INSTANCE, Orientation.VERTICAL, spacing);
    }
}
