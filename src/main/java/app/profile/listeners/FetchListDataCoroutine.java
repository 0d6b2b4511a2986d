/*
 * Coroutine body that resets the fragment's profiles list and then schedules the adapter refresh.
 * It refills the list with a built-in default entry followed by every stored theme row. It then
 * launches RefreshAdapterCoroutine on the main dispatcher in the same scope. Because the launch is
 * the last step of invokeSuspend, the refresh only starts once the list is complete. create and
 * invoke each build a new instance that carries the receiver scope.
 */
package app.profile.listeners;

import app.model.ProfileItem;

import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Rebuilds profiles from the database, then schedules the adapter refresh.
 */
@DebugMetadata(c = "com.sytator.tablelamp.ui.profile.ProfileFragment$fetchListData$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchListDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver scope, set by create or invoke. invokeSuspend needs it to launch the refresh step,
    // so an instance must come from one of those methods before it runs.
    public Object scope;
    public final ProfileFragment fragment;

    public FetchListDataCoroutine(ProfileFragment fragment, Continuation<? super FetchListDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        FetchListDataCoroutine coroutine = new FetchListDataCoroutine(this.fragment, (Continuation) continuation);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        FetchListDataCoroutine coroutine = new FetchListDataCoroutine(this.fragment, continuation);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so invoke runs it synchronously to completion and
        // returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The list is cleared first so that repeated fetches do not pile up duplicate entries.
        this.fragment.profiles.clear();
        // The default profile is always index 0. Its time of 1L is the same value
        // TimerPickerListener stores for the Infinite choice.
        this.fragment.profiles.add(new ProfileItem(this.fragment.getResources().getColor(R.color.white, null), "Default Profile", R.drawable.ic_yoga, 50, "infinite", 1L, R.raw.birds_singing, "Birds", false, 0));
        // Stored profiles follow the default in the order getAll returns them.
        this.fragment.profiles.addAll(this.fragment.db.themeDao().getAll());
        // Refresh the adapter from the loaded list
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RefreshAdapterCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
