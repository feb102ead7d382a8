/*
 * A ViewElement on a ListView, marked ListItem; getView routes through getListView, which casts
 * the stored view to ListView.
 */
package com.elvovex.lib.gui.component;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.ListView;

public abstract class ListElement extends ViewElement implements ListItem {

    public ListElement(ListView view) {
        super(view);
    }

    @Override
    public HitTestView getView() {
        return getListView();
    }

    public ListView getListView() {
        return (ListView) super.getView();
    }
}
