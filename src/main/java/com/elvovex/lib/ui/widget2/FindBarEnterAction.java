/*
 * Enter key handler for the search field that does the same as the Find button: it sends the
 * display text to the bar's listener.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.EnterKeyAdapter;

//ACTION (upon hitting ENTER)
class FindBarEnterAction extends EnterKeyAdapter {

  final FindBar owner;

  FindBarEnterAction(FindBar owner) {
    this.owner = owner;
  }
  
  @Override
  public void onEnter() {
    owner.listener.onChange(owner.searchField.getDisplayText().toString());
  }

}
