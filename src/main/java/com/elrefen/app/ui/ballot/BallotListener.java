package com.elrefen.app.ui.ballot;

import com.elrefen.app.ui.profile.SelectionListener2;

/**
 * Common listener type for ballot selections; it adds nothing to SelectionListener2.
 */
public interface BallotListener extends SelectionListener2 {

}
