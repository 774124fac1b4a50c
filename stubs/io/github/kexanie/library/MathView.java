// Stand-in for the MathView library, which no registry serves here: see the README.
package io.github.kexanie.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Renders no TeX: a WebView that shows the formula text it is given as plain text.
 */
public class MathView extends WebView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        loadDataWithBaseURL(null, "<pre>" + TextUtils.htmlEncode(String.valueOf(text)) + "</pre>",
                "text/html", "utf-8", null);
    }
}
