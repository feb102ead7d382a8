package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.UrlHandler;

class ListenerAdapter implements UrlHandler {

  final CashRowView display;
  
  ListenerAdapter(CashRowView view) {
    super();

    this.display = view;
  }

  @Override
  public void open(String url) {
    // Opening any link cancels through the view's callback and ignores the URL.
    display.callback.onCancel();
  }

}
