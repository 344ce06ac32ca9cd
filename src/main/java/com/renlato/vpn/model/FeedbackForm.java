/*
 * An immutable feedback entry, set once in the constructor and turned into the JSON body that
 * HttpHelper.postFeedBack sends.
 */
package com.renlato.vpn.model;

import com.renlato.vpn.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A feedback entry: its type (the subject), the text and an optional contact.
 */
public class FeedbackForm {
    private final String type;
    private final String content;
    private final String contact;

    public FeedbackForm(String type, String content, String contact) {
        this.type = type;
        this.content = content;
        this.contact = contact;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    /**
     * The body sent to the server, under the F_ keys of Constants.
     */
    public String toJSONString() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(Constants.F_SUBJECT, getType());
            jobj.put(Constants.F_CONTENT, getContent());
            // A null type, content or contact drops its key rather than sending null, since
            // JSONObject.put with a null value removes the mapping.
            jobj.put(Constants.F_CONTACT, getContact());
        } catch (JSONException e) {
        }
        // A string is returned even when a put fails; it then has fewer keys.
        return jobj.toString();
    }
}
