/*
 * A Field subtype declaring no members of its own.
 */
package com.elvovex.lib.ui.widget;

public interface Radio extends Field {

}
