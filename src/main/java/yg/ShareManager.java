/*
 * Shares a card and picks a photo for it. share draws the card view into a bitmap and saves it as
 * a PNG. It exposes the file through a FileProvider URI and sends it with the title and text,
 * aimed at one app when the type maps to an installed package, otherwise through a chooser.
 * pickImage starts the camera or a source dialog; onActivityResult, which the host activity must
 * forward, turns the result into a bitmap for the stored callback. After destroy, share and
 * pickImage do nothing.
 */
package yg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import bh.ShareHost;
import ch.FileStorage;
import ch.ShareDialog;
import ij.BitmapUtil;

/**
 * Shares a screen's card: draws it into an image and hands it, with a title and a text, to Facebook
 * (type 0), Messenger (1), Instagram (2) or, for "more" (3) and for an app that is not installed, to the
 * system's share chooser. Also picks the card's photo from the camera or the gallery.
 */
public class ShareManager {
    /**
     * onActivityResult uses these request codes to tell camera results from gallery results and
     * ignores all other codes.
     */
    static final int REQUEST_CAMERA = 1011;
    static final int REQUEST_GALLERY = 1012;
    static final String CARD_FILE = "share_card.png";
    /**
     * Indexed by share type. The null entry for type 3 always falls through to the chooser.
     */
    private static final String[] PACKAGES = {"com.facebook.katana", "com.facebook.orca", "com.instagram.android", null};

    private Activity activity;
    private final View shareCard;
    private final ShareHost host;
    private ShareDialog dialog;
    private ShareDialog.ShareCallback pickCallback;
    /**
     * Target size for decoding a gallery image, kept from pickImage until the result arrives.
     */
    private int pickWidth;

    public ShareManager(Activity activity, View shareCard, ShareHost host) {
        this.activity = activity;
        this.shareCard = shareCard;
        this.host = host;
    }

    public void share(int type, String title, String text) {
        if (activity == null) {
            return;
        }
        // A card that has not been laid out has zero size and cannot back a bitmap, so the host is
        // told instead.
        if (shareCard == null || shareCard.getWidth() <= 0 || shareCard.getHeight() <= 0) {
            host.onEmptyAction();
            return;
        }
        Bitmap card = Bitmap.createBitmap(shareCard.getWidth(), shareCard.getHeight(), Bitmap.Config.ARGB_8888);
        shareCard.draw(new Canvas(card));
        // The file name is the same each time, so each share overwrites the previous image.
        File file = new File(FileStorage.getDirPath(activity, false), CARD_FILE);
        Uri image = null;
        if (BitmapUtil.saveBitmap(card, file)) {
            try {
                // The authority is the package name plus ".fileprovider". If saving fails or
                // getUriForFile throws, image stays null and the share goes out as text only.
                image = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null) {
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, image);
            // Lets the receiving app read the content URI without any storage permission.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }
        // Types outside 0 to 3 map to null. Example: type 2 with Instagram installed targets it
        // directly; type 2 without it, or type 5, opens a chooser titled with title.
        String pkg = type >= 0 && type < PACKAGES.length ? PACKAGES[type] : null;
        if (pkg != null && isInstalled(pkg)) {
            send.setPackage(pkg);
            activity.startActivity(send);
        } else {
            activity.startActivity(Intent.createChooser(send, title));
        }
    }

    private boolean isInstalled(String pkg) {
        try {
            // NameNotFoundException is the not-installed signal. Flag 0 asks only for basic
            // package info.
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks for the card's photo; the callback gets it scaled to about width pixels. */
    public void pickImage(int width, boolean fromCamera, final ShareDialog.ShareCallback callback) {
        if (activity == null) {
            return;
        }
        pickWidth = width;
        pickCallback = callback;
        if (fromCamera) {
            // Position 0 means the camera, matching openSource, so the dialog is skipped.
            openSource(0);
            return;
        }
        dialog = new ShareDialog(activity, callback, new ShareDialog.OnSourceChosen() {
            @Override
            public void onChosen(int position) {
                openSource(position);
            }
        });
        dialog.show();
    }

    private void openSource(int position) {
        Intent intent;
        if (position == 0) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            // Any position other than 0 opens a content picker limited to images.
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            // Throws when no app handles the intent. The stored callback then gets onFailed.
            activity.startActivityForResult(intent, position == 0 ? REQUEST_CAMERA : REQUEST_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
            if (pickCallback != null) {
                pickCallback.onFailed();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores unrelated request codes, and results that arrive after destroy cleared the
        // callback.
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) || pickCallback == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            pickCallback.onCancel();
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small thumbnail in the
            // "data" extra. It is used as is and not scaled to pickWidth.
            if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } else if (data != null && data.getData() != null) {
            // A gallery image is decoded from its URI with pickWidth as both the width and height
            // bounds.
            bitmap = BitmapUtil.decodeBitmap(activity, pickWidth, pickWidth, data.getData(), Bitmap.Config.ARGB_8888);
        }
        if (bitmap != null) {
            // The second argument names the source: 0 for camera, 1 for gallery.
            pickCallback.onResult(bitmap, requestCode == REQUEST_CAMERA ? 0 : 1);
        } else {
            pickCallback.onFailed();
        }
    }

    /** The camera is opened by an intent of the camera app, which asks for no permission here. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Dismisses a dialog that is still open and drops the callback and activity, so later results
     * and calls do nothing.
     */
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        pickCallback = null;
        activity = null;
    }
}
