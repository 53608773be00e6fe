/*
 * Renders an idiom as a shareable card: the title characters with their pinyin in a four-column
 * grid, and one block of explanatory text from the serialized basic data. initView reads the
 * intent extras, fills the grid and the text, and then wires the save, share and back buttons.
 * Save and share each request storage permission under their own request code. Once permission is
 * granted, the scroll view is drawn into a bitmap and written to a file at most once, and sharing
 * hands that cached file to a system chooser through a FileProvider URI.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.blankj.utilcode.util.ToastUtils;
import com.ps72.ea9.g6y.R;

import lib.idiom.app.core.adapter.ShareTitleAdapter;
import idiom.dictionary.app.core.base.BaseActivity;
import lib.idiom.app.core.permission.PermissionHelper;
import lib.idiom.app.core.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareActivity extends BaseActivity
{
  @BindView(R.id.cl_share_main)
  public ConstraintLayout cl_share_main;
  
  public BasicDataBean basicData;
  
  /**
   * The save path and the share path both request the write and read storage permissions together.
   */
  public String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
  
  @BindView(R.id.scroll_main)
  public ScrollView scroll_main;
  
  @BindView(R.id.rlv_share)
  public RecyclerView recycler_share_title;
  
  @BindView(R.id.tv_share_data)
  public TextView tv_share_data;
  
  /**
   * Stays null until saveBitmap returns; if an IOException is thrown, it keeps its previous value.
   */
  public File savedImage;
  
  public String idiom;
  
  /**
   * Set only after a successful write, so a failed save is retried on the next call, while later
   * calls reuse savedImage.
   */
  public boolean imageSaved = false;
  
  public static File saveImageOf(ShareActivity activity, boolean forShare) {
    return activity.saveImage(forShare);
  }
  
  public static void saveImageWithPermission(ShareActivity activity) {
    activity.requestSavePermission();
  }
  
  public static void shareImageOf(ShareActivity activity, File file) {
    activity.shareImage(file);
  }
  
  public static void shareImageWithPermission(ShareActivity activity) {
    activity.requestSharePermission();
  }
  
  /**
   * On a grant, this saves with forShare false, so a repeated save still tells the user the image
   * is already stored; on a denial, a long toast points to the system permission settings.
   */
  public final void requestSavePermission() {
    PermissionHelper.request(this, "storage1", 104, "存储权限：用于用户可保存相关文字信息的图片至相册内以及便于分享给好友。", this.permissions, new PermissionHelper.PermissionCallback() {
          @Override
          public void onResult(boolean granted) {
            if (granted) {
              ShareActivity.saveImageOf(ShareActivity.this, false);
            } else {
              ToastUtils.showLong("请到设置-应用-权限管理中开启存储权限");
            } 
          }
        });
  }
  
  public final void shareImage(File file) {
    // A null file, as returned when no save has succeeded, makes sharing do nothing.
    if (file != null) {
      // The authority is the package name plus .fileprovider and must match a FileProvider
      // declared for the app; getUriForFile throws IllegalArgumentException for a file outside its
      // configured paths.
      Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      intent.setType("image/*");
      startActivity(Intent.createChooser(intent, "share"));
    } 
  }
  
  // Falls back from story to source to interpretation when a text is too short.
  public final void showShareText() {
    String text;
    // The story and the source are read with length(), so both must be non-null whenever basicData
    // is set, and a text of one character or less counts as missing. For example, with a story of
    // length 1 and a source of length 0, the interpretation is shown unchecked.
    if (this.basicData != null) {
      text = this.basicData.getStory();
      String candidate = text;
      if (text.length() <= 1)
        candidate = this.basicData.getSource(); 
      text = candidate;
      if (candidate.length() <= 1)
        text = this.basicData.getInterpretation(); 
    } else {
      text = "";
    } 
    this.tv_share_data.setText(text);
  }
  
  public final void setupTitleList() {
    // A non-empty title in basicData wins; otherwise the idiom extra is used. Either way, the loop
    // below needs a non-null title.
    String rawTitle = this.idiom;
    if (this.basicData != null && this.basicData.getTitle().length() > 0)
      rawTitle = this.basicData.getTitle(); 
    String title = rawTitle;
    if (rawTitle != null)
      title = rawTitle.replace("，", "").replace(",", ""); 
    String pinyin = "";
    if (this.basicData != null)
      pinyin = this.basicData.getPinyin(); 
    List<String> characters = new ArrayList<>();
    // Pinyin is normalized to syllables separated by single spaces. For example, [ a b，c d ]
    // becomes a b  c d after the first three replacements and a b c d after the double space
    // collapses, which splits into four entries. Without basicData, the empty string splits into a
    // one-element list holding an empty string.
    String[] syllables = pinyin.replace("，", "  ").replace("[ ", "").replace(" ]", "").replace("[", "").replace("]", "").replace("  ", " ").split(" ");
    List<String> pinyinList = new ArrayList<>(Arrays.asList(syllables));
    // One entry per character of the title.
    for (int index = 0; index < title.length(); index++) {
      characters.add(title.substring(index, index + 1));
    } 
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
    ShareTitleAdapter adapter = new ShareTitleAdapter(characters, pinyinList);
    this.recycler_share_title.setLayoutManager(gridLayoutManager);
    this.recycler_share_title.setAdapter(adapter);
  }
  
  // Saves the content as an image once; when forShare is set, repeated calls stay silent.
  public final File saveImage(boolean forShare) {
    Bitmap bitmap = ImageUtils.viewToBitmap(this.scroll_main);
    try {
      if (!this.imageSaved) {
        this.savedImage = ImageUtils.saveBitmap(this, bitmap);
        this.imageSaved = true;
        ToastUtils.showShort("保存成功");
      } else if (!forShare && this.savedImage != null) {
        ToastUtils.showShort("已保存到相册");
      } else if (!forShare) {
        ToastUtils.showShort("保存失败");
      } 
    } catch (IOException exception) {
      exception.printStackTrace();
      ToastUtils.showShort("保存失败");
    } 
    return this.savedImage;
  }
  
  public final void requestSharePermission() {
    // Uses the same permissions and rationale as saving, under the key storage2 and request code
    // 105. On a grant, the image is saved quietly if needed and the resulting file is shared.
    PermissionHelper.request(this, "storage2", 105, "存储权限：用于用户可保存相关文字信息的图片至相册内以及便于分享给好友。", this.permissions, new PermissionHelper.PermissionCallback() {
          @Override
          public void onResult(boolean granted) {
            if (granted) {
              ShareActivity.shareImageOf(ShareActivity.this, ShareActivity.saveImageOf(ShareActivity.this, true));
            } else {
              ToastUtils.showLong("请到设置-应用-权限管理中开启存储权限");
            } 
          }
        });
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_share;
  }
  
  @Override
  public void initView(Bundle bundle) {
    // The extras are read before the grid and the text are built, since both read idiom and
    // basicData; basicData is null when its extra is absent.
    this.idiom = getIntent().getStringExtra("idiom");
    this.basicData = (BasicDataBean)getIntent().getSerializableExtra("basicData");
    setupTitleList();
    showShareText();
    setupClickListeners();
  }
  
  public void setupClickListeners() {
    setOnClickListeners(new int[] { R.id.tv_btn_save, R.id.tv_btn_share, R.id.img_share_back }, new BaseActivity.OnViewClickListener() {
          @Override
          public void onClick(View view) {
            if (BaseActivity.isFastClick())
              return; 
            switch (view.getId()) {
              default:
                return;
              case R.id.tv_btn_share:
                ShareActivity.shareImageWithPermission(ShareActivity.this);
                return;
              case R.id.tv_btn_save:
                ShareActivity.saveImageWithPermission(ShareActivity.this);
                return;
              // Only the back button breaks out of the switch to reach finish; every other id
              // returns first.
              case R.id.img_share_back:
                break;
            } 
            ShareActivity.this.finish();
          }
        });
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] requestedPermissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
    // Only the first result is checked. 104 and 105 are the codes used in requestSavePermission
    // and requestSharePermission.
    if (requestedPermissions.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      if (requestCode == 104) {
        saveImage(false);
      } else if (requestCode == 105) {
        shareImage(saveImage(true));
      } else {
        ToastUtils.showShort("当前功能需要获取权限");
      } 
    } 
  }
}
