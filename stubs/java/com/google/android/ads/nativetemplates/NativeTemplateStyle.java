// Stand-in for com.google.android.ads.nativetemplates.NativeTemplateStyle (Google's native-ad
// templates): the look of a template. The code only builds the default style, which changes
// nothing, so it holds no settings.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
