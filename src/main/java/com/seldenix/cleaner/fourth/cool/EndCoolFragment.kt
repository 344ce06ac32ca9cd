/*
 * Shows the closing part of a cooling run. A cooling animation plays, and after 3000 ms the shared
 * view-model flags switch from the cooling layout to the success layout. Once success turns true,
 * the observer plays a one-shot animation and shows a random drop of 1 or 2 ℃. It then records the
 * time and moves on to the finish screen. The view model comes from the activity scope, so it is
 * the same instance StartCoolFragment fills.
 */
package com.seldenix.cleaner.fourth.cool

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.seldenix.cleaner.fourth.CleanFinishActivity
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.BaseFragment
import com.seldenix.cleaner.fourth.bean.Feature
import com.seldenix.cleaner.fourth.databinding.FragmentEndCoolBinding

class EndCoolFragment : BaseFragment<FragmentEndCoolBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_end_cool

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val coolViewModel =
            ViewModelProvider(requireActivity()).get(CoolViewModel::class.java)
        binding.coolViewModel = coolViewModel
        binding.lifecycleOwner = this

        binding.animationView.apply {
            setImageAssetsFolder("cool/images/")
            setAnimation("cool/data.json")
            playAnimation()
        }
        // Sets the starting state so the binding shows the cooling layout first and hides the
        // success one.
        coolViewModel.coolLayoutLiveData.postValue(true)
        coolViewModel.successLayoutLiveData.postValue(false)


        // After 3000 ms the flags swap, and the observer below reacts to success becoming true.
        Handler(Looper.getMainLooper()).postDelayed({
            coolViewModel.coolLayoutLiveData.postValue(false)
            coolViewModel.successLayoutLiveData.postValue(true)
        }, 3000)

        coolViewModel.successLayoutLiveData.observe(viewLifecycleOwner, {
            // Ignores false values, including the initial false posted above, so the success steps
            // run only when true arrives.
            if (!it) return@observe
            binding.gifView.apply {
                setImageAssetsFolder("success/images/")
                setAnimation("success/data.json")
                repeatCount = 0
                playAnimation()
            }
            // The range is inclusive, so the text is either "1℃" or "2℃".
            binding.cleaningFinishTv.text = "${(1..2).random()}℃"

            // Stores the current epoch millis under "last_cool" in the private "clean_sp"
            // preferences, and apply writes it asynchronously.
            requireActivity().getSharedPreferences("clean_sp", Activity.MODE_PRIVATE).edit()
                .putLong("last_cool", System.currentTimeMillis())
                .apply()

            // The finish screen opens 2000 ms after success appears, tagged with Feature.COOL, and
            // the host activity is closed, unless the screen was left before.
            Handler(Looper.getMainLooper()).postDelayed({
                // Left in the meantime: a detached fragment has no context to start it from.
                if (!isAdded) return@postDelayed
                val intent = Intent(requireContext(), CleanFinishActivity::class.java)
                intent.putExtra("source", Feature.COOL)
                startActivity(intent)
                requireActivity().finish()
            }, 2000)
        })
    }
}
