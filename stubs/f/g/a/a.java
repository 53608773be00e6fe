package f.g.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the tip animation library (not served): hands out a scale-and-shake animation
 * (b) for a view.
 */
public class a {

    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    /** A scale-and-shake animation for the view; start it with b.d(). */
    public b d(View view) {
        return new b(view);
    }
}
