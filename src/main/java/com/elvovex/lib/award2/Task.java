/*
 * Minimal runnable action; AwardLoadTask implements it to reload a row.
 */
package com.elvovex.lib.award2;

public interface Task {

    public void run();
    
}
