/*
 * Sets a TextView's text on behalf of the detail tabs, passing the text through unchanged.
 */
package frame.base.app.core.util;

import android.widget.TextView;

/**
 * Text helpers for the detail tabs.
 */
public class TextViewUtil {
    /**
     * Sets the text; called again after maxLines changes so the end ellipsis is laid out anew.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }
}
