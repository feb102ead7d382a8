/*
 * A weighted linear layout for a Menu's segments that follows the parent port's orientation and
 * holds an expanding background layer. It recomputes each GroupItem's enabled state and position
 * code from the owner's value, limits and counts.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.ui.event.listener.Port;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public final class SegmentPanel extends WeightedLinearLayout {

    Menu owner;

    SegmentPanel(Port parent, Menu owner) {
        super(parent, parent.getOrientation(), 17);
        this.owner = owner;
        // owner must already be set here, because the layer's constructor reads it.
        this.addExpanding(new SegmentPanelLayer(this));
    }

    @Override
    public Parent getParent() {
        return owner.getParent();
    }

    @Override
    public void setContext(AppContext app) {
        setHost(app, owner.getModel().getPort());
    }

    final void updateStates() {
    	for (int i=0; i<this.getChildCount(); i++) {
    		Element element = this.getChildAt(i);
    		if (element instanceof GroupItem) {
    			GroupItem item = (GroupItem)element;
    			if (item.selected) {
    				item.setEnabledState(owner.value >= owner.max ? ButtonState.DISABLED : ButtonState.ENABLED);
    			} else {
    				item.setEnabledState(owner.value <= owner.min ? ButtonState.DISABLED : ButtonState.ENABLED);
    			}
    		}
    	}
    }
    
    /**
     * Deselected items get 0, 1 or 2 for first, middle or last, counting down from countBefore;
     * selected items get 3, 4 or 5, counting up to countAfter. Example: before 3 gives 0, 1, 2;
     * after 2 gives 3, 5; a lone selected item gets 5 and a lone deselected one gets 2.
     */
    final void updateSegments() {
    	int before = owner.countBefore();
    	int after = owner.countAfter();
    	int afterIndex = 0;
    	int beforeIndex = before - 1;
    	for (int i=0; i<this.getChildCount(); i++) {
    		Element element = this.getChildAt(i);
    		if (element instanceof GroupItem) {
    			GroupItem item = (GroupItem)element;
    			if (item.isDeselected()) {
    				// deselected items, counted down
    				if (beforeIndex == 0) item.index = 2; // last item
    				else if (beforeIndex < before - 1) item.index = 1; // middle item
    				else item.index = 0; // first item
    				beforeIndex--;
    			} else {
    				// selected items, counted up
    				if (afterIndex == 0 && (after != 1)) item.index = 3; // first item
    				else if (afterIndex < after - 1) item.index = 4; // middle item
    				else item.index = 5; // last item
    				afterIndex++;
    			}
    		}
    	}
    }

}
