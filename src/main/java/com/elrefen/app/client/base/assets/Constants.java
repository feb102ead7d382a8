package com.elrefen.app.client.base.assets;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.game.tutor.hint.HintTarget;
import com.elvovex.lib.game.tutor.hint.HintTrigger;

/**
 * The tutorial keys of the diplomacy panel under the names the panel uses: the targets of its
 * tabs (the first one stands for the whole panel) and the triggers its tab selections answer.
 */
public final class Constants {

	public static final HintTarget ICON_TAB_0 = ActionIcon.DIPLOMACY_OVERVIEW_TAB;
	public static final HintTarget ICON_TAB_1 = ActionIcon.DIPLOMACY_MESSAGES_TAB;
	public static final HintTarget ICON_TAB_2 = ActionIcon.DIPLOMACY_INQUIRIES_TAB;
	public static final HintTarget ICON_TAB_3 = ActionIcon.DIPLOMACY_RELATIONS_TAB;
	public static final HintTarget ICON_TAB_4 = ActionIcon.DIPLOMACY_OPINIONS_TAB;

	public static final HintTrigger TUTORIAL_TAB_0 = ActionIcon.DIPLOMACY_MESSAGES_SELECTED;
	public static final HintTrigger TUTORIAL_TAB_1 = ActionIcon.DIPLOMACY_INQUIRIES_SELECTED;
	public static final HintTrigger TUTORIAL_TAB_2 = ActionIcon.DIPLOMACY_RELATIONS_SELECTED;
	public static final HintTrigger TUTORIAL_TAB_3 = ActionIcon.DIPLOMACY_OPINIONS_SELECTED;

	private Constants() {
	}

}
