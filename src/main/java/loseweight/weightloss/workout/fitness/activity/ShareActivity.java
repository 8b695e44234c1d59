/*
 * Shows a workout summary card built from a header-info parcel, lets the user attach a picked
 * image, and sends the card to one of four share targets. start2 packs the parcel into the
 * launching intent. initData reads it back through loadPreviewBitmap, which decodes a cached image
 * on a worker thread and then calls refreshContent to fill the card. mBitmap is the shared state:
 * the decode thread, the picker callback and the retry button write it, and updateImageState
 * chooses between the preview and the share buttons from it. The back key and close button go
 * through finishWithResult, which writes or deletes the cache file on a worker thread before
 * finishing.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import bh.ShareHost;

import ch.FileStorage;
import ch.ShareDialog;

import com.cylalor.thirtydaylib.base.PageActivity;

import ij.BitmapUtil;

import java.io.File;

import loseweight.weightloss.workout.fitness.R;

import jg.CalorieFormatter;
import jg.FontManager;
import jg.ScreenUtil;
import jg.StatusBarHelper;

import me.ActivityTheme;

import uh.EventLogger2;

import im.StringDecoder;

import yc.AdManager;

import yg.ShareManager;

public class ShareActivity extends PageActivity
    implements View.OnClickListener, ShareHost {

  /**
   * Name of the cached image file that saveShareImage deletes from the storage directory.
   */
  public static final String cacheFileName =
      StringDecoder.decode("", "");

  public static final String shareFacebookText =
      StringDecoder.decode("", "");

  public static final String shareInstagramText =
      StringDecoder.decode("", "");

  public static final String shareMessengerText =
      StringDecoder.decode("", "");

  public static final String shareMoreText =
      StringDecoder.decode("", "");

  /**
   * start2 stores the header info under this key inside a nested bundle, which it puts in the
   * intent under bundleExtraKey; loadPreviewBitmap reads both back in the same order.
   */
  private static final String headerInfoExtraKey =
      StringDecoder.decode("", "");

  private static final String bundleExtraKey =
      StringDecoder.decode("", "");


  /**
   * Created in initData only after the header info loads, so every use checks for null; it also
   * receives activity results, permission results and destroy.
   */
  private ShareManager shareManager;
  TextView titleText;
  TextView distanceText;
  TextView durationText;
  TextView timeValueText;
  TextView dateText;
  TextView subtitleText;
  TextView headerTitleText;
  TextView titleOnlyText;
  ImageView shareImageView;
  CardView shareCard;
  DisplayMetrics displayMetrics;
  Group infoGroup;
  ImageView facebookButton;
  ImageView instagramButton;
  ImageView messengerButton;
  ImageView moreButton;
  private TextView titleView;
  private ImageView closeButton;
  private View retryButtonView, saveButtonView, doneButtonView, bottomBarView, shareButtonsView;
  ImageView previewImageView;

  /**
   * Null until loadPreviewBitmap parses the intent; refreshContent and the event logs skip their
   * work while it is null.
   */
  private ExerciseResultActivity.HeaderInfoVo mHeaderInfo;

  /**
   * Image currently attached to the card. The decode thread and the picker callback set it, and
   * the retry button clears it. Whether it is null decides between preview and share buttons.
   */
  private Bitmap mBitmap;


  /**
   * Exit path for the back key, the close button and a failed load; passing true makes
   * finishWithResult persist the image first.
   */
  private void onBackPressedAction() {
    finishWithResult(true);
  }

  private void finishWithResult(boolean hasResult) {
    // With hasResult true, saveBitmapAsync starts the write and returns true, so nothing finishes
    // here. Its thread calls back with false, which goes straight to setResult and finish. This
    // keeps the activity open until the file work is done.
    if (!hasResult || !saveBitmapAsync()) {
      setResult(1009);
      finish();
      overridePendingTransition(2130772016, 2130772025);
    }
  }

  /**
   * With isImageMode true, a preview shows whenever mBitmap exists; with false, preview must also
   * be true. Example: mBitmap set, isImageMode false and preview false gives the share buttons. In
   * preview, save, bottom bar and share buttons hide and retry and done show; otherwise the
   * reverse, with a placeholder drawable in the preview.
   */
  private void updateImageState(boolean isImageMode, boolean preview) {
    try {
      // 有图片时显示预览，否则显示分享按钮
      boolean isPreview =
          isImageMode ? mBitmap != null : mBitmap != null && preview;
      if (isPreview) {
        saveButtonView.setVisibility(View.INVISIBLE);
        bottomBarView.setVisibility(View.INVISIBLE);
        shareButtonsView.setVisibility(View.INVISIBLE);
        retryButtonView.setVisibility(View.VISIBLE);
        doneButtonView.setVisibility(View.VISIBLE);
        previewImageView.setImageBitmap(mBitmap);
      } else {
        previewImageView.setImageResource(2131230992);
        saveButtonView.setVisibility(View.VISIBLE);
        bottomBarView.setVisibility(View.VISIBLE);
        shareButtonsView.setVisibility(View.VISIBLE);
        retryButtonView.setVisibility(View.INVISIBLE);
        doneButtonView.setVisibility(View.INVISIBLE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Despite the name, this removes the cached image file from the storage directory; a null
   * context does nothing.
   */
  public static void saveShareImage(final Context context) {
    if (context == null) {
      return;
    }
    String outPath = FileStorage.getDirPath(context, false);
    FileStorage.deleteFile(new File(outPath, cacheFileName).getPath());
  }

  /**
   * Runs the same deletion on a new thread, so the caller does not wait on file I/O.
   */
  public static void saveShareImageAsync(final Context context) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        saveShareImage(context);
      }
    }).start();
  }

  /** 加载预览图 */
  private boolean loadPreviewBitmap() {
    // A missing bundle throws inside the try and leaves mHeaderInfo null, so the method returns
    // false and initData exits the screen.
    try {
      Bundle bundle =
          getIntent().getBundleExtra(bundleExtraKey);
      mHeaderInfo = (ExerciseResultActivity.HeaderInfoVo) bundle.getParcelable(headerInfoExtraKey);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (mHeaderInfo == null) {
      return false;
    }
    new Thread() {
      @Override
      public void run() {
        super.run();
        // Decodes the cached image capped at 90 percent of screen width in both dimensions; for
        // example, a 1080 px wide screen gives a 972 by 972 limit.
        int maxSize = (int) (ScreenUtil.getScreenWidth(ShareActivity.this) * 0.9);
        String path = FileStorage.getDirPath(ShareActivity.this, false);
        final File file = new File(path, StringDecoder.decode("", ""));
        mBitmap =
            BitmapUtil.decodeBitmap(ShareActivity.this, maxSize, maxSize,
                Uri.fromFile(file), Bitmap.Config.ARGB_8888);
        // Views may only change on the UI thread, so refreshContent is posted there with mode 2,
        // which also applies typefaces.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            refreshContent(2);
          }
        });
      }
    }.start();
    // Returns true as soon as the thread starts, before the image is decoded.
    return true;
  }

  /** 保存 bitmap */
  private boolean saveBitmapAsync() {
    // With an image present, this writes it to the file; without one, it calls saveShareImage to
    // delete the cached file.
    new Thread(new Runnable() {
      @Override
      public void run() {
        if (mBitmap != null) {
          String path = FileStorage.getDirPath(ShareActivity.this, false);
          File file = new File(path, StringDecoder.decode("", ""));
          BitmapUtil.saveBitmap(mBitmap, file);
        } else {
          saveShareImage(ShareActivity.this);
        }
        // Finishing is posted back to the UI thread only after the file work ends.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            finishWithResult(false);
          }
        });
      }
    }).start();
    // Always true, which finishWithResult relies on to defer finishing.
    return true;
  }

  /**
   * A null argument means no launch. The header info travels in a nested bundle, and request code
   * 1009 matches the result code that finishWithResult sets.
   */
  public static void start2(Activity activity, ExerciseResultActivity.HeaderInfoVo headerInfo) {
    if (activity == null || headerInfo == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putParcelable(headerInfoExtraKey, headerInfo);
    Intent intent = new Intent(activity, ShareActivity.class);
    intent.putExtra(bundleExtraKey, bundle);
    activity.startActivityForResult(intent, 1009);
    activity.overridePendingTransition(2130772018, 2130772023);
  }

  private void showShareDialog() {
    if (shareManager == null) {
      return;
    }
    // The requested width matches the 90 percent cap used when decoding the cached image.
    int imageWidth = (int) (ScreenUtil.getScreenWidth(ShareActivity.this) * 0.9);
    shareManager.pickImage(imageWidth, false,
        new ShareDialog.ShareCallback() {
          @Override
          public void dismiss() {

          }

          @Override
          public void onCancel() {
            // Logs the cancel tagged with the header info's source, once header info has loaded.
            if (mHeaderInfo != null) {
              EventLogger2.logEvent(ShareActivity.this,
                  StringDecoder.decode("", ""),
                  mHeaderInfo.source + StringDecoder.decode("", ""));
            }
          }

          @Override
          public void onResult(Bitmap bitmap,
              int position) {
            // A null bitmap leaves the current image and view state unchanged.
            if (bitmap == null) {
              return;
            }
            if (mHeaderInfo != null) {
              EventLogger2.logEvent(ShareActivity.this,
                  StringDecoder.decode("", ""),
                  mHeaderInfo.source + StringDecoder.decode(position == 0 ? "" : "",
                      position == 0 ? "" : ""));
            }
            // Stores the picked image, then shows it as the preview, since mBitmap is now
            // non-null.
            mBitmap = bitmap;
            dismiss();
            updateImageState(false, mBitmap != null);
          }

          @Override
          public void onFailed() {
          }
        });
  }

  /**
   * Every card view is looked up inside the cl_bg root, and that root is returned as the page
   * content.
   */
  @Override
  public View bindViews(View view) {
    // 初始化页面布局
    View root = view.findViewById(R.id.cl_bg);
    titleText = root.findViewById(R.id.rate_star_2);
    distanceText = root.findViewById(R.id.selection_type);
    durationText = root.findViewById(R.id.text_layout);
    timeValueText = root.findViewById(R.id.rl_btn);
    dateText = root.findViewById(R.id.send_feedback_view);
    subtitleText = root.findViewById(R.id.recipes_faq);
    headerTitleText = root.findViewById(R.id.recent_tv);
    shareImageView = root.findViewById(R.id.ads_info_tv);
    infoGroup = root.findViewById(R.id.effects_view);
    titleOnlyText = root.findViewById(R.id.rectangles);
    previewImageView = root.findViewById(R.id.arrow_lottie_view);

    return root;
  }

  @Override
  public String getPageName() {
    return StringDecoder.decode("", "");
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.share_content;
  }

  @Override
  public int getFooterLayoutId() {
    return R.layout.share_footer;
  }


  @Override
  public void initViews() {
    // Looks up the same cl_bg view again as a CardView; initData passes it to ShareManager.
    shareCard = (CardView) findViewById(R.id.cl_bg);
    facebookButton = (ImageView) findViewById(R.id.gone);
    instagramButton = (ImageView) findViewById(R.id.home_card_text);
    messengerButton = (ImageView) findViewById(R.id.head_cl);
    moreButton = (ImageView) findViewById(R.id.header_title);
    titleView = (TextView) findViewById(R.id.space_around);
    closeButton = (ImageView) findViewById(R.id.app_bar);
    // Footer controls whose visibility updateImageState toggles.
    saveButtonView = findViewById(R.id.tips);
    shareButtonsView = findViewById(R.id.titleDividerNoCustom);
    retryButtonView = findViewById(R.id.close_tv);
    doneButtonView = findViewById(R.id.load_more_load_end_view);
    bottomBarView = findViewById(R.id.title);
  }

  @Override
  public void initData() {
    ActivityTheme.apply(this);
    AdManager.init(this);
    EventLogger2.logEvent(this,
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""));
    StatusBarHelper.setStatusBarColor(this, -12765380, false);
    // The header info must load first. On failure the screen exits through the back path, and no
    // manager or listeners are set up.
    if (!loadPreviewBitmap()) {
      onBackPressedAction();
      return;
    }
    shareManager = new ShareManager(this, shareCard, this);
    displayMetrics = getResources().getDisplayMetrics();
    // On notched screens the title loses its bottom constraint, and the card is anchored below the
    // title with a fixed top margin.
    if (StatusBarHelper.hasNotch(this)) {
      ConstraintLayout.LayoutParams titleLayoutParams =
          (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
      titleLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
      ConstraintLayout.LayoutParams shareCardLayoutParams =
          (ConstraintLayout.LayoutParams) shareCard.getLayoutParams();
      shareCardLayoutParams.topToBottom = titleView.getId();
      shareCardLayoutParams.topMargin =
          getResources().getDimensionPixelSize(2131166159);
    }

    // All eight controls route to onClick, which dispatches on view id.
    facebookButton.setOnClickListener(this);
    instagramButton.setOnClickListener(this);
    messengerButton.setOnClickListener(this);
    moreButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    retryButtonView.setOnClickListener(this);
    doneButtonView.setOnClickListener(this);
    saveButtonView.setOnClickListener(this);
  }

  /** 给view赋值 */
  @Override
  public void refreshContent(int data) {
    int contentMode = data;

    // If any of these is missing, the views are unbound or the data is absent, so nothing is
    // filled.
    if (titleText == null) {
      return;
    }

    if (durationText == null) {
      return;
    }

    if (timeValueText == null) {
      return;
    }

    if (mHeaderInfo == null) {
      return;
    }

    // Mode 2, which the decode thread's callback passes, also sets the text and number typefaces.
    if (contentMode == 2) {
      subtitleText.setTypeface(FontManager.getInstance().getTextTypeface(this));
      durationText.setTypeface(FontManager.getInstance().getNumberTypeface(this));
      timeValueText.setTypeface(FontManager.getInstance().getNumberTypeface(this));
      titleText.setTypeface(FontManager.getInstance().getNumberTypeface(this));
    }

    // An empty subtitle hides it and shows the title alone. When the layout has titleOnlyText, the
    // title goes there. Otherwise headerTitleText is re-anchored beside history_title_ll with a 16
    // dp gap and 24 sp text.
    if (TextUtils.isEmpty(mHeaderInfo.subtitle)) {
      subtitleText.setVisibility(View.GONE);
      if (titleOnlyText != null) {
        headerTitleText.setVisibility(View.GONE);
        titleOnlyText.setVisibility(View.VISIBLE);
        titleOnlyText.setText(mHeaderInfo.title);
      } else {
        ConstraintLayout.LayoutParams layoutParams =
            new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.leftToRight = R.id.history_title_ll;
        layoutParams.topToTop = R.id.history_title_ll;
        layoutParams.bottomToBottom = R.id.history_title_ll;
        layoutParams.leftMargin =
            ScreenUtil.dpToPx(this, 16.0F);
        headerTitleText.setLayoutParams(layoutParams);
        headerTitleText.setText(mHeaderInfo.title);
        headerTitleText.setTextSize(24F);
      }
    } else {
      // With a subtitle, the title either moves back to headerTitleText or, when there is no
      // titleOnlyText, sits below the subtitle at 19 sp.
      if (titleOnlyText != null) {
        headerTitleText.setVisibility(View.VISIBLE);
        titleOnlyText.setVisibility(View.GONE);
        headerTitleText.setText(mHeaderInfo.title);
      } else {
        headerTitleText.setTextSize(19F);

        ConstraintLayout.LayoutParams layoutParams =
            new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = R.id.recipes_faq;
        layoutParams.rightToRight = R.id.recipes_faq;
        layoutParams.topToBottom = R.id.recipes_faq;
        layoutParams.bottomToBottom = R.id.history_title_ll;

        headerTitleText.setLayoutParams(layoutParams);
      }
      subtitleText.setText(mHeaderInfo.subtitle);
      subtitleText.setVisibility(View.VISIBLE);
    }

    infoGroup.setVisibility(mHeaderInfo.showInfo ? View.VISIBLE : View.GONE);

    // The title is set here in every case, overwriting whatever the branches above wrote.
    headerTitleText.setText(mHeaderInfo.title);
    // Calories appear twice: raw in titleText and formatted by CalorieFormatter in distanceText.
    titleText.setText(mHeaderInfo.calories + "");
    distanceText.setText(CalorieFormatter.format(this, (float) mHeaderInfo.calories));
    durationText.setText(String.valueOf(mHeaderInfo.duration));
    dateText.setText(mHeaderInfo.date);
    timeValueText.setText(mHeaderInfo.time);
    shareImageView.setImageResource(R.drawable.ic_arrow_back_black_24dp);
    // Both argument pairs reduce to mBitmap != null. Mode 2 passes true and checks the bitmap
    // alone; other modes pass false with preview already equal to mBitmap != null.
    updateImageState(contentMode == 2,
        contentMode != 2 && mBitmap != null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwards results so the share flow can handle its own requests; before initData creates the
    // manager, nothing is forwarded.
    if (shareManager != null) {
      shareManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onClick(View v) {
    // The share title is td_share_title formatted with the app name; it is built on every click,
    // even for buttons that do not share.
    String appName = getString(R.string.app_name);
    String appNameFormat = String.format(getString(R.string.td_share_title), appName);
    switch (v.getId()) {
      case R.id.app_bar:
        onBackPressedAction();
        break;
      // Each of the four share buttons logs with the header source and calls share with its own
      // index. Index 0 takes the Facebook text, 1 Messenger, 2 Instagram, and 3 the more text
      // wrapped in td_share_text.
      case R.id.gone:
        if (mHeaderInfo != null) {
          EventLogger2.logEvent(this,
              StringDecoder.decode("", ""),
              mHeaderInfo.source + StringDecoder.decode("", ""));
        }
        if (shareManager != null) {
          shareManager.share(0, appNameFormat, shareFacebookText);
        }
        break;
      case R.id.head_cl:
        if (mHeaderInfo != null) {
          EventLogger2.logEvent(this,
              StringDecoder.decode("", ""),
              mHeaderInfo.source + StringDecoder.decode("", ""));
        }
        if (shareManager != null) {
          shareManager.share(1, appNameFormat, shareMessengerText);
        }
        break;
      case R.id.header_title:
        if (mHeaderInfo != null) {
          EventLogger2.logEvent(this,
              StringDecoder.decode("", ""),
              mHeaderInfo.source + StringDecoder.decode("", ""));
        }
        if (shareManager != null) {
          shareManager.share(3, appNameFormat,
              getString(R.string.td_share_text, appName, shareMoreText));
        }
        break;
      case R.id.home_card_text:
        if (mHeaderInfo != null) {
          EventLogger2.logEvent(this,
              StringDecoder.decode("", ""),
              mHeaderInfo.source + StringDecoder.decode("", ""));
        }
        if (shareManager != null) {
          shareManager.share(2, appNameFormat, shareInstagramText);
        }
        break;
      // Save previews an existing image, or opens the picker to get one.
      case R.id.tips:
        EventLogger2.logEvent(this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));
        if (mBitmap != null) {
          updateImageState(false, true);
        } else {
          showShareDialog();
        }
        break;
      // The done button reopens the picker.
      case R.id.load_more_load_end_view:
        showShareDialog();
        break;
      // Retry drops the image and returns to the share buttons.
      case R.id.close_tv:
        if (mHeaderInfo != null) {
          EventLogger2.logEvent(this,
              StringDecoder.decode("", ""),
              mHeaderInfo.source + StringDecoder.decode("", ""));
        }
        mBitmap = null;
        updateImageState(false, false);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the manager; it is null when loading failed.
    if (shareManager != null) {
      shareManager.destroy();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed here, so it goes through finishWithResult instead of the default finish.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackPressedAction();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onEmptyAction() {
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Permission results are forwarded after the base class handles them.
    if (shareManager != null) {
      shareManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-syncs the footer on return, showing the preview only when an image is attached.
    updateImageState(false, mBitmap != null);
  }
}
