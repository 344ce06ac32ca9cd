/*
 * Holds the home screen's state as LiveData fields for data binding to observe, plus two endless
 * rotation animations for views to start. changeStatus uses postValue, so it may be called from
 * any thread, and observers receive the status later on the main thread. The binding adapter sends
 * an Int given to an ImageView's background attribute to setImageResource.
 */
package com.seldenix.cleaner.fourth.index

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IndexViewModel :ViewModel(){
    companion object {

        /**
         * JvmStatic lets binding-generated code call this as a static method.
         */
        @JvmStatic
        @BindingAdapter("android:background")
        fun setImageViewResource(imageView: ImageView, resource: Int) {
            imageView.setImageResource(resource)
        }
    }
    var cleanStatusLiveData = MutableLiveData<CleanStatus>()
    var animationVIewLiveData = MutableLiveData<Int>()
    var darkLiveData = MutableLiveData<Boolean>()
    var lightLiveData = MutableLiveData<Boolean>()
    var animationViewScan = MutableLiveData<Boolean>()
    var animationViewComplete = MutableLiveData<Boolean>()
    var foundGarbageLiveData = MutableLiveData<Boolean>()

    fun changeStatus(cleanStatus: CleanStatus){
        cleanStatusLiveData.postValue(cleanStatus)
    }

    /**
     * Spins clockwise about the view's centre (pivot 0.5 of its own width and height), one full
     * turn every 4 seconds, repeating forever.
     */
    val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
        repeatMode = Animation.RESTART
        duration = 4000
    }
    /**
     * Turns the other way (360 to 0 degrees) and more slowly, one turn per 30 seconds.
     */
    val rotateAnimationOutside = RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
        repeatMode = Animation.RESTART
        duration = 30000
    }

}
