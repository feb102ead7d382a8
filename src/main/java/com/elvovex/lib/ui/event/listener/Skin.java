package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * View of an item list that also builds the views of its items and of its header.
 */
public interface Skin extends HitTestView {

	ItemRenderer createItemRenderer();

	HeaderRenderer createHeaderRenderer();

}
