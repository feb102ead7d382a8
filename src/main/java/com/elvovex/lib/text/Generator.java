package com.elvovex.lib.text;

/** Marker interface for text generators. */
public interface Generator {

}
