/*
 * Tests the share screen reached from a detail screen's share button. It covers the title grid of
 * pinyin and characters and the body text. It also covers saving the card image, sharing it
 * through a file-provider URI, and the path where storage permission is refused. Every test runs
 * as a VIP user through is_pro. Storage permissions are granted only when share() is asked to, and
 * always before the detail screen opens.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.TestSupport.click;
import static com.teldatro.hslu.ev5.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.detail.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
        SPUtils.getInstance().put("is_pro", true);
    }

    /** The detail screen's share button, then the share screen it starts. */
    static ShareActivity share(String idiom, boolean granted) {
        // Granted on the application before any activity exists, so the share screen finds the
        // permissions already held.
        if (granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        DetailActivity d = DetailTest.open(idiom);
        click(d.findViewById(R.id.img_detail_share));
        // Launched with the intent that the share button queued on the detail screen.
        return launch(ShareActivity.class, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void titleGridAndText() {
        ShareActivity s = share("一言既出，驷马难追", false);
        // 一言既出，驷马难追 has nine characters counting the comma but only eight grid items, so the comma
        // gets no cell. Child 4 is therefore 驷, with pinyin sì.
        assertEquals(4, ((GridLayoutManager) s.recycler_share_title.getLayoutManager()).getSpanCount());
        assertEquals(8, s.recycler_share_title.getAdapter().getItemCount());
        TextView pinyin = s.recycler_share_title.getChildAt(4).findViewById(R.id.tv_share_pinyin);
        TextView word = s.recycler_share_title.getChildAt(4).findViewById(R.id.tv_share_word);
        assertEquals("sì 驷", pinyin.getText() + " " + word.getText());
        // This idiom's body text shows its story, while 三心二意 shows its interpretation instead.
        assertEquals(s.basicData.getStory(), s.tv_share_data.getText().toString());
        s = share("三心二意", false);
        assertEquals(s.basicData.getInterpretation(), s.tv_share_data.getText().toString());
    }

    @Test
    public void saveWritesImageOnce() {
        ShareActivity s = share("一鸣惊人", true);
        click(s.findViewById(R.id.tv_btn_save));
        assertEquals("保存成功", TestSupport.lastToast());
        // The image lands, non-empty, in the app's external Pictures directory.
        assertTrue(s.savedImage.length() > 0);
        assertEquals(s.getExternalFilesDir(Environment.DIRECTORY_PICTURES), s.savedImage.getParentFile());
        // A second save shows a different toast from the first.
        click(s.findViewById(R.id.tv_btn_save));
        assertEquals("已保存到相册", TestSupport.lastToast());
    }

    @Test
    public void shareSendsImageUri() {
        ShareActivity s = share("画蛇添足", true);
        click(s.findViewById(R.id.tv_btn_share));
        // Share wraps an ACTION_SEND in a chooser. Its stream URI names savedImage under the file
        // provider's pictures path, so sharing also leaves an image saved.
        Intent chooser = shadowOf(s).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.ps72.ea9.g6y.fileprovider/pictures/" + s.savedImage.getName(), uri.toString());
    }

    @Test
    public void refusedPermissionToastsAndBackCloses() {
        ShareActivity s = share("守株待兔", false);
        click(s.findViewById(R.id.tv_btn_save));
        // With no permission granted, save requests it with code 104.
        assertEquals(104, shadowOf(s).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED, given for both requested permissions. A save
        // after that shows the toast pointing to the system permission settings.
        s.onRequestPermissionsResult(104, s.permissions, new int[] { -1, -1 });
        click(s.findViewById(R.id.tv_btn_save));
        assertEquals("请到设置-应用-权限管理中开启存储权限", TestSupport.lastToast());
        click(s.findViewById(R.id.img_share_back));
        assertTrue(s.isFinishing());
    }
}
