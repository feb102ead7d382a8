/*
 * A list item that a SelectionGroup can join and then check or uncheck.
 */
package com.elvovex.lib.gui.component;

public interface SelectableItem extends ListItem {

    void setGroup(SelectionGroup group);

    void setChecked(boolean checked);
}
