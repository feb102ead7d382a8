package com.elvovex.lib.event.editor;

import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.b.c.c.autosetup.AutoSetupPoolManager;

class EventListViewport extends PaddedLayout2 {

	// CONSTRUCTION //
	
	final EventListPanel owner;
	
	EventListViewport(EventListPanel owner, Window desktop, int cancelMinMs, int cancelMinPx, int lookAheadMs, int lookAheadPx) {
		super(desktop, cancelMinMs, cancelMinPx, lookAheadMs, lookAheadPx);
		this.owner = owner;
	}

	@Override
	public void draw(Timing timing) {
		// The base tick runs first so layout and scrolling stay current before the children
		// change.
		super.draw(timing);

		AutoSetupPoolManager list = owner.list;
		if (list != null) {
			// refresh data
			list.refreshIfNeeded(false);
			// The returned time is not used.
			Time.now();
	
			// update tournament times
			for (int index = 0; index < list.getRatingCount(); index++) {
				PlanHolder rating = list.getRating(index);
				// Once a selection is set, only ratings whose settings changed since it are processed.
				if ((owner.selection == null) || rating.getSettings().isBefore(owner.selection)) {
					Plan plan = rating.getPlan();
	
					// find list item
					NextEventPresenter item = null;
					for (int child = 0; child < owner.items.getChildCount(); child++) {
						NextEventPresenter current = (NextEventPresenter)owner.items.getChildAt(child);
						// Items are matched to ratings by plan id, so each plan has at most one
						// item.
						if (current.getSchedule().getId().equals(rating.getPlanId())) {
							item = current;
							break;
						}
					}
					
					// valid?
					if (plan.getEventType().equals(owner.filter) &&
							plan.isEnabled() && plan.getStartTime() < plan.getEndTime()) {
						// load or add item?
						if (item == null) {
							item = new NextEventPresenter((EventDetailBase)owner.resolve(EventDetailBase.factory));
							// A new item is appended unsorted; the sort below puts it in place.
							owner.items.append(item);
						}
						
						// load
						item.load(owner.event, rating);
						
					} else {
						// remove
						if (item != null) {
							owner.items.remove(item);
						}
					}
				}
			}
	
			// next refresh for each
			for (int child = 0; child < owner.items.getChildCount(); child++) {
				NextEventPresenter item = (NextEventPresenter)owner.items.getChildAt(child);
				// Every item refreshes before sorting, so the comparator sees current next times.
				item.refresh();
			}
	
			// sort into ascending time order (closest first)
			owner.items.sort(EventListPanel.sorter);
	
			// count is the remaining display budget; for example, with a limit of 3 and 5 ready
			// items, the first 3 in time order show and the others are gone.
			int count = owner.count;
			for (int child = 0; child < owner.items.getChildCount(); child++) {
				NextEventPresenter item = (NextEventPresenter)owner.items.getChildAt(child);
				if (item.isReady() && (count > 0)) {
					item.setVisibility(Visibility.VISIBLE);
					count--;
				} else {
					item.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
	
			// if any shown we're showing the list
			if (count < owner.count) {
				// The child is swapped only when the current state changes, which avoids resetting
				// the viewport on every tick.
				if (owner.placeholder.getParent() != null) {
					owner.viewport.setChild(owner.items);
				}
			} else {
				// none active so we're showing a simple label
				if (owner.placeholder.getParent() == null) {
					owner.viewport.setChild(owner.placeholder);
				}
			}
	
			// next event update time
			for (int index = 0; index < list.getRatingCount(); index++) {
				PlanHolder rating = list.getRating(index);
				// The most recently changed rating's settings become the selection, which narrows
				// later ticks to ratings changed after it.
				if ((owner.selection == null) || rating.getSettings().isBefore(owner.selection)) {
					// update next refresh time
					owner.selection = rating.getSettings();
				}
			}
		}
	}
	
}
