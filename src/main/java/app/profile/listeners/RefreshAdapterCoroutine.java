/*
 * Main-thread step launched by FetchListDataCoroutine, which tells the fragment's adapter that its
 * whole data set has changed. It holds no scope: create and invoke both build a new instance from
 * just the fragment, and invoke runs the body immediately.
 */
package app.profile.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.sytator.tablelamp.ui.profile.ProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


/**
 * Second step of the list fetch. It runs only after profiles has been rebuilt, so the adapter
 * sees the complete list.
 */
@DebugMetadata(c = "com.sytator.tablelamp.ui.profile.ProfileFragment$fetchListData$1$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFragment fragment;

    public RefreshAdapterCoroutine(ProfileFragment fragment, Continuation<? super RefreshAdapterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshAdapterCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Continuation continuation = (Continuation) object2;
        RefreshAdapterCoroutine coroutine = new RefreshAdapterCoroutine(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // fragment.profileAdapter must already be assigned before this runs, otherwise the notify
        // call throws NullPointerException.
        RecyclerView.Adapter profileAdapter = this.fragment.profileAdapter;
        // The list was cleared and refilled as a whole, so there are no finer-grained insert or
        // remove events to report.
        profileAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
