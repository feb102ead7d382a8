/*
 * Declares one accessor, getRoot, through which implementations supply a TextMetrics.
 */
package com.elvovex.lib.skin;

public interface KeypadProvider {

    public TextMetrics getRoot();

}
