/*
 * Supplies the ViewModelProvider.Factory for LampFragment's view model. It prefers the default
 * factory of the lazily resolved store owner and otherwise uses the fragment's own default
 * factory.
 */
package com.sytator.tablelamp.ui.lamp;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider extends Lambda implements Function0
{
    public final Fragment fragment;
    public final Lazy owner;

    @Override
    public Object invoke()
    {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner storeOwner;
        HasDefaultViewModelProviderFactory factoryOwner;

        storeOwner = ((ViewModelStoreOwner) this.owner.getValue());

        if (storeOwner instanceof HasDefaultViewModelProviderFactory)
            factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
        else
            factoryOwner = null;

        // The assignment inside the condition runs only when factoryOwner is non-null. The
        // fragment's factory is used when the owner has no default factory or returns null.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null)
            factory = this.fragment.getDefaultViewModelProviderFactory();

        return factory;
    }

    public FactoryProvider(Fragment fragment, Lazy owner)
    {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }
}
