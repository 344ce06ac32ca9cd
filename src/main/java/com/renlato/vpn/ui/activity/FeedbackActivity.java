/*
 * Collects a feedback message, an optional contact and a type from a spinner. It checks their
 * lengths, posts them through HttpHelper, then shows a dialog that closes the screen once
 * acknowledged.
 */
package com.renlato.vpn.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.base.vpn.R;
import com.renlato.vpn.http.HttpHelper;
import com.renlato.vpn.model.FeedbackForm;
import com.renlato.vpn.ui.base.BaseActivity;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEditTextContact;
    private EditText mEditTextContent;
    private AppCompatSpinner mSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        initToolbar();
        Button buttonSubmit = findViewById(R.id.button_submit);
        mEditTextContact = findViewById(R.id.edit_contact);
        mEditTextContent = findViewById(R.id.edit_content);
        mSpinner = findViewById(R.id.spinner);
        buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_submit) {
            onSubmitClicked();
        }
    }

    private void onSubmitClicked() {
        String content = mEditTextContent.getText().toString();
        String contact = mEditTextContact.getText().toString();
        // Content must have at least 10 characters after trimming. For example, "  too short "
        // trims to 9 characters and is rejected with a toast and focus on the field.
        if (TextUtils.isEmpty(content) || content.trim().length() < 10) {
            mEditTextContent.requestFocus();
            Toast.makeText(mContext, getString(R.string.toast_feedback_content), Toast.LENGTH_SHORT).show();
            return;
        }
        // Contact is optional, but a trimmed length of 30 or more is rejected, so 29 characters
        // pass.
        if (!TextUtils.isEmpty(contact) && contact.trim().length() >= 30) {
            mEditTextContact.requestFocus();
            Toast.makeText(mContext, getString(R.string.toast_feedback_contact), Toast.LENGTH_SHORT).show();
            return;
        }
        // The cast assumes the spinner holds String items. All three values are trimmed before the
        // form is built.
        String type = (String)mSpinner.getSelectedItem();
        HttpHelper.postFeedBack(mContext, new FeedbackForm(type.trim() ,content.trim(), contact.trim()), result -> {
                    // The dialog cannot be cancelled, so the user must tap OK, which finishes the
                    // activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackActivity.this);
                    builder.setMessage(getString(R.string.toast_feedback_submit));
                    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> finish());
                    builder.setCancelable(false);
                    builder.create().show();
                }
        );
    }

}
