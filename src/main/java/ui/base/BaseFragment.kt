/*
 * Base fragment that inflates a data-binding layout, binds a subclass-created view model to it,
 * and sets up PreferenceHolder before returning the root view. Subclasses supply the layout id,
 * the binding variable id and the view model. The sound helpers and the host check cast the
 * activity to BaseActivity, so the fragment must be hosted by one.
 */
package ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.sytator.tablelamp.R
import preferences.PreferenceHolder

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {

    private lateinit var viewModel: V

    private lateinit var dataBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding and view model are assigned only here, so calling getBinding before
        // onCreateView throws.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewModel = createViewModel()
        dataBinding.setVariable(getBindingVariableId(), viewModel)

        // Pushes the view model into the views now instead of waiting for the next frame.
        dataBinding.executePendingBindings()

        PreferenceHolder.setup(requireContext())

        return dataBinding.root
    }

    override fun onPause() {
        super.onPause()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides any open soft keyboard so it does not stay over the paused screen.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    fun getBinding(): T = dataBinding
    fun playSound(soundID: Int) {
        (requireActivity() as BaseActivity).playAudio(audio = soundID, windowSilent = true)
    }

    fun playBirdsSinging() {
        (requireActivity() as BaseActivity).playAudio(audio = R.raw.birds_singing, windowSilent = false)
    }

    // Fails when the host activity is missing or is not a BaseActivity
    fun checkBaseActivity() {
        activity as BaseActivity
    }

    abstract fun createViewModel(): V
    abstract fun getBindingVariableId(): Int
    @LayoutRes
    abstract fun getLayoutId(): Int
}
