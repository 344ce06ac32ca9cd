/*
 * Builds and shows a privacy dialog over an activity and records the user's agreement. showDialog
 * inflates the layout and fills both text views through setTextHighLightWithClick. That helper
 * finds each match of the privacy title in the text and marks it with a MyClickSpan that opens the
 * policy web page. showDialog then wires the cancel and agree buttons. Agreement goes into the
 * clean_sp preferences along with a version string from getAppVersionName.
 */
package com.seldenix.cleaner.fourth.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.seldenix.cleaner.fourth.R
import com.seldenix.cleaner.fourth.SimpleCallback
import com.seldenix.cleaner.fourth.WebActivity
import java.util.regex.Matcher
import java.util.regex.Pattern

class Agree {

    companion object{

        /**
         * Shows the privacy dialog, which cannot be cancelled. Cancel closes it and finishes the
         * host activity.
         * Agree runs callBack, then records agreement and version, then dismisses.
         */
        fun showDialog(context: Activity, callBack: SimpleCallback) {

            // Returns without showing anything when the activity is going away, because a dialog
            // needs a live window to attach to.
            if (context.isFinishing || context.isDestroyed){
                return
            }

            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null)
            val agreeDialog = AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(dialogView)
                .create()
            // window can be null, so the safe call skips the background in that case.
            agreeDialog.window?.setBackgroundDrawableResource(R.drawable.privacy_background)
            agreeDialog.show()

            val tvPrivacyContent = dialogView.findViewById<TextView>(R.id.content)
            setTextHighLightWithClick(
                tvPrivacyContent,
                context.resources.getString(R.string.privacy),
                context
            )
            // The second text block gets the same treatment with its own string, and both links
            // open the same page.
            val tvPrivacyContent2 = dialogView.findViewById<TextView>(R.id.content2)
            setTextHighLightWithClick(
                tvPrivacyContent2,
                context.resources.getString(R.string.privacy2),
                context
            )


            val cancelBtn = dialogView.findViewById<TextView>(R.id.cancel)
            cancelBtn.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    agreeDialog.dismiss()
                    // Finishing the host ends the caller's flow here, with nothing written to
                    // preferences and the callback never run.
                    context.finish()
                }
            })


            val okBtn = dialogView.findViewById<TextView>(R.id.agree)
            okBtn.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    callBack.call()
                    // Two separate editors write to the same clean_sp file, and apply queues each
                    // write asynchronously.
                    context.getSharedPreferences("clean_sp", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("agree_privacy", true)
                        .apply()
                    context.getSharedPreferences("clean_sp", Context.MODE_PRIVATE)
                        .edit()
                        .putString("version_code", getAppVersionName(context))
                        .apply()
                    agreeDialog.dismiss()
                }

            })
        }
        // 获取版本号
        internal   fun getAppVersionName(context: Context):String {
            // Starts as v, so a failed lookup still returns v alone instead of throwing.
            var appVersionName = "v"
            try {
                val packageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                // Example: a versionName of 1.2.0 gives v1.2.0.
                appVersionName = "v" + packageInfo.versionName
            } catch (exception: Exception) {
                Log.e("VersionInfo", "Exception", exception)
            }
            return appVersionName
        }
        private fun setTextHighLightWithClick(
            tv: TextView,
            text: String,
            context: Activity
        ) {
            // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn
            // but cannot be clicked.
            tv.isClickable = true
            // highlightColor is the background shown while a link is pressed, separate from the
            // span's own text color.
            tv.highlightColor = Color.BLUE
            tv.movementMethod = LinkMovementMethod.getInstance()
            val span = SpannableString(text)
            val title: String = context.resources.getString(R.string.privacy_title)
            // Each occurrence of the title in the text gets a span; if the title does not appear,
            // the text stays plain and nothing is clickable.
            findSpannableString(span, title, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    WebActivity.startActivity(context, "PrivacyPolicy")
                }
            })

            tv.text = span
        }
        private fun findSpannableString(
            span: SpannableString, subString: String,
            clickListener: View.OnClickListener
        ) {
            // The title is compiled as a regular expression, and each find resumes after the
            // previous match, so spans never overlap.
            val matcher: Matcher =
                Pattern.compile(subString).matcher(span)
            while (matcher.find()) {
                val start: Int = matcher.start()
                val end: Int = matcher.end()
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
                span.setSpan(MyClickSpan(clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
