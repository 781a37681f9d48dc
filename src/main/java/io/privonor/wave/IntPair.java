/*
 * Immutable holder of two ints, named width and height.
 */
package io.privonor.wave;

public final class IntPair {
   public final int width;
   public final int height;

   public IntPair(int w, int h) {
      this.width = w;
      this.height = h;
   }

 }
