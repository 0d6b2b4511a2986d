package app.profile.listeners;

import app.model.ProfileItem;

import com.sytator.tablelamp.R;
import com.sytator.tablelamp.database.ThemeDatabase;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import ha.p_2;

import java.util.List;

import q8.x;

import qa.j0_2;
import qa.w_2;
import qa.z_2;

/**
 * Rebuilds profileItems from the database, then schedules the adapter refresh.
 */
@da.e_2(c = "com.sytator.tablelamp.ui.profile.ProfileFragment$fetchListData$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchListDataCoroutine extends da.h_2 implements p_2 {
    public Object scope;
    public final ProfileFragment fragment;

    public FetchListDataCoroutine(ProfileFragment pvt, ba.d<? super FetchListDataCoroutine> continuation) {
        super(2, (ba.d) continuation);
        this.fragment = pvt;
    }

    @Override
    public final ba.d<y9.i_2> d(Object value, ba.d<?> continuation) {
        FetchListDataCoroutine profileViewPagerTabs = new FetchListDataCoroutine(this.fragment, (ba.d) continuation);
        profileViewPagerTabs.scope = value;
        return (ba.d<y9.i_2>) (ba.d) profileViewPagerTabs;
    }

    @Override
    public Object e(Object object, Object object2) {
        z_2 coroutineScope = (z_2) object;
        ba.d continuation = (ba.d) object2;
        // A fresh instance is created with the scope attached, and its body runs straight away.
        FetchListDataCoroutine coroutine = new FetchListDataCoroutine(this.fragment, continuation);
        coroutine.scope = coroutineScope;
        y9.i_2 unit = y9.i_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object object) {
        x.G(object);
        z_2 coroutineScope = (z_2) this.scope;
        // Clearing first keeps repeated fetches from stacking duplicate entries.
        this.fragment.profileItems.clear();
        // The default profile is always inserted at position 0, ahead of any stored themes. Click
        // positions therefore count it.
        this.fragment.profileItems.add(new ProfileItem(R.color.white, "Default Profile", R.drawable.ic_yoga, 50, "infinite", 1L, R.raw.birds_singing, "Birds", false, 0, 512));
        ProfileFragment fragment = this.fragment;
        List<ProfileItem> list = fragment.profileItems;
        ThemeDatabase themeDatabase = fragment.database;
        // Stored themes follow the default in the order getAll returns them.
        list.addAll(themeDatabase.themeDao().getAll());
        w_2 dispatcher = j0_2.a;
        // Refresh the adapter from the loaded list
        j5.e_2.m(coroutineScope, ua.n_2.a, 0, new RefreshAdapterCoroutine(this.fragment, null), 2, null);
        return y9.i_2.a;
    }
}
