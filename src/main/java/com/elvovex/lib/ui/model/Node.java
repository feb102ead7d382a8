package com.elvovex.lib.ui.model;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * View of a BaseLayout; adds nothing beyond hit testing.
 */
public interface Node extends HitTestView {

}
