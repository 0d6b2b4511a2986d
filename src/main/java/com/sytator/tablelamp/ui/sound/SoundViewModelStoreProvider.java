/*
 * Hands ViewModelLazy the ViewModelStore of the owner that the shared Lazy resolves. The sound
 * view model is kept in that store and found there again.
 */
package com.sytator.tablelamp.ui.sound;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoundViewModelStoreProvider extends Lambda implements Function0 {
   public final Lazy owner;

   @Override
   public Object invoke() {
      ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
      return store;
   }

   public SoundViewModelStoreProvider(Lazy owner) {
      super(0);
      this.owner = owner;
   }
}
