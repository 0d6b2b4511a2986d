/*
 * Shows the sounds held in BaseActivity.soundItemList as a vertical list, with clicks handled by
 * SoundClickHandler. Its view model comes lazily from this package's providers, and this fragment
 * is the owner. onViewCreated restores the normal screen timeout and system bars on LampActivity
 * and titles the toolbar Sounds. onPrepareOptionsMenu hides the add action.
 */
package com.sytator.tablelamp.ui.sound;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.main.LampActivity;

import ui.base.BaseActivity;
import ui.base.BaseFragment;
import ui.base.BaseViewModel;

import app.databinding.SoundListBaseBinding;

import entity.SoundItem;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import sound.SoundClickHandler;
import sound.SoundViewModel;

import soundadapter.SoundAdapter;

public final class SoundFragment extends BaseFragment {
   public static final int NONE = 0;
   public SoundListBaseBinding binding;
   /**
    * The first getValue in createViewModel creates the SoundViewModel, and later calls reuse it.
    */
   public final Lazy soundViewModel;

   public SoundFragment() {
      // View model scoped to this fragment, created on first access.
      SoundFragmentProvider fragmentProvider = new SoundFragmentProvider(this);
      // NONE mode takes no lock, so this Lazy must be read from one thread. The store, extras and
      // factory providers all share it.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SoundStoreOwnerProvider(fragmentProvider));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(SoundViewModel.class);
      SoundViewModelStoreProvider storeProvider = new SoundViewModelStoreProvider(ownerLazy);
      SoundCreationExtrasProvider extrasProvider = new SoundCreationExtrasProvider(null, ownerLazy);
      SoundFactoryProvider factoryProvider = new SoundFactoryProvider(this, ownerLazy);
      this.soundViewModel = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider, extrasProvider);
   }

   @Override
   public int getLayoutId() {
      return R.layout.sound_fragment;
   }

   @Override
   public int getBindingVariableId() {
      return 0;
   }

   @Override
   public BaseViewModel createViewModel() {
      return (SoundViewModel) this.soundViewModel.getValue();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.binding = (SoundListBaseBinding) this.getBinding();
      // Let the screen turn off again.
      this.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      ((LampActivity) this.requireContext()).clearWindowFlags();
      ((LampActivity) this.requireContext()).setupToolbar();
      ((LampActivity) this.requireContext()).setToolbarTitle("Sounds");
      Context context = this.requireContext();
      // The list is the static one on BaseActivity and is not loaded here. The adapter also
      // receives the RecyclerView itself.
      List<SoundItem> sounds = BaseActivity.soundItemList;
      RecyclerView soundList = this.binding.rvSound;
      SoundAdapter adapter = new SoundAdapter(context, sounds, soundList, new SoundClickHandler(this));
      soundList.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
      this.binding.rvSound.setAdapter(adapter);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this call, onPrepareOptionsMenu below would not be invoked.
      this.setHasOptionsMenu(true);
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      // Runs each time the menu is prepared, so action_add stays hidden while this fragment's menu
      // is in use.
      MenuItem addItem = menu.findItem(R.id.action_add);
      addItem.setVisible(false);
   }
}
