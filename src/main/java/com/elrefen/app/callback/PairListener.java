/*
 * Callback that receives a change as an op code and a value.
 */
package com.elrefen.app.callback;

public interface PairListener {
 
  void onChange(int op, int val);
  
}
