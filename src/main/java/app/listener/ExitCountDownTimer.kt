/*
 * Counts down the given time, ignoring ticks, then toasts through the fragment's BaseActivity host
 * and finishes it and the activities below it that share its affinity.
 */
package app.listener

import android.os.CountDownTimer
import ui.base.BaseActivity
import com.sytator.tablelamp.ui.lamp.LampFragment

class ExitCountDownTimer(millisInFuture: Long, private val lampFragment: LampFragment) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        (lampFragment.activity as BaseActivity).toast("GoodBay!!")
        lampFragment.requireActivity().finishAffinity()
    }
}
