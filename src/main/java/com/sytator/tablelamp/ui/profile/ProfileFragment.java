/*
 * Lists the saved profiles and holds the settings that a new profile is built from. Its view model
 * is created lazily through this package's provider classes, which all share one Lazy owner, and
 * that owner is this fragment. onViewCreated restores normal bars and screen timeout on
 * LampActivity and resets LampFragment's static state. It also wires the toolbar menu, launches
 * FetchListDataCoroutine and binds ProfileAdapter over profiles.
 */
package com.sytator.tablelamp.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytator.tablelamp.R;
import com.sytator.tablelamp.database.ThemeDatabase;
import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.main.LampActivity;

import ui.base.BaseActivity;
import ui.base.BaseFragment;
import ui.base.BaseViewModel;

import app.databinding.ProfileListBaseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.ToolbarMenuItemListener;

import app.model.ProfileItem;
import app.profile.listeners.FetchListDataCoroutine;
import app.profile.listeners.ProfileItemClickHandler;
import profile.ProfileItemSelectHandler;
import profile.ProfileViewModel;

import profileadapter.ProfileAdapter;

import util.AppCoroutineScopes;

public final class ProfileFragment extends BaseFragment {
   public static final int NONE = 0;
   public ProfileListBaseBinding binding;
   public ThemeDatabase db;
   public ProfileAdapter profileAdapter;
   /**
    * Read only through createViewModel. Its first getValue builds the ProfileViewModel, and later
    * calls return the same instance.
    */
   public final Lazy profileViewModel;
   public final List<ProfileItem> profiles;
   /**
    * These fields hold the current choices for a new profile. The constructor gives each one a
    * default, and saveProfile reads them at the moment it is called.
    */
   public int brightness;
   public int soundResId;
   public String soundName;
   public String profileName;
   public int color;
   public String timerLabel;
   public long timerDuration;
   public int iconResId;
   // The profile that saveProfile made last, for SaveTitleCoroutine to store.
   public ProfileItem newProfile;

   public ProfileFragment() {
      // View model scoped to this fragment, created on first access.
      ProfileFragmentProvider fragmentProvider = new ProfileFragmentProvider(this);
      // NONE mode takes no lock, so this Lazy must be read from one thread only.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProfileStoreOwnerProvider(fragmentProvider));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
      ProfileViewModelStoreProvider storeProvider = new ProfileViewModelStoreProvider(ownerLazy);
      ProfileCreationExtrasProvider extrasProvider = new ProfileCreationExtrasProvider(null, ownerLazy);
      ProfileFactoryProvider factoryProvider = new ProfileFactoryProvider(this, ownerLazy);
      // ViewModelLazy asks the providers for the store, factory and extras only on the first
      // getValue call.
      this.profileViewModel = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider, extrasProvider);
      this.profiles = new ArrayList<>();
      this.brightness = 70;
      this.soundResId = R.raw.birds_singing;
      this.soundName = "Birds Singing";
      this.profileName = "";
      this.color = -1;
      this.timerLabel = "Infinite";
      // The Infinite label is paired with a duration of 1, and onViewCreated resets
      // LampFragment.timerMillis to the same 1.
      this.timerDuration = 1L;
      this.iconResId = R.drawable.ic_yoga;
   }

   @Override
   public int getLayoutId() {
      return R.layout.profile_fragment;
   }

   @Override
   public int getBindingVariableId() {
      return 0;
   }

   @Override
   public BaseViewModel createViewModel() {
      return (ProfileViewModel) this.profileViewModel.getValue();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.binding = (ProfileListBaseBinding) this.getBinding();
      this.db = ((BaseActivity) this.requireActivity()).db;
      // Let the screen turn off again.
      this.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      ((LampActivity) this.requireContext()).clearWindowFlags();
      ((LampActivity) this.requireContext()).setupToolbar();
      ((LampActivity) this.requireContext()).setToolbarTitle("Profile");
      this.playBirdsSinging();
      // Resets the static fields that LampFragment shares across instances. A lamp opened
      // afterwards sees restoreState false, -1 for sound and color, and a timer of 1.
      LampFragment.restoreState = false;
      LampFragment.savedSound = -1;
      LampFragment.savedColor = -1;
      LampFragment.timerMillis = 1L;
      Toolbar toolbar = this.requireActivity().findViewById(R.id.toolbar_top);
      toolbar.inflateMenu(R.menu.toobar_menu);
      toolbar.setOnMenuItemClickListener(new ToolbarMenuItemListener(this));
      // This is launched before profileAdapter is created below, so the coroutine may start before
      // the adapter exists.
      BuildersKt.launch(AppCoroutineScopes.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchListDataCoroutine(this, null));
      this.profileAdapter = new ProfileAdapter(this.requireContext(), this.profiles, new ProfileItemClickHandler(this), new ProfileItemSelectHandler(this));
      this.binding.rvProfile.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
      this.binding.rvProfile.setAdapter(this.profileAdapter);
   }

   /**
    * Makes the profile to save from the choices made in the bottom sheet.
    */
   public final void saveProfile() {
      // The arguments follow ProfileItem's constructor order, and the last two are fixed at false
      // and 0. Each call replaces newProfile with a fresh item built from the fields as they are
      // at that time.
      this.newProfile = new ProfileItem(this.color, this.profileName, this.iconResId, this.brightness, this.timerLabel, this.timerDuration, this.soundResId, this.soundName, false, 0);
   }

   /**
    * Of the given views, the one equal to selectedView gets the selector_border background, and
    * every other view has its background removed with resource 0. For views [a, b, c] with b
    * selected, only b gets the border. If selectedView is not in the list, all of them are
    * cleared, and an empty list changes nothing.
    */
   public static final void highlightSelected(List<? extends View> views, View selectedView) {
      int size = views.size();

      for (int i = 0; i < size; ++i) {
         View it = views.get(i);
         if (Objects.equals(it, selectedView)) {
            selectedView.setBackgroundResource(R.drawable.selector_border);
         } else {
            it.setBackgroundResource(0);
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Opts the fragment into the options-menu callbacks.
      this.setHasOptionsMenu(true);
   }
}
