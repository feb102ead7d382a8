/*
 * Declares no methods beyond CompositeView; FullCompositeView extends it further without
 * additions.
 */
package com.elvovex.lib.demo.view;

public interface ExtendedCompositeView extends CompositeView {
}
