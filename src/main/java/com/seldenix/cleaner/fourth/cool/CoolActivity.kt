/*
 * Shows the first cooling step by placing StartCoolFragment in the fragment_layout container.
 */
package com.seldenix.cleaner.fourth.cool

import android.os.Bundle

import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.base.SimpleBaseActivity
import com.seldenix.cleaner.fourth.databinding.ActivityCoolBinding

/**
 * Hosts the cooling steps: StartCoolFragment, which replaces itself with EndCoolFragment. Both
 * take CoolViewModel from this activity.
 */
class CoolActivity : SimpleBaseActivity<ActivityCoolBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_cool

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replace runs on every onCreate, including after recreation, so any restored fragment in
        // the container is swapped for a fresh StartCoolFragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_layout, StartCoolFragment())
            .commit()
    }
}
