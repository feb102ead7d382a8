package com.elrefen.app.ui.ballot;

import com.elrefen.app.ui.profile.ProvinceSelectListener;

/**
 * Common listener type for ballot selections; it adds nothing to ProvinceSelectListener.
 */
public interface BallotListener extends ProvinceSelectListener {

}
