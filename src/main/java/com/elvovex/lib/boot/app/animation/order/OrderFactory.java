/*
 * Builds OrderWriters on a session frame, taken between the timestamp and itself or from getFrame
 * when the timestamp is null; each writer begins by writing this factory's timeout.
 */
package com.elvovex.lib.boot.app.animation.order;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.animation.Frame;

/**
 * Factory to create an order which can be written to.
 */
public final class OrderFactory {

    private Animation session;
    int timeout;
    
    public OrderFactory(Animation session, int timeout) {
    	this.session = session;
    	this.timeout = timeout;
    }

    public final OrderWriter createWriter(Long timestamp) {
    	Frame frame = (timestamp != null) ? session.getFrameBetween(timestamp.longValue(), timestamp.longValue()) : session.getFrame();
        return new OrderWriter(this, frame);
    }

}
