package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.ProvinceSelectListener;

/**
 * Host of a ballot result panel; it adds nothing to ProvinceSelectListener.
 */
public interface BallotResultHost extends ProvinceSelectListener {

}
