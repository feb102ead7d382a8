/*
 * A ListElement on a ScrollListView that can join a SelectionGroup as a SelectableItem; getView
 * and getListView both return the ScrollListView.
 */
package com.elvovex.lib.gui.component;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.ListView;
import com.elvovex.lib.demo.view.ScrollListView;

public abstract class ScrollListElement extends ListElement implements SelectableItem {

    public ScrollListElement(ScrollListView view) {
        super(view);
    }

    @Override
    public ListView getListView() {
        return getScrollListView();
    }

    @Override
    public HitTestView getView() {
        return getScrollListView();
    }

    public ScrollListView getScrollListView() {
        // Uses super.getListView on purpose: the unqualified call would reach the override above,
        // which calls back here and would recurse without end.
        return (ScrollListView) super.getListView();
    }

}
