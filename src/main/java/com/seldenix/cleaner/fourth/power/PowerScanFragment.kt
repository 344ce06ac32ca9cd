package com.seldenix.cleaner.fourth.power

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.airbnb.lottie.LottieDrawable
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.BaseFragment
import com.seldenix.cleaner.fourth.databinding.FragmentPowerScanBinding

class PowerScanFragment : BaseFragment<FragmentPowerScanBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imageAnim.apply {
            imageAssetsFolder = "power/images"
            setAnimation("power/data.json")
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            playAnimation()
        }
        binding.textContent.text = getString(R.string.power_scan)
        // After 3000 ms of the looping scan animation, the clean step replaces this fragment.
        // commitAllowingStateLoss lets the swap go through even if the activity state was already
        // saved. Nothing is swapped once the screen was left.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_layout, PowerCleanFragment())
                .commitAllowingStateLoss()
        }, 3000)
    }

    override fun getLayoutId(): Int = R.layout.fragment_power_scan

}
