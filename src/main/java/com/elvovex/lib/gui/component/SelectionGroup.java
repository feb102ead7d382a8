/*
 * Groups selectable items radio-style: add links each item to this group, and select leaves only
 * the chosen item checked and then reports it to the handler, if one is set.
 */
package com.elvovex.lib.gui.component;

import java.util.ArrayList;
import java.util.List;

public final class SelectionGroup {

    private SelectionHandler handler;
    private List items = new ArrayList();

    public void add(SelectableItem item) {
        item.setGroup(this);
        this.items.add(item);
    }

    public void select(SelectableItem item) {
        for (int i = 0; i < this.items.size(); i++) {
            SelectableItem otherItem = (SelectableItem) this.items.get(i);
            // Every item is visited. An item not in the group leaves all items unchecked and
            // causes no handler call, while an item added twice is checked and reported twice.
            otherItem.setChecked(otherItem == item);
            if (otherItem == item) {
                if (this.handler != null) {
                    this.handler.onSelected(item);
                }
            }
        }
    }
}
