package com.elvovex.lib.boot.app;

/**
 * A ticker just contains a simple method to tick().
 */
public interface Ticker {

    /**
     * Sets the running state; getElapsed() reports time measured for the current state.
     */
    public void setRunning(boolean running);
    public void tick();
    
    /**
     * Returns the elapsed time on current running state.
     */
    public long getElapsed();

}
