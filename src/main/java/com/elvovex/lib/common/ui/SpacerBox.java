/*
 * An IconBox with zero insets and zero size whose view style takes FontFactory.createSpacer(size)
 * as its font, with optional content that is null by default.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.scrollbar.EmptyView;
import com.elvovex.lib.scrollbar.EmptyViewStyle;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;

public class SpacerBox extends IconBox {

    public SpacerBox(int size) {
        this(size, null);
    }

    public SpacerBox(int size, Element content) {
        super(new EmptyView(new EmptyViewStyle(Insets.zero(), Dimension.zero(), FontFactory.createSpacer(size))), content);
    }
}
