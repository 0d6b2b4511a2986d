/*
 * Function0 that returns the fragment it was built with. LampFragment passes itself here as the
 * start of its lazy view-model owner chain.
 */
package com.sytator.tablelamp.ui.lamp;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0
{
    public final Fragment fragment;

    @Override
    public Object invoke()
    {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragmentProvider)
    {
        super(0);
        this.fragment = fragmentProvider;
    }
}
