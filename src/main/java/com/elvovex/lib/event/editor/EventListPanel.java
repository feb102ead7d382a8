/*
 * Default EventListView. It holds per-update state that its EventListViewport reads on each draw:
 * the event, its pool manager, the rank filter, the maximum count shown and a selection marker.
 * The viewport fills items and swaps between it and the n/a placeholder.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.ui.widget2.TextComponent;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.b.c.c.autosetup.AutoSetupPoolManager;
import com.elvovex.lib.daemon.Components;

public class EventListPanel extends EventListView {

	// CONSTRUCTION //
	
	static final ChildOrder sorter = new EventItemComparator();

	Components event;
	AutoSetupPoolManager list;
	Rank filter;
	int count;
	
	/**
	 * Cleared on each update; the viewport sets it after a pass and uses it to limit which ratings
	 * it reprocesses.
	 */
	Moment selection;

	WeightedLinearLayout items;
	Element placeholder;
	PaddedLayout2 viewport;
	
	public EventListPanel() {
		this(Registry.DEFAULT);
	}
	
	public EventListPanel(Resolver resolver) {
		super(resolver);
		this.items = Ui.createWeightedLayout(64);
		this.placeholder = new Label((TextComponent)resolve(TextComponent.type), Messages.translate("na[i18n]: n/a"));
		// The viewport gets this panel so it can read the fields directly; 0, 0, 5, 3 fill
		// cancelMinMs, cancelMinPx, lookAheadMs and lookAheadPx.
		this.viewport = new EventListViewport(this, getDesktop().getDesktopHost(), 0, 0, 5, 3);

		// init
		reset();
	}
	
	@Override
	public Element getKey() {
		return viewport;
	}
	
	// VIEW //
	
	@Override
	public void update(Components event, Rank type, int count) {
		this.event = event;
		// A null event gives a null list, so the viewport's draw skips all list work.
		this.list = event != null ? event.getConnection().getPoolManager().findPool(event) : null;
		this.filter = type;
		this.count = count;
		// A null selection makes the next draw process every rating again.
		this.selection = null;
		
		// clear
		viewport.setChild(placeholder);
		// The placeholder shows and the items are emptied until a later draw rebuilds them.
		items.removeAll();
	}

	public void reset() {
		// Count 0 means no item would be shown even if a list existed.
		update(null, null, 0);
	}

}
