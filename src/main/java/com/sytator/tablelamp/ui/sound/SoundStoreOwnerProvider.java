/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one. SoundFragment wraps this provider in the shared Lazy.
 */
package com.sytator.tablelamp.ui.sound;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoundStoreOwnerProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   @Override
   public Object invoke() {
      return (ViewModelStoreOwner) this.ownerProducer.invoke();
   }

   public SoundStoreOwnerProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
