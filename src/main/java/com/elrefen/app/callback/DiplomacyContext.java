package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.JoinGamePanelCallback;

/**
 * The join panel callback under the names the game screen carries its actions out by.
 */
public interface DiplomacyContext extends JoinGamePanelCallback {
  

  /** A seat (a province) was picked; pending when it asks for a password. */
  void onResult(Object result, boolean pending);

  void openMenu();

  void openStatus();

  void refreshView();

  void closeGame();
}
