/*
 * Receives the Invention held by a clicked SelectionIcon, possibly null.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.diplomacy.Invention;

public interface SelectionListener {

    void onSelect(Invention invention);

}
