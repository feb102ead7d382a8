/*
 * Marker type in the model package that adds nothing beyond HitTestView.
 */
package com.elvovex.lib.ui.core.demo.view.model;

import com.elvovex.lib.demo.view.HitTestView;

public interface ModelView extends HitTestView {

}
