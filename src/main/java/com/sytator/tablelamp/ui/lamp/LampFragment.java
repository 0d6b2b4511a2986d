/*
 * Fragment that shows the lamp screen. It keeps the screen on, hooks up a color picker, a
 * brightness slider and click listeners, observes SharedData.liveData with a SoundObserver, and
 * loads a banner and an interstitial ad. The view model comes from a ViewModelLazy wired through
 * FragmentProvider, ViewModelOwnerProvider, ViewModelStoreProvider, FactoryProvider and
 * CreationExtrasProvider, which all share one lazy owner. State kept across instances lives in
 * static fields that onResume reads to reapply brightness, color and sound and to start an
 * ExitCountDownTimer. onDestroy destroys the banner and cancels that countdown.
 */
package com.sytator.tablelamp.ui.lamp;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import ui.base.BaseFragment;
import ui.base.BaseViewModel;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.flask.colorpicker.ColorPickerView;
import com.sytator.tablelamp.ui.main.LampActivity;

import app.databinding.SettingsBaseBinding;

import lambdas.SoundObserver;

import app.listener.BrightnessSliderListener;
import app.listener.ColorChangeListener;
import app.listener.ExitCountDownTimer;
import lamp.LampAdListener;
import app.listener.LampClickListener;
import lamp.LampViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import shared.SharedData;

public final class LampFragment extends BaseFragment
{
    /**
     * These fields are static, so their values outlive any one fragment instance and are shared by
     * all of them.
     */
    public static int savedSound;
    public static int savedColor;
    /**
     * When true, onResume reapplies savedColor and savedSound; when false, it resets
     * savedBrightness to 70.
     */
    public static boolean restoreState;
    public static int savedBrightness;
    public static long timerMillis;
    public SettingsBaseBinding binding;
    public CountDownTimer sleepTimer;
    public AdView bannerAd;
    public CountDownTimer timer;

    /**
     * The view model is created on the first getValue(), which createViewModel triggers.
     */
    public final Lazy lampViewModel;

    static
    {
        // 70 is the slider value used on the first resume, and it is stored again after each
        // resume without restoreState.
        savedBrightness = 70;

        // 1 is the "no timer" marker that onResume checks, as is 0 (two empty fields). A larger
        // value is the countdown length in milliseconds.
        timerMillis = 1L;
        savedColor = -1;
        savedSound = -1;
    }

    /**
     * Wires the ViewModelLazy. The owner is resolved once from this fragment, and the store,
     * factory and extras producers all read that same lazy owner.
     */
    public LampFragment()
    {
        super();

        final FragmentProvider fragmentProvider;
        final Lazy owner;
        final KClass viewModelClass;
        final ViewModelStoreProvider storeProducer;
        final CreationExtrasProvider extrasProducer;
        final FactoryProvider factoryProducer;

        fragmentProvider = (new FragmentProvider(this));
        // LazyThreadSafetyMode.NONE does no locking, so this owner has to be resolved from a
        // single thread.
        owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, (new ViewModelOwnerProvider(fragmentProvider)));
        viewModelClass = Reflection.getOrCreateKotlinClass(LampViewModel.class);

        storeProducer = (new ViewModelStoreProvider(owner));
        extrasProducer = (new CreationExtrasProvider(null, owner));
        factoryProducer = (new FactoryProvider(this, owner));

