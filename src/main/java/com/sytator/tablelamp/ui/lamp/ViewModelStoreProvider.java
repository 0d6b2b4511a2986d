package com.sytator.tablelamp.ui.lamp;

import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import helpers.LibraryHelpers;

import jvm.Lambda;

import lazy.Lazy;

/**
 * Gives the view model store of the owner held by the lazy. It is resolved on each call, not at
 * construction.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0
{
    public final Lazy owner;

    @Override
    public Object invoke()
    {
        ViewModelStore store;

        store = LibraryHelpers.viewModelOwner(this.owner).getViewModelStore();

        return store;
    }

    public ViewModelStoreProvider(Lazy owner)
    {
        super(0);
        this.owner = owner;
    }
}
