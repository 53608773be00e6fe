/*
 * Shows the saved idioms from the local Realm store as a swipeable list, with the most recently
 * stored row first, an empty-state label and a clear-all button. initRecyclerView builds the
 * adapter, swipe menu and click handlers. reloadList re-queries after a delete or on restart and
 * swaps the new data into that adapter. Each list is built by reading all saved rows and walking
 * them backwards, and the swipe handler repeats the same query and reverse so its position matches
 * the shown row. The list, empty label and clear button switch together: rows present show the
 * list and button, no rows show only the label.
 */
package com.teldatro.hslu.ev5.activity.like;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.teldatro.hslu.ev5.bean.LikeIdiomBean;
import com.blankj.utilcode.util.ToastUtils;
import com.ps72.ea9.g6y.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import idiom.dictionary.app.core.adapter.LikeIdiomAdapter;
import idiom.dictionary.app.core.base.BaseActivity;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class MyLikeActivity extends BaseActivity {

    @BindView(R.id.tv_like_none)
    public TextView tv_like_none;
    @BindView(R.id.tv_like_clean)
    public TextView tv_like_clean;

    @BindView(R.id.rv_like)
    public SwipeRecyclerView rv_like;

    /**
     * Stays null until initRecyclerView finds at least one saved row; reloadList checks it to
     * choose between building the list and refreshing it.
     */
    public LikeIdiomAdapter adapter;

    /**
     * Holds the clean dialog from the latest showCleanDialog call; each call replaces it.
     */
    public AnyLayer dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initView(Bundle bundle) {
        initRecyclerView();
    }

    /**
     * Called from initRecyclerView on both branches, so the clear and back buttons are wired
     * whether or not any rows exist.
     */
    public void bindClickListeners() {
        setOnClickListeners(new int[]{R.id.tv_like_clean, R.id.img_like_back}, new BaseActivity.OnViewClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap when isFastClick reports a rapid repeat.
                if (BaseActivity.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_like_clean:
                        openCleanDialog(MyLikeActivity.this);
                        // onRestart reloads the list at once, before the dialog is answered; the
                        // yes handler updates the views itself.
                        onRestart();
                        break;
                    case R.id.img_like_back:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Reads every saved row and returns unmanaged copies through copyFromRealm, so the returned
     * list does not change when rows are later deleted. Callers reverse its order.
     */
    public final List<LikeIdiomBean> queryLikeIdioms() {
        RealmResults<LikeIdiomBean> results = realm.where(LikeIdiomBean.class).findAll();
        return realm.copyFromRealm(results);
    }

    public final void reloadList() {
        List<LikeIdiomBean> list = queryLikeIdioms();
        ArrayList<String> idioms = new ArrayList<>();
        // Walking backwards puts the last stored row first: stored rows A, B, C become C, B, A.
        for (int i = list.size() - 1; i >= 0; i--) {
            idioms.add(list.get(i).getIdiom());
        }
        // An empty result only changes visibility; the adapter keeps its previous data. Rows saved
        // while the empty state showed bring the list back, building it if it was never built.
        if (idioms.size() > 0) {
            if (adapter == null) {
                initRecyclerView();
            } else {
                adapter.setData(idioms);
                adapter.notifyDataSetChanged();
            }
            rv_like.setVisibility(View.VISIBLE);
            tv_like_none.setVisibility(View.GONE);
            tv_like_clean.setVisibility(View.VISIBLE);
        } else {
            rv_like.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);
            tv_like_clean.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With no rows this only shows the empty state and leaves adapter null, so a later reloadList
     * that finds rows comes back here to build the list.
     */
    public final void initRecyclerView() {
        List<LikeIdiomBean> list = queryLikeIdioms();
        int size = list.size();
        if (size != 0) {
            ArrayList<String> idioms = new ArrayList<>();
            for (int i = size - 1; i >= 0; i--) {
                idioms.add(list.get(i).getIdiom());
            }
            rv_like.setLayoutManager(new LinearLayoutManager(this));
            // The callback handles only failure: isSuccess false switches to the empty state, and
            // true changes nothing here.
            adapter = new LikeIdiomAdapter(this, idioms, new LikeIdiomAdapter.OnDataChangeListener() {
                @Override
                public void onDataChanged(boolean isSuccess) {
                    if (!isSuccess) {
                        rv_like.setVisibility(View.GONE);
                        tv_like_none.setVisibility(View.VISIBLE);
                        tv_like_clean.setVisibility(View.INVISIBLE);
                    }
                }
            });
            rv_like.setSwipeMenuCreator(swipeMenuCreator);
            rv_like.setOnItemMenuClickListener(itemMenuListener);
            rv_like.setAdapter(adapter);
        } else {
            rv_like.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);
            tv_like_clean.setVisibility(View.INVISIBLE);
        }
        bindClickListeners();
    }

    /**
     * Each row's right menu gets one delete item with an image, label, white size-15 text and the
     * semi-bold font; nothing is added to the left menu.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(MyLikeActivity.this);
            deleteItem.setImage(getDrawable(R.mipmap.like_delete));
            deleteItem.setText("删除");
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setTextSize(15);
            Typeface typeface = ResourcesCompat.getFont(MyLikeActivity.this, R.font.semi_bold);
            deleteItem.setTextTypeface(typeface);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    public OnItemMenuClickListener itemMenuListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            if (BaseActivity.isFastClick()) {
                return;
            }
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // Re-querying and reversing rebuilds the displayed order, so position 0 maps to
                // the last stored row, as in the adapter's list.
                List<LikeIdiomBean> likes = queryLikeIdioms();
                Collections.reverse(likes);
                // Deletes by idiom text rather than by row, then reloadList rebuilds the list from
                // the store.
                deleteIdiomOf(MyLikeActivity.this, likes.get(position).getIdiom());
                refreshList(MyLikeActivity.this);
            }
        }
    };

    /**
     * 删除收藏词语
     */
    public final void deleteIdiom(String idiom) {
        // Matches on the idiom field, so every saved row with that text is removed together. No
        // match deletes nothing, but the toast still shows.
        RealmQuery<LikeIdiomBean> query = realm.where(LikeIdiomBean.class);
        query.equalTo("idiom", idiom);
        RealmResults<LikeIdiomBean> results = query.findAll();
        // Realm writes must run inside a transaction; the results loaded above are removed in one
        // step here.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (results != null) {
                    results.deleteAllFromRealm();
                }
            }
        });
        ToastUtils.showShort("已删除");
    }

    /**
     * 清除所有收藏
     */
    public final void clearAllLikes() {
        // Removes every saved row in one transaction. Views are not touched here; the dialog's yes
        // handler switches to the empty state.
        RealmResults<LikeIdiomBean> results = realm.where(LikeIdiomBean.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (results != null) {
                    results.deleteAllFromRealm();
                }
            }
        });
    }

    /**
     * Touching outside and the back key are both disabled, so only tv_no or tv_yes closes the
     * dialog. Each of them dismisses it on click.
     */
    public final void showCleanDialog() {
        AnyLayer dialog = AnyLayer.with(this);
        this.dialog = dialog;
        dialog.contentView(R.layout.dialog_sure);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundBlurRadius(0.0f);
        dialog.backgroundColorInt(getResources().getColor(R.color.color_black_5));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(100L);
        dialog.contentAnim(new LayerManager.IAnim() {
            @Override
            public Animator inAnim(View target) {
                return AnimHelper.createZoomAlphaInAnim(target);
            }

            @Override
            public Animator outAnim(View target) {
                return AnimHelper.createZoomAlphaOutAnim(target);
            }
        });
        dialog.onClickToDismiss(R.id.tv_no, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer popup, View v) {
            }
        });
        // Yes clears the store and shows the empty state directly, without calling reloadList.
        dialog.onClickToDismiss(R.id.tv_yes, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer popup, View v) {
                clearAllLikes();
                rv_like.setVisibility(View.GONE);
                tv_like_none.setVisibility(View.VISIBLE);
                tv_like_clean.setVisibility(View.INVISIBLE);
            }
        });
        dialog.show();
    }

    /**
     * openCleanDialog, deleteIdiomOf and refreshList are called from the anonymous listeners
     * above, and each forwards straight to the instance method.
     */
    public static void openCleanDialog(MyLikeActivity activity) {
        activity.showCleanDialog();
    }

    public static void deleteIdiomOf(MyLikeActivity activity, String idiom) {
        activity.deleteIdiom(idiom);
    }

    public static List getLikeList(MyLikeActivity activity) {
        return activity.queryLikeIdioms();
    }

    public static void refreshList(MyLikeActivity activity) {
        activity.reloadList();
    }

    /**
     * Returning to this screen re-reads the store, so likes added or removed elsewhere show up.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        reloadList();
    }
}
