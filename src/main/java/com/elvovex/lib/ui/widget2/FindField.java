/*
 * Search field view that delegates to a FindBarBase. Text reported by the bar passes through
 * FindFieldListener to this field's own listener.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class FindField extends DelegatingView {

  TextListener listener;
  
  @Override
  public ViewHost getDelegate() {
    return getInput();
  }
  
  public FindField() {
    this((FindBarBase)DEFAULT.resolve(FindBarBase.factory));
  }
  
  public FindField(FindBarBase field) {
    super(field);
    // Hooked up once here, so any bar passed in reports to this field, while setListener can
    // change the final target later.
    field.setListener(new FindFieldListener(this));
  }
  
  public FindBarBase getInput() {
    return (FindBarBase)super.getDelegate();
  }
  
  public void setListener(TextListener listener) {
    this.listener = listener;
  }

  public void setText(CharSequence text) {
    getInput().setText(text);
  }
  
}
