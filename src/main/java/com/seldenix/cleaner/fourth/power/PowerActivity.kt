/*
 * Sets the power layout as content and places a PowerScanFragment in its fragment_layout
 * container.
 */
package com.seldenix.cleaner.fourth.power

import android.os.Bundle

import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.databinding.ActivityPowerBinding

/**
 * Hosts the battery saver steps: PowerScanFragment, which replaces itself with
 * PowerCleanFragment.
 */
class PowerActivity : SimpleBaseActivity<ActivityPowerBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_power

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so any restored fragment in the container
        // is replaced by a fresh scan.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_layout, PowerScanFragment())
            .commit()
    }
}
