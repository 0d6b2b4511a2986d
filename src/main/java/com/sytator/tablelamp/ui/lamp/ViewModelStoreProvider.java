/*
 * Supplies the ViewModelStore for LampFragment's view model by resolving the shared lazy owner.
 */
package com.sytator.tablelamp.ui.lamp;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0
{
    public final Lazy owner;

    @Override
    public Object invoke()
    {
        ViewModelStore store;

        // The cast throws ClassCastException if the resolved owner is not a ViewModelStoreOwner.
        store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();

        return store;
    }

    public ViewModelStoreProvider(Lazy owner)
    {
        super(0);
        this.owner = owner;
    }
}
