// Stand-in for the MathView library, which no registry serves here: see the README.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Renders no TeX: a TextView that shows the formula text it is given (setText) as it is.
 */
public class MathView extends TextView {

    /**
     * Unlike the library's WebView-based MathView, this is a TextView.
     */
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
