package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the dialog layer library (not served): the callback interfaces of a layer.
 */
public interface LayerManager {

    /** Binds data into the content once it is inflated, just before it shows. */
    interface IDataBinder {
        void bind(AnyLayer layer);
    }

    /** Gives the content view's show and dismiss animators; either may return null. */
    interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** A click on a view of the layer. */
    interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }
}
