package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.pict.Pict;

/**
 * A getter and setter pair for the picture held by the implementer.
 */
public interface PictureHolder {

	public Pict getPicture();

	public void setPicture(Pict picture);

}
