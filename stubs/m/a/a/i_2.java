package m.a.a;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the dialog layer library (not served): the callback interfaces of a layer.
 */
public interface i_2 {

    /** Binds data into the content once it is inflated, just before it shows. */
    interface n_2 {
        void a(g_2 layer);
    }

    /** Gives the content view's show and dismiss animators; either may return null. */
    interface m_2 {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** A click on a view of the layer. */
    interface o {
        void a(g_2 layer, View v);
    }
}
