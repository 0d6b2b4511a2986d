/*
 * Supplies the CreationExtras used when the profile view model is first created, taken from the
 * owner that the shared Lazy resolves. An owner without a default factory, or one whose extras are
 * null, yields CreationExtras.Empty, so invoke never returns null.
 */
package com.sytator.tablelamp.ui.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileCreationExtrasProvider extends Lambda implements Function0 {
   /**
    * ProfileFragment gives this same Lazy to the store and factory providers, so the owner is
    * resolved only once.
    */
   public final Lazy owner;

   @Override
   public Object invoke() {
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
      CreationExtras extras;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         extras = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      if (extras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }

   // The extras producer is not used; extras always come from the owner.
   public ProfileCreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
      super(0);
      this.owner = owner;
   }
}
