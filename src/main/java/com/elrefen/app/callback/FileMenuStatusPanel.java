package com.elrefen.app.callback;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.time.DateTime;

/**
 * Status panel of the file menu; enables the save item only while the map
 * has changed since the snapshot was taken.
 */
/* package */ class FileMenuStatusPanel extends TickingLayout {

    final FileMenuPanel outer;

    /* package */ FileMenuStatusPanel(FileMenuPanel outer, int updateInterval) {
        super(updateInterval);
        this.outer = outer;
    }

    /**
     * On each tick, Save is enabled only when the document has a bundle and its map snapshot
     * differs from the stored one.
     */
    @Override
    public void update(Timing timing) {
        super.update(timing);

        if (outer.document != null) {
            if (outer.document.getBundle() != null) {
                if (outer.view == null) {
                    // The first snapshot is copied so that later edits to the map do not change
                    // the stored reference value.
                    outer.view = (DateTime) DateTime.serializer.copy(outer.document.getMap().getSnapshot());
                }

                // check if the map is unchanged since the snapshot
                boolean finished = outer.view.isSame(outer.document.getMap().getSnapshot());

                // we can save only if something has changed in this map
                outer.saveItem.setState(finished ? ButtonState.DISABLED : ButtonState.ENABLED);
            } else {
                // we have no bundle - we can not save since we don't know where/
                // how
                outer.saveItem.setState(ButtonState.DISABLED);

                // The snapshot is cleared so it is taken again once a bundle is set.
                outer.view = null;
            }
        } else {
            // we have no bundle - we can not save since we don't know where/
            // how
            outer.saveItem.setState(ButtonState.DISABLED);
            
            outer.view = null;
        }
    }

}
