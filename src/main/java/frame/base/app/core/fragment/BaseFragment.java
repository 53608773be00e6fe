/*
 * Gives every fragment the same start. onCreateView inflates the subclass's layout, binds its
 * annotated views and opens the default Realm. onViewCreated then hands over to initView, by which
 * time the views and the database are ready.
 */
package frame.base.app.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.realm.Realm;
import idiom.dictionary.app.core.base.BaseActivity;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views, opens the database, then calls
 * initView once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    public Realm db;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding needs the inflated view, so it must follow inflate.
        ButterKnife.bind(this, view);
        db = Realm.getDefaultInstance();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }

    public void setClickListeners(int[] ids, BaseActivity.OnViewClickListener listener) {
        for (int id : ids) {
            // requireView throws unless the fragment's view exists, and each id must be in that
            // view or findViewById yields null.
            requireView().findViewById(id).setOnClickListener(listener::onClick);
        }
    }
}
