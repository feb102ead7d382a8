/*
 * Toggle adapter for the settings page. On each toggle, it copies the button's selected state into
 * the replay-personal-battles setting of the GameSettings returned by loadResources. The cast to
 * GameSettings throws if loadResources returns another type.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class StandingsHandler extends ToggleButtonAdapter {
  final SettingsPage page;
  final ToggleButton3 toggle;

  StandingsHandler(SettingsPage page1, ToggleButton3 toggle1) {
    this.page = page1;
    this.toggle = toggle1;
  }

  @Override
  public void onToggle()
  {
    ((GameSettings)GameApp.releaseAudio().loadResources())
      .setReplayPersonalBattles(this.toggle.isSelected());
  }
}
