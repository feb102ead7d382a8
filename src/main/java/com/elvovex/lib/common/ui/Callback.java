/*
 * Receives the outcome of a choice: onSelect with the chosen option index, or onCancel.
 */
package com.elvovex.lib.common.ui;

public interface Callback {

    public void onCancel();

    public void onSelect(int index);
}
