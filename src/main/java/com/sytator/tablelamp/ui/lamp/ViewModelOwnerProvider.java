/*
 * Function0 that forwards to the producer it wraps. LampFragment wraps a FragmentProvider in it
 * and resolves the result lazily as the view model's store owner.
 */
package com.sytator.tablelamp.ui.lamp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0
{
    public final Function0 ownerProducer;

    @Override
    public Object invoke()
    {
        return this.ownerProducer.invoke();
    }

    public ViewModelOwnerProvider(Function0 viewModelOwnerProvider)
    {
        super(0);
        this.ownerProducer = viewModelOwnerProvider;
    }
}
