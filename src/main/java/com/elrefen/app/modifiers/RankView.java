package com.elrefen.app.modifiers;

import com.elrefen.app.ui.profile.SelectionListener2;

public interface RankView extends SelectionListener2 {

	
}
