/*
 * Called by SelectionGroup.select with the item it just checked.
 */
package com.elvovex.lib.gui.component;

public interface SelectionHandler {

    void onSelected(SelectableItem selectedItem);

}
