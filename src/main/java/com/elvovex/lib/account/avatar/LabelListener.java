package com.elvovex.lib.account.avatar;

/**
 * Told the text of the label picked in an avatar chooser.
 */
public interface LabelListener {

	public void onLabel(String text);

}
