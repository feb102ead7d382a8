/*
 * Adds no methods to DemoView; CompositeView and ExtraMarkerView use it as a tag.
 */
package com.elvovex.lib.demo.view;

import com.elvovex.lib.demo.DemoView;

public interface MarkerView extends DemoView {

}
