/*
 * Runs as a coroutine body whose one step inserts the fragment's newProfile through the theme DAO
 * and then launches FetchListDataCoroutine on the IO scope. create and invoke each build a fresh
 * instance bound to the same fragment, so every run starts clean. invokeSuspend has no suspension
 * points and finishes in a single call.
 */
package app.profile.listeners;

import com.sytator.tablelamp.ui.profile.ProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import util.AppCoroutineScopes;

/**
 * Stores the profile that saveProfile made, off the main thread, then fetches the list again so
 * that it shows the new profile.
 */
public final class SaveTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFragment fragment;

    public SaveTitleCoroutine(ProfileFragment fragment, Continuation<? super SaveTitleCoroutine> continuation) {
        // Arity 2 matches Function2: the receiver value and the continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveTitleCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return new SaveTitleCoroutine(this.fragment, (Continuation) object2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows when the coroutine was resumed with a failure, before any write happens.
        ResultKt.throwOnFailure(object);
        // newProfile must already be set on the fragment when this runs.
        this.fragment.db.themeDao().insert(this.fragment.newProfile);
        // The reload is launched only after the insert has returned, so the list it reads already
        // holds the new row.
        BuildersKt.launch(AppCoroutineScopes.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchListDataCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
