package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.SelectionListener2;

/**
 * Host of the ballot panel's leader profile; adds nothing to SelectionListener2.
 */
public interface BallotHost extends SelectionListener2 {

}
