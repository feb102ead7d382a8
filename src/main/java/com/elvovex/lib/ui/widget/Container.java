/*
 * A Widget, and so a HitTestView, declaring no members of its own.
 */
package com.elvovex.lib.ui.widget;

public interface Container extends Widget {

}
