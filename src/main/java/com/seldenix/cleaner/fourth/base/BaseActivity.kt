/*
 * Gives every screen a data-binding activity base. onCreate may make the status bar transparent
 * before the layout is set, then inflates getLayoutId() through DataBindingUtil and makes the
 * activity the binding's lifecycle owner. Subclasses choose the layout and the status-bar style,
 * and can wire a title bar whose left button closes the screen. Every touch goes through
 * dispatchTouchEvent, which hides the soft keyboard when a press lands outside the focused
 * EditText.
 */
package com.seldenix.cleaner.fourth.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.seldenix.cleaner.titlebar.OnTitleBarListener
import com.seldenix.cleaner.titlebar.TitleBar

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var TAG: String
    lateinit var titleBar: TitleBar
    lateinit var binding: T
        protected set

    /**
     * steepTitle runs before super.onCreate and before the content view is set, so the window
     * flags are already in place when the layout is first drawn.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (setSteepTitle()) {
            steepTitle()
        }
        super.onCreate(savedInstanceState)
        TAG = this::class.java.simpleName
        // Sets the inflated layout as the activity's content, so subclasses should not call
        // setContentView again.
        binding = DataBindingUtil.setContentView(
            this,
            getLayoutId()
        )
        //使得绑定类能够感受生命周期
        binding.lifecycleOwner = this
        if (!::binding.isInitialized) {
            setContentView(getLayoutId())
        }
    }

    abstract fun setSteepTitle(): Boolean

    /**
     * Does nothing unless a subclass has assigned titleBar first, so call it only after that.
     * Title and right clicks are ignored.
     */
    fun setTitleBarListener() {
        if (!::titleBar.isInitialized) {
            return
        }
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(v: View) {
            }

            override fun onRightClick(v: View) {
            }

            override fun onLeftClick(v: View) {
                finish()
            }
        })
    }


    //获取需要显示的布局
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * On M and above the layout is drawn under the status bar and the bar is transparent, so the
     * top of the layout needs its own padding.
     */
    open fun steepTitle() {
        val systemUiFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果版本高于M,布局延伸到状态栏下方
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            //否则使用默认状态栏
            View.SYSTEM_UI_FLAG_VISIBLE
        }
        window.decorView.systemUiVisibility = systemUiFlag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Only ACTION_DOWN is checked. The event is always passed to super, so the touched view still
     * gets it after the keyboard is hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //获取当前获得焦点的View
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v: View? = currentFocus
                //判断触摸点位置如果不在指定view内则隐藏键盘
                if (isHideKeyBoard(v, ev)) {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns false when nothing has focus or the focus is not an EditText. Example: an EditText
     * at (20,100), 200 wide and 50 high, keeps the keyboard for x strictly between 20 and 220 and
     * y between 100 and 150, and hides it for a touch anywhere else.
     */
    private fun isHideKeyBoard(v: View?, me: MotionEvent?): Boolean {
        //判断当前view是否是输入框
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = v.getHeight() + top
            val right = v.getWidth() + left
            return !(me!!.x > left && me.x < right && me.y > top && me.y < bottom)
        }
        return false
    }
}
