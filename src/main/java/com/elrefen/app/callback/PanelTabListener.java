package com.elrefen.app.callback;

/**
 * Listener for the management panel buttons.
 */
public interface PanelTabListener {

  /*
   * Called when the nation management panel was requested by user.
   */
  void showNationTab();
  
  /*
   * Called when the messages and diplomacy panel was requested by user.
   */
  void showMessagesTab();

  /*
   * Called when the unit overview panel was requested by user.
   */
  void showUnitsTab();
  
  /*
   * Called when the world information panel was requested by user.
   */
  void showWorldTab();
  
  /*
   * Called when the goals and mission panel was requested by user.
   */
  void showGoalsTab();
  
}
