/*
 * Runs the power-clean step: it chooses a random few user-installed apps, then steps through them
 * on screen, showing each app's icon with a pulsing scale animation and a 1-based running count
 * for 1500 ms. After the last app, the progress layout is swapped for a success layout with a
 * one-shot animation. The completion time is stored under "last_power" in the "clean_sp"
 * preferences, and showFinish either closes the activity or opens the finish screen. PowerApp
 * pairs a package with a flag and can be written to a Parcel.
 */
package com.seldenix.cleaner.fourth.power

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.lifecycleScope
import com.seldenix.cleaner.fourth.CleanFinishActivity
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.BaseFragment
import com.seldenix.cleaner.fourth.bean.Feature
import com.seldenix.cleaner.fourth.databinding.FragmentPowerCleanBinding
import com.seldenix.cleaner.fourth.util.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PowerCleanFragment : BaseFragment<FragmentPowerCleanBinding>() {

    companion object {
        // Picks a random handful (3 to 5) of the installed non-system apps
        fun powerList(activity: Context): List<PackageInfo> {
            // Only apps that AppUtils.isSystemApp rejects are kept as candidates.
            val userApps = ArrayList<PackageInfo>()
            val packageManager = activity.packageManager
            val packageInfos = packageManager.getInstalledPackages(0)
            for (packageInfo in packageInfos) {
                if (!AppUtils.isSystemApp(packageInfo)) {
                    userApps.add(packageInfo)
                }
            }

            val powerList = mutableListOf<PackageInfo>()
            // The target count is drawn from 3, 4 or 5, both ends included.
            var count = (3..5).random()
            userApps.forEachIndexed { _, packageInfo ->
                val random = (0..30).random()
                // Apps are visited in the order the package manager returns them, and each one is
                // taken when its draw from 0..30 lands below 20, a 20 in 31 chance, until count is
                // reached. With few user apps or unlucky draws the list can end up shorter than
                // count, or even empty.
                if (powerList.size < count && random < 20) {
                    powerList.add(packageInfo)
                }
            }
            return powerList
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val powerApp = mutableListOf<PowerApp>()
        val pickedApps = powerList(requireActivity())
        if (pickedApps.size > 5) {
            pickedApps.forEachIndexed { index, _ ->
                if (index < 5) {
                    powerApp.add(PowerApp(pickedApps[index], true))
                }
            }
        } else {
            pickedApps.forEachIndexed { index, _ ->
                powerApp.add(PowerApp(pickedApps[index], true))
            }
        }

        // The images folder is set before the animation json so that Lottie can find the frame
        // images while it loads.
        binding.gif.imageAssetsFolder = "power02/images"
        binding.gif.setAnimation("power02/data.json")
        binding.progressingLayout.visibility = View.VISIBLE
        binding.successLayout.visibility = View.GONE
        // The total label is set here, while the progress label is updated once per app inside the
        // loop below.
        binding.totalTv.text = pickedApps.size.toString()

        // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the fragment
        // is destroyed and no further steps run.
        lifecycleScope.launch {
            pickedApps.forEachIndexed { index, packageInfo ->
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.icon.setImageDrawable(
                        packageInfo.applicationInfo.loadIcon(
                            requireContext().packageManager
                        )
                    )
                    animationScale()
                    binding.progressTv.text = (index + 1).toString()
                }, 0)
                // Each app's icon stays on screen for 1500 ms. For example, with 3 apps the
                // success layout appears after about 4500 ms.
                delay(1500)
                Handler(Looper.getMainLooper()).postDelayed({
                    // Only the last index switches the layouts and hands off to showFinish, so
                    // these steps run once per clean.
                    if (index == pickedApps.size - 1) {
                        binding.progressingLayout.visibility = View.GONE
                        binding.successLayout.visibility = View.VISIBLE

                        binding.gifView.imageAssetsFolder = "success/images/"
                        binding.gifView.setAnimation("success/data.json")
                        binding.gifView.repeatCount = 0
                        binding.gifView.playAnimation()

                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.textContent.text =
                                (index + 1).toString() + " " + getString(R.string.power_success1)
                        }, 0)
                        // The completion time is saved in milliseconds since the epoch under
                        // "last_power".
                        requireActivity().getSharedPreferences("clean_sp", Context.MODE_PRIVATE)
                            .edit()
                            .putLong("last_power", System.currentTimeMillis()).apply()
                        showFinish()
                    }
                }, 0)
            }
        }
        // With no app picked there is no last step, so the hand-off starts here.
        if (pickedApps.isEmpty()) showFinish()
    }

    override fun getLayoutId(): Int = R.layout.fragment_power_clean

    /**
     * When the activity was started with the "service" extra, it closes at once and the finish
     * screen is skipped. Otherwise CleanFinishActivity opens 2000 ms later, tagged with
     * Feature.POWER, unless the screen was left before.
     */
    private fun showFinish() {
        if (requireActivity().intent.getBooleanExtra("service", false)) {
            requireActivity().finish()
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed   // the screen was left meanwhile
            startActivity(Intent(requireContext(), CleanFinishActivity::class.java).apply {
                putExtra("source", Feature.POWER)
            })
            requireActivity().finish()
        }, 2000)

    }

    /**
     * The icon grows from zero to full size around its centre over 750 ms and then shrinks back,
     * repeating forever so it pulses. Each call restarts the animation from zero for the newly
     * shown icon.
     */
    private fun animationScale() {
        val anim = ScaleAnimation(
            0f, 1f, 0f,
            1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 750
        anim.fillAfter = true
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE
        binding.icon.startAnimation(anim)
    }

    data class PowerApp(val packageInfo: PackageInfo, var status: Boolean) : Parcelable {
        /**
         * Fields are read back in the same order writeToParcel writes them: the package first,
         * then the status as an int where any non-zero value means true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(PowerApp::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(packageInfo, flags)
            parcel.writeInt(if (status) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android uses the CREATOR object to rebuild PowerApp instances and arrays of them from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<PowerApp> {
            override fun createFromParcel(parcel: Parcel): PowerApp {
                return PowerApp(parcel)
            }

            override fun newArray(size: Int): Array<PowerApp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
