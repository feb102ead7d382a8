/*
 * Declares no methods beyond HitTestView, so it serves only as a distinct type.
 */
package com.elvovex.lib.demo.view;

public interface ButtonView extends HitTestView {

}
