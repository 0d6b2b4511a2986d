package app.profile.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.sytator.tablelamp.ui.profile.ProfileFragment;

import ha.p_2;

import q8.x;

/**
 * Second step of the list fetch. It runs only after profileItems has been rebuilt, so the adapter
 * sees the complete list.
 */
@da.e_2(c = "com.sytator.tablelamp.ui.profile.ProfileFragment$fetchListData$1$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshAdapterCoroutine extends da.h_2 implements p_2 {
    public final ProfileFragment fragment;

    public RefreshAdapterCoroutine(ProfileFragment pvt, ba.d<? super RefreshAdapterCoroutine> continuation) {
        super(2, (ba.d) continuation);
        this.fragment = pvt;
    }

    @Override
    public final ba.d<y9.i_2> d(Object value, ba.d<?> continuation) {
        return (ba.d<y9.i_2>) (ba.d) new RefreshAdapterCoroutine(this.fragment, (ba.d) continuation);
    }

    @Override
    public Object e(Object object, Object object2) {
        ba.d continuation = (ba.d) object2;
        // The instance is rebuilt without a scope, because this body never uses one.
        RefreshAdapterCoroutine coroutine = new RefreshAdapterCoroutine(this.fragment, continuation);
        y9.i_2 unit = y9.i_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object object) {
        x.G(object);
        RecyclerView.d profileAdapter = this.fragment.profileAdapter;
        profileAdapter.a.b();
        return y9.i_2.a;
    }
}
