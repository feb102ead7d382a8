/*
 * Declares no methods beyond HitTestView and its inherited SizedView members.
 */
package com.elvovex.lib.demo.view;

public interface SliderView extends HitTestView {
}
