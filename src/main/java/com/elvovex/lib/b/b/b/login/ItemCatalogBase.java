/*
 * Base for an item catalog that turns an item selection into a tutor session. loadItems starts an
 * asynchronous file load through ModeBundleLoader and hands back a holder for the result. items,
 * itemStore and settingsFile are never assigned in this class, yet getItem, getItemCount,
 * getSelection and saveSelection read them. They must therefore be set before any of those methods
 * runs.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.tutor.core.FileStore;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.tutor.core.Tutor;
import com.elvovex.lib.tutor.core.TutorHolder;
import com.elvovex.lib.tutor.core.TutorSession;

public abstract class ItemCatalogBase implements ItemCatalog {

    public static final StepId ITEM_ONE = new StepId(1);
    public static final StepId ITEM_TWO = new StepId(2);

    StepId[] items;
    FileStore itemStore;
    Handle settingsFile;

    protected ItemCatalogBase() {
    }

    /**
     * Returns the holder at once, with its value not yet set. When the catalog has no STORE_CONF
     * entry, configFile stays null and null is what gets passed to the loader.
     */
    protected static ValueHolder loadItems(final Callback listener, final ItemCatalogBase catalog, final StepId[] items) {
        ValueHolder resultHolder = new ValueHolder();
        Handle configFile = null;
        if (Services.getCatalog().contains(HandleType.STORE_CONF)) {
            configFile = Services.getCatalog().getFile("cnf_help.pref");
        }
    		FileStore.loadFile(new ModeBundleLoader(catalog, items, configFile, resultHolder, listener), configFile);
        return resultHolder;
    }

  	@Override
  	public void dispose() {
      // no op
  	}

    @Override
    public final StepId getItem(int index) {
        return items[index];
    }

    @Override
    public final int getItemCount() {
        return items.length;
    }

	/** Same as getSelection. */
	protected final TutorSession createForTutor(StepId selection, GameBoard board) {
		return getSelection(selection, board);
	}

	protected final TutorSession getSelection(StepId selection, GameBoard board) {
		// set the tutor steps according to item selected and create a new tutor session
		TutorSession session;
		// An animating board gets a tutor created with 128 and a session built from itemStore.
		// Otherwise a selection gets a tutor created with 1, no selection gets Tutor.NOOP, and
		// both get the default session.
		if (board.isAnimating()) {
			TutorHolder.setTutor(Tutor.create(128));
			session = TutorSession.createForStore(itemStore);
		} else {
			if (selection != null) {
				TutorHolder.setTutor(Tutor.create(1));
			} else {
				// no item selected: disable tutor
				TutorHolder.setTutor(Tutor.NOOP);
			}
			session = TutorSession.createDefault();
		}
		return session;
	}

	/**
	 * Each index whose step the session's tutor reports as available gets zoom animation on the
	 * board. The file is written only while the board is animating. A write failure is logged, and
	 * the tutor is still reset to NOOP afterwards.
	 */
	protected final void saveSelection(TutorSession session, GameBoard board) {
		// mark the items whose steps are available
		for (int i = 0; i < getItemCount(); i++) {
			if (session.getTutor().isStepAvailable(getItem(i))) {
				board.setZoomAnimated(i, true);
			}
		}

		// save config file
	  	if (board.isAnimating()) {
            try {
                itemStore.writeFile(settingsFile);
            } catch (TaskException e) {
                Log2.error("Cannot save \"" + settingsFile + "\".", e);
            }
      }

		// disable tutor again as we have no selection anymore
		TutorHolder.setTutor(Tutor.NOOP);
	}

}
