/*
 * Lays out a ToggleGroup's items in the orientation of its Slot model, reports the group's parent
 * as its own, and tags each item as first, middle or last.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.ui.event.listener.Slot;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public final class ToggleItemList extends WeightedLinearLayout {

  ToggleGroup owner;
  
  
  ToggleItemList(Slot model, ToggleGroup owner, int capacity) {
    super(model, model.getOrientation(), capacity);
    this.owner = owner;
  }
  
  @Override
  public Parent getParent() {
    return owner.getParent();
  }
  
  @Override
  public void setContext(AppContext context) {
    // Rebinds to the slot of the group's current Bay.
    setHost(context, owner.getModel().getSlot());
  }
  
  @Override
  public int indexOf(Element view) {
    return super.indexOf(view);
  }
	
  
  /**
   * Because i == 0 is tested first, a single item gets 0. Two items get 0 and 2, and three get 0,
   * 1 and 2.
   */
  final void updateItemPositions() {
		for (int i=0; i<getChildCount(); i++) {
			 ToggleItem item = (ToggleItem)getChildAt(i);
			 if (i == 0) {
			 	 item.position = 0;
			 }
			 else if (i < getChildCount() - 1) {
			   item.position = 1;
			 }
			 else {
			 	 item.position = 2;
			 }
			}
	}

  
}
