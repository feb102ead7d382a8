/*
 * Adds nothing to ExtendedCompositeView; implementers meet the whole CompositeView contract.
 */
package com.elvovex.lib.demo.view;

public interface FullCompositeView extends ExtendedCompositeView {
}