        this.lampViewModel = (new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer));
    }

    /**
     * The null check covers the case where onViewCreated never created the banner.
     */
    @Override
    public void onDestroy()
    {
        AdView adView;

        adView = this.bannerAd;

        if (adView != null)
            adView.destroy();

        // A countdown left running would later finish through a fragment with no activity.
        if (this.timer != null)
            this.timer.cancel();

        super.onDestroy();
    }

    /**
     * Sets up the view. It keeps the screen on while this window is shown, attaches the color and
     * click listeners, observes sound changes and loads both ads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        final AdView adView;
        final LiveData soundLiveData;
        final LifecycleOwner lifecycleOwner;
        final InterstitialAd interstitialAd;

        ColorPickerView colorPicker;
        ColorChangeListener colorChangeListener;
        LinearLayout bannerContainer;

        binding = (SettingsBaseBinding)getBinding();

        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ((LampActivity)requireContext()).onLampViewCreated();

        colorPicker = binding.colorPricker;

        colorChangeListener = (new ColorChangeListener(this, 0));

        colorPicker.addOnColorChangedListener(colorChangeListener);

        binding.mainLayout.setOnClickListener(new LampClickListener(this, 0));

        binding.tracker.setOnClickListener(new LampClickListener(this, 1));

        binding.music.setOnClickListener(new LampClickListener(this, 2));

        binding.profile.setOnClickListener(new LampClickListener(this, 3));

        soundLiveData = SharedData.liveData;

        lifecycleOwner = getViewLifecycleOwner();

        if (lifecycleOwner == null)
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");

        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not keep stale observers.
        soundLiveData.observe(lifecycleOwner, new SoundObserver(this));

        // The banner is kept in a field so that onDestroy can destroy it.
        this.bannerAd = (new AdView(requireContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50));

        bannerContainer = binding.bannerContainer;

        bannerContainer.addView(this.bannerAd);

        adView = this.bannerAd;

        if (adView != null)
            adView.loadAd();

        interstitialAd = (new InterstitialAd(requireActivity(), "YOUR_INTERSTITIAL_PLACEMENT_ID"));

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new LampAdListener(this, "facebook_Ads==", interstitialAd)).build());
    }

    @Override
    public int getBindingVariableId()
    {
        return 0;
    }

    @Override
    public int getLayoutId()
    {
        return com.sytator.tablelamp.R.layout.lamp_fragment;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        // The first call obtains LampViewModel through the providers wired in the constructor;
        // later calls return the same instance.
        return (LampViewModel)this.lampViewModel.getValue();
    }

    /**
     * Hides the activity toolbar, re-registers the brightness listener, restores saved state when
     * restoreState is set, and restarts the countdown when one is set.
     */
    @Override
    public void onResume()
    {
        final View toolbarTop;
        final BrightnessSliderListener brightnessSliderListener;
        final long timerMillis;

        super.onResume();

        toolbarTop = ((LampActivity)requireContext()).binding.toolbar;

        toolbarTop.setVisibility(View.GONE);

        brightnessSliderListener = (new BrightnessSliderListener(this, 0));

        // The listener of an earlier resume goes, so each slider change is handled once.
        binding.brightSeekBar.clearOnChangeListeners();

        binding.brightSeekBar.addOnChangeListener(brightnessSliderListener);

        // setValue runs before the else branch may reset savedBrightness. With savedBrightness 40
        // and restoreState false, the slider shows 40 now while the stored value becomes 70.
        binding.brightSeekBar.setValue(savedBrightness);

        if (restoreState)
        {
            binding.mainLayout.setBackgroundColor(savedColor);

            playSound(savedSound);

            LampActivity activity = (LampActivity)requireContext();

            activity.onLampStateRestored();
        }
        else
            savedBrightness = 70;

        timerMillis = LampFragment.timerMillis;

        // 1, or 0, means no timer is set
        if (timerMillis > 1L)
        {
            CountDownTimer timer;

            // Any earlier countdown is cancelled first so that only one runs. With timerMillis
            // 60000, each resume starts a full 60-second countdown again.
            timer = this.timer;

            if (timer != null)
                timer.cancel();

            this.timer = (new ExitCountDownTimer(timerMillis, this));
            this.timer.start();
        }
    }

    /**
     * Hides the status and navigation bars. Nothing happens when the decor view has no insets
     * controller.
     */
    public final void hideSystemUi()
    {
        WindowInsetsControllerCompat controller;

        controller = ViewCompat.getWindowInsetsController(requireActivity().getWindow().getDecorView());

        if (controller == null)
            return;

        // Hide all system bars; they come back transiently on swipe
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
