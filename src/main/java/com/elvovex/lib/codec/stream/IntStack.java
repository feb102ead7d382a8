/*
 * Growable stack of ints whose slot 0 stays unused, so the top value sits at values[size].
 */
package com.elvovex.lib.codec.stream;

/**
 * Dynamic int stack structure.
 */
final class IntStack {

   private int[] values;
   private int size;
   
   public IntStack(int capacity) {
      values = new int[capacity];
      size = 0;
   }

   public int pop() {
      // Decrementing first, then reading values[size+1], returns the old top.
      size--;
      return values[size+1];
   }
   
   public void push(int value) {
      size++;
      // Grows before storing: once the incremented size reaches the array length the array
      // doubles, so capacity 4 becomes 8 on the fourth push.
      if (size >= values.length) {
         int[] newArray = new int[values.length * 2];
         for (int i=0; i<values.length; i++) {
            newArray[i] = values[i];
         }
         values = newArray;
      }
      values[size] = value;
   }

}
