/*
 * A Field with nothing added; Link extends it in the listener package.
 */
package com.elvovex.lib.ui.widget;

public interface Text extends Field {

}
