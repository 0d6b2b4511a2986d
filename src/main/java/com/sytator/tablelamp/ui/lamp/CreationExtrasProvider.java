/*
 * Supplies the CreationExtras for LampFragment's view model. It resolves the shared lazy owner and
 * uses that owner's default extras when the owner implements HasDefaultViewModelProviderFactory.
 */
package com.sytator.tablelamp.ui.lamp;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0
{
    public final Lazy owner;

    @Override
    public Object invoke()
    {
        ViewModelStoreOwner storeOwner;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;

        storeOwner = ((ViewModelStoreOwner) this.owner.getValue());

        if (storeOwner instanceof HasDefaultViewModelProviderFactory)
            factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
        else
            factoryOwner = null;

        if (factoryOwner != null)
            extras = factoryOwner.getDefaultViewModelCreationExtras();

        // When there is no such owner, or it returns null, CreationExtras.Empty is used, so invoke
        // never returns null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner)
    {
        super(0);
        this.owner = owner;
    }
}
