package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.match.pool.Plan2;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.b.c.c.autosetup.AutoSetupPoolManager;

/**
 * Layout that, on each draw, syncs the owner's rows with the pool manager, then sorts and limits
 * them.
 */
class RaceRowUpdater extends PaddedLayout2 {

	final RaceGridPanel owner;

	/*package*/ RaceRowUpdater(RaceGridPanel inOwner, Window window, int l, int t, int r, int b) {
		super(window, l, t, r, b);

		owner = inOwner;
	}

	@Override
	public void draw(Timing timing) {
		super.draw(timing);

		AutoSetupPoolManager pools = owner.table;
		if (pools != null) {

			// Passing false refreshes only when the manager reports a refresh is due.
			pools.refreshIfNeeded(false);
			long now = Time.currentMillis();

			// add, update or remove rows for the pools
			// ..

			for (int i = 0; i < pools.getPoolCount(); i++) {

				// check if we need to update the pool
				PlanSpace pool = pools.getPool(i);
				// Only pools that are unprocessed or older than the last mark are looked at;
				// others keep their rows.
				if ((owner.lastPlayer == null) || (pool.getHistory().isBefore(owner.lastPlayer))) {

					Plan2 plan = pool.getPlan();

					// find the row already showing the pool, if any
					EventStatusController event = null;
					// Linear search by plan space id; event stays null when no row matches.
					for (int j = 0; j < owner.rows.getChildCount(); j++) {
						event = (EventStatusController) owner.rows.getChildAt(j);
						if (event.getEvent().getPlanSpaceId().equals(pool.getPlanSpaceId()))
							break;
						event = null;
					}

					// check if we are too late
					boolean late = (owner.state == RaceState.OPEN && plan.getSlotB().getMillis() < now) ||
							(owner.state == RaceState.OPENED && plan.getSlotC() != null && plan.getSlotC().getMillis() < now) ||
							(owner.state == RaceState.OPENED_FINISHED && plan.getSlotD() != null && plan.getSlotD().getMillis() < now);

					// check if the event needs to be just updated or added
					if (plan.getOwner().equals(owner.player) && !late) {

						// check if controller is already there
						if (event == null) {
							// new 
							event = new EventStatusController((RaceGridBase) owner.create(RaceGridBase.FACTORY));
							// Row selections go on to the panel listener, which must be set before
							// a row is clicked.
							event.setListener(new RaceRowSelectListener(this));
							owner.rows.append2(event);
						}

						// update controller
						event.update(owner.game, owner.state, pool);

					} else if (event != null) {

						// remove the row
						owner.rows.remove(event);

					} // .. else ignore

				}
			}

			// remove rows that are no longer valid (time slot conditions)
			// ..

			for (int i = 0; i < owner.rows.getChildCount(); i++) {
				// Second pass: rows that were not processed above can still turn late as time goes
				// on.
				EventStatusController event = (EventStatusController) owner.rows.getChildAt(i);

				// check if event is no longer valid since we are too late
				Plan2 plan = event.getEvent().getPlan();
				boolean late = (owner.state == RaceState.OPEN && plan.getSlotB().getMillis() < now) ||
						(owner.state == RaceState.OPENED && plan.getSlotC() != null && plan.getSlotC().getMillis() < now) ||
						(owner.state == RaceState.OPENED_FINISHED && plan.getSlotD() != null && plan.getSlotD().getMillis() < now);

				if (late) {
					// remove from view
					owner.rows.remove(event);
					// Step back so the row moved into this index after the removal is not skipped.
					i--;
				}

			}

			// order rows
			// ..

			owner.rows.sort(RaceGridPanel.ROW_COMPARATOR);

			// update showing rows
			// ..

			int seats = owner.seatCount;
			// Rows are already sorted, so the earliest enabled rows fill the seats; e.g. 3 seats
			// and 5 enabled rows show the first 3.
			for (int i = 0; i < owner.rows.getChildCount(); i++) {
				EventStatusController event = (EventStatusController) owner.rows.getChildAt(i);
				if ((event.isEnabled()) && (seats > 0)) {
					// show only valid events
					event.setVisibility(Visibility.VISIBLE);
					seats--;
				} else {
					// hide others
					event.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// set or remove empty row
			if (seats < owner.seatCount) {
				if (owner.emptyRow.getParent() != null) {
					// remove empty row (set rows)
					owner.grid.setChild(owner.rows);
				}
			} else {
				if (owner.emptyRow.getParent() == null) {
					// add empty row (set) if needed
					owner.grid.setChild(owner.emptyRow);
				}
			}

			// remember the history position of the pools just processed
			for (int i = 0; i < pools.getPoolCount(); i++) {
				PlanSpace pool = pools.getPool(i);
				// Stores the oldest history among the pools by walking down through the earlier
				// ones.
				if ((owner.lastPlayer == null) || (pool.getHistory().isBefore(owner.lastPlayer))) {
					owner.lastPlayer = pool.getHistory();
				}
			}

		}
	}

}
