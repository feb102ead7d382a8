package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.SelectionListener2;

/**
 * Host of a ballot result panel; it adds nothing to SelectionListener2.
 */
public interface BallotResultHost extends SelectionListener2 {

}
