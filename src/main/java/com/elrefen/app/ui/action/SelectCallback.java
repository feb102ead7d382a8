/*
 * Receives the ComputerPosition of the EntryList row the user clicked.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.ComputerPosition;

public interface SelectCallback {
    void onSelect(ComputerPosition entry);

}
