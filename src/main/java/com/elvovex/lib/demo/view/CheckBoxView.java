/*
 * Adds nothing to HitTestView; implementers supply the hit test and SizedView's members.
 */
package com.elvovex.lib.demo.view;

public interface CheckBoxView extends HitTestView {
}
