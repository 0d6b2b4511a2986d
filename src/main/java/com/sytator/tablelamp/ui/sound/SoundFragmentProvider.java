/*
 * Returns the fragment given at construction each time it is invoked. SoundFragment passes itself,
 * which makes it the owner.
 */
package com.sytator.tablelamp.ui.sound;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment that owns the view model.
public final class SoundFragmentProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return this.fragment;
   }

   public SoundFragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
