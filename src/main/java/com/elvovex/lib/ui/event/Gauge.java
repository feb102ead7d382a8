package com.elvovex.lib.ui.event;

import com.elvovex.lib.demo.view.CompositeView;

/**
 * View of a Group; adds nothing beyond the composite view contract.
 */
public interface Gauge extends CompositeView {

}
