/*
 * Hosts the lamp screens under one data-bound toolbar layout, and switches the window between
 * drawing behind translucent system bars and showing normal bars. onCreate binds the layout, turns
 * the translucent flags on and installs the toolbar as the action bar, with an up arrow that acts
 * as back. The profile and sound fragments call clearWindowFlags, setupToolbar and setToolbarTitle
 * in their onViewCreated. onLampViewCreated puts the flags back, and onLampStateRestored starts
 * the fade-hide on the lamp fragment.
 */
package com.sytator.tablelamp.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.lamp.LampFragment;

import ui.base.BaseActivity;
import app.databinding.ToolbarBaseBinding;
import util.ToolbarHelper;
import app.listener.FadeHideCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LampActivity extends BaseActivity {
   /**
    * Set once in onCreate. setToolbarTitle and setupToolbar read its toolbar, so they must not run
    * before onCreate.
    */
   public ToolbarBaseBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_lamp);
      this.binding = (ToolbarBaseBinding) contentBinding;
      this.applyWindowFlags();
      MaterialToolbar toolbar = this.binding.toolbar;
      // After this call, getSupportActionBar returns the toolbar-backed bar, and its up arrow
      // arrives in onOptionsItemSelected as android.R.id.home.
      this.getDelegate().setSupportActionBar(toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayShowHomeEnabled(true);
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow is treated as a back press through the dispatcher, so the registered back
      // callbacks decide where it goes. Returning true stops any further handling.
      if (item.getItemId() == android.R.id.home) {
         this.getOnBackPressedDispatcher().onBackPressed();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * The lamp's view is there: it draws behind the bars again.
    */
   public final void onLampViewCreated() {
      // Needed because the profile and sound screens clear these flags when they are shown.
      this.applyWindowFlags();
   }

   /**
    * The lamp took a saved profile: after a moment it shows alone, its controls and the bars
    * hidden (fadeHide).
    */
   public final void onLampStateRestored() {
      // The child manager's primary navigation fragment is the destination the nav host currently
      // shows.
      NavHostFragment host = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
      Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
      // When any other destination is shown, or none, nothing is started.
      if (shown instanceof LampFragment) {
         LampFragment lamp = (LampFragment) shown;
         // The coroutine runs in the lamp's view lifecycle scope, so it is cancelled if that view
         // is destroyed before the fade finishes.
         CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lamp.getViewLifecycleOwner());
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> FadeHideCoroutineKt.fadeHide(lamp, s, continuation));
      }
   }

   // Draw behind translucent status and navigation bars.
   public final void applyWindowFlags() {
      Window window = this.getWindow();
      // setStatusBarColor only takes effect while this flag is set.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      // Passing the same value as both flag and mask turns on only that bit and leaves the other
      // window flags as they were.
      window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
   }

   public final void clearWindowFlags() {
      Window window = this.getWindow();
      // Undoes the three flags from applyWindowFlags. The status bar color set there is left as it
      // is.
      window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
   }

   public final void setToolbarTitle(String title) {
      this.binding.toolbar.setTitle(title);
   }

   public final void setupToolbar() {
      MaterialToolbar toolbar = this.binding.toolbar;
      ToolbarHelper.setup(toolbar);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Returning true lets the menu show. SoundFragment hides its action_add item in
      // onPrepareOptionsMenu.
      this.getMenuInflater().inflate(R.menu.toobar_menu, menu);
      return true;
   }
}
