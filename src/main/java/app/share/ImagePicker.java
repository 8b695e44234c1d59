/*
 * Lets an Activity pick one image from the camera or a gallery and hands it to a Listener. show2
 * stores the size limits, the directResult flag and the listener, then shows a source dialog whose
 * buttons call openCamera or openGallery; these start activities for result with request codes
 * 2002 and 2001. The host Activity must forward onActivityResult and onRequestPermissionsResult to
 * this object. A result goes straight to the listener, or is decoded on a worker thread and posted
 * back through the handler as message 101. release clears the activity and listener and drops
 * pending messages, after which show2 and both result methods do nothing.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ch.FileStorage;
import config.Config;
import fj.ImageSourceDialog;
import fj.PermissionDialog;
import ij.BitmapUtil;
import im.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImagePicker {

    /**
     * Callbacks relayed from the source dialog, the permission dialog and the finished pick.
     */
    public interface Listener {

        void onShow();

        void onCancel();

        /**
         * Called with the picked image
         *
         * @param uri    cannot be null
         * @param bitmap bitmap is implemented when directResult is false, otherwise it will be null.
         * @param source 0 for camera results, 1 for gallery results
         */
        void onImageReady(Uri uri, Bitmap bitmap, int source);

        /**
         * Called when the source dialog or the permission dialog is dismissed
         */
        void dismiss();
    }

    /**
     * Builds a content URI for a fixed file name inside FileStorage.getDirPath's directory.
     * Because the name never changes, the camera result handler can call this again after capture
     * and get the same URI the camera was given. Returns null for a null activity, or when
     * FileProvider throws IllegalArgumentException for the file.
     */
    private static Uri createImageUri(Activity activity) {
        if (activity == null) {
            return null;
        }

        String dir = FileStorage.getDirPath(activity, true);
        File image = new File(dir, StringDecoder.decode("", ""));

        Uri uriForFile = null;
        try {
            uriForFile = FileProvider.getUriForFile(activity, Config.authority, image);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return uriForFile;
    }

    /**
     * Returns false when the permission is already granted, so callers go ahead only on false.
     * Otherwise it shows a PermissionDialog and returns true. A click in that dialog either calls
     * AppLaunchUtils.openAppSettings when showSettings is set, or requests the permission with
     * requestCode; the answer then arrives in onRequestPermissionsResult.
     */
    public static boolean checkPermissionAndShow(final Activity activity, final String permission, final int requestCode,
                                                 final boolean showSettings, DialogInterface.OnDismissListener dismissListener) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            PermissionDialog dialog = new PermissionDialog(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showSettings) {
                        AppLaunchUtils.openAppSettings(v.getContext());
                    } else {
                        if (activity == null) {
                            return;
                        }
                        try {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Closing the permission dialog is reported through Listener.dismiss via the shared
            // dismissListener.
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
            return true;
        }

        return false;
    }

    private void openCamera() {
        if (activity == null) {
            return;
        }

        try {
            // If the permission dialog was shown, the launch stops here. It resumes only when
            // onRequestPermissionsResult receives a grant for 2002 and calls openCamera again.
            if (checkPermissionAndShow(activity, StringDecoder.decode("", ""), 2002, false, dismissListener)) {
                return;
            }

            Intent takePictureIntent = new Intent(StringDecoder.decode("", ""));
            // onActivityResult rebuilds this same URI with createImageUri rather than reading it
            // from the result intent.
            takePictureIntent.putExtra(StringDecoder.decode("", ""), createImageUri(activity));

            activity.startActivityForResult(takePictureIntent, 2002);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode("", ""), e.toString());
        }
    }

    /**
     * No permission dialog is shown before the gallery launch. Its result returns with request
     * code 2001.
     */
    private void openGallery() {
        if (activity == null) {
            return;
        }

        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setType(StringDecoder.decode("", ""));
            activity.startActivityForResult(intent, 2001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * ImagePicker. A message 101 carries a Pair of URI and Bitmap in obj and the source in arg1.
     * It is dropped if release has already cleared the listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                try {
                    Object obj = msg.obj;
                    if (obj instanceof Pair) {
                        // Only Pairs built in decodeInBackground are posted with code 101, so this
                        // unchecked cast matches what is sent.
                        Pair<Uri, Bitmap> result = (Pair<Uri, Bitmap>) obj;
                        if (listener != null) {
                            listener.onImageReady(result.first, result.second, msg.arg1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Decodes on a new thread so the calling thread is not blocked. Only a weak reference to the
     * context is kept, so if it has been collected before the thread runs, nothing is decoded or
     * posted. width and height are the limits from the last show2 call.
     */
    private void decodeInBackground(Context context, final int width, final int height,
                                    final Uri imageUri, final int source) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Context ctx = contextRef.get();
                    if (ctx == null) {
                        return;
                    }
                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 101;
                        msg.arg1 = source;
                        // If BitmapUtil.decodeBitmap throws, the catch below swallows it and no
                        // message is sent, so the listener gets no callback at all.
                        msg.obj = new Pair<>(imageUri, BitmapUtil.decodeBitmap(ctx, width, height, imageUri, Bitmap.Config.ARGB_8888));
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Call this from the host's teardown. Clearing activity makes the result methods return false,
     * and removing messages keeps a queued decode result from reaching the listener. A worker
     * still running can post later, but handleMessage then finds a null listener.
     */
    public void release() {
        activity = null;
        listener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns true for an OK result with code 2002 or 2001, including a gallery result that has no
     * data. Returns false for other codes, for non-OK results and after release.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activity == null) {
            return false;
        }

        if (requestCode != 2002 && requestCode != 2001) {
            return false;
        }

        if (resultCode == Activity.RESULT_OK) {
            Uri imageUri = null;
            int source = 0;//0 for camera result; 1 for gallery result
            if (requestCode == 2002) {
                // The camera was given the fixed file's URI, so it is recomputed here instead of
                // being read from data.
                imageUri = createImageUri(activity);
                source = 0;
            } else if (requestCode == 2001) {
                if (data == null) {
                    return true;
                }
                imageUri = data.getData();
                source = 1;
            }

            // A null URI, for example when createImageUri fails, ends the request with no
            // callback, yet it is still reported as handled.
            if (imageUri != null) {
                //if listener only need Uri, callback directly without implement Bitmap
                if (directResult) {
                    if (listener != null) {
                        listener.onImageReady(imageUri, null, source);
                    }
                } else {
                    // maxWidth and maxHeight stay 0 if show2 was never called.
                    decodeInBackground(activity, maxWidth, maxHeight, imageUri, source);
                }
            }
            return true;
        }

        return false;
    }

    private int maxWidth;
    private int maxHeight;

    /**
     * Handles the answer to a request started from the PermissionDialog, checking only the first
     * permission and result. If granted, the matching source is opened again. If denied and the
     * system says no rationale should be shown, openAppSettings is called; otherwise the
     * permission dialog is shown again. An empty grantResults array does nothing but still returns
     * true.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activity == null) {
            return false;
        }

        if (requestCode != 2002 && requestCode != 2001) {
            return false;
        }

        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (requestCode) {
                    case 2002: {
                        openCamera();
                        break;
                    }
                    case 2001: {
                        openGallery();
                        break;
                    }
                    default:
                        break;
                }
            } else {
                boolean shouldProvideRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]);
                if (!shouldProvideRationale) {
                    AppLaunchUtils.openAppSettings(activity);
                } else {
                    checkPermissionAndShow(activity, permissions[0], requestCode, false, dismissListener);
                }
            }
        }
        return true;
    }

    /**
     * A boxed Boolean, set from a primitive in show2 and auto-unboxed in onActivityResult.
     */
    private Boolean directResult = Boolean.FALSE;
    private Listener listener;

    /**
     * Does nothing when the activity is null or destroyed. The settings are stored before the
     * dialog appears because onActivityResult may run much later and reads them then. A later call
     * overwrites both the limits and the listener.
     */
    public void show2(int maxWidth, int maxHeight, boolean showCamera, boolean directResult, Listener listener) {
        if (activity != null && !activity.isDestroyed()) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.directResult = directResult;
            this.listener = listener;

            // Camera and gallery clicks close the source dialog before launching. The other events
            // go to the listener as read at callback time, so release silences them.
            ImageSourceDialog dialog = new ImageSourceDialog(activity, showCamera, new ImageSourceDialog.Callbacks() {
                @Override
                public void onShow() {
                    if (ImagePicker.this.listener != null) {
                        ImagePicker.this.listener.onShow();
                    }
                }

                @Override
                public void onCameraClick(ImageSourceDialog dialog) {
                    if (dialog != null) {
                        dialog.close();
                    }
                    openCamera();
                }

                @Override
                public void onGalleryClick(ImageSourceDialog dialog) {
                    if (dialog != null) {
                        dialog.close();
                    }
                    openGallery();
                }

                @Override
                public void onCancel() {
                    if (ImagePicker.this.listener != null) {
                        ImagePicker.this.listener.onCancel();
                    }
                }

                @Override
                public void dismiss() {
                    if (ImagePicker.this.listener != null) {
                        ImagePicker.this.listener.dismiss();
                    }
                }
            });

            dialog.show();
        }
    }

    private Activity activity;
    /**
     * Shared by every PermissionDialog this picker shows, whether from openCamera or from
     * onRequestPermissionsResult.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (listener != null) {
                listener.dismiss();
            }
        }
    };
}
