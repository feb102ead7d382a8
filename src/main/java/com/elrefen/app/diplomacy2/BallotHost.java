package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.ProvinceSelectListener;

/**
 * Host of the ballot panel's leader profile; adds nothing to ProvinceSelectListener.
 */
public interface BallotHost extends ProvinceSelectListener {

}
