/*
 * Float control whose value is recomputed from elapsed time on every draw, wrapping back to zero
 * each period.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.text.editor.field.FloatControl;
import com.elvovex.lib.ui.event.listener.Ring;

class ProgressAnimation extends FloatControl {
    final DemoTabs owner;

    ProgressAnimation(DemoTabs owner, Ring ring) {
        super(ring);

        this.owner = owner;
    }

    @Override
    public void draw(Timing timing) {
        // cycles from 0 to 1 every ten seconds
        double seconds = timing.getSeconds();
        // For example, 23.5 seconds gives 2.35 % 1.0 = 0.35; a negative time would give a value in
        // (-1, 0], since Java's remainder keeps the dividend's sign.
        this.setValue((float) ((seconds / 10.0) % 1.0f));
    }
}
