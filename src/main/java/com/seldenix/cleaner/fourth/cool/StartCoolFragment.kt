/*
 * Runs the first cooling phase. While an animation plays, a coroutine raises a displayed
 * temperature every 500 ms until it reaches a random target. It holds that value for 2000 ms, then
 * swaps in EndCoolFragment. Each value is posted to the activity-scoped CoolViewModel, which the
 * bound layout reads.
 */
package com.seldenix.cleaner.fourth.cool

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.BaseFragment
import com.seldenix.cleaner.fourth.databinding.FragmentStartCoolBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class StartCoolFragment : BaseFragment<FragmentStartCoolBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_start_cool

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val coolViewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            ).get(CoolViewModel::class.java)
        binding.coolviewmodel = coolViewModel
        binding.lifecycleOwner = this

        // The target is 27 to 35 inclusive, and it caps the shown temperature.
        val toMax = (27..35).random()

        binding.animationView.apply {
            setImageAssetsFolder("cool01/images")
            setAnimation("cool01/data.json")
            playAnimation()
        }

        // The coroutine runs in the activity's lifecycle scope, so it is tied to the activity
        // rather than to this fragment.
        requireActivity().lifecycleScope.async {
            // Starts at 10.0 and adds 1 to 5 per step. For example, with target 30 the steps might
            // go 14, 19, 24, 28, then 31. That last step shows "30℃" instead, and the loop then
            // ends.
            var temp = 10.0

            while (temp < toMax) {
                delay(500L)
                temp += (1..5).random()
                if (temp < toMax) {
                    // temp is a Double, so the text reads like "14.0℃".
                    coolViewModel.temperature.postValue("$temp℃")
                } else {
                    // Shows the target itself, so the display never goes past it.
                    coolViewModel.temperature.postValue("$toMax℃")
                    delay(2000)
                    //跳转页面
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_layout, EndCoolFragment())
                        .commitAllowingStateLoss()
                }
            }
        }.start()

    }
}
