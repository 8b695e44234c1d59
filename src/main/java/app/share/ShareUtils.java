/*
 * Launches share intents toward a chosen app package, attaching a local file through FileProvider
 * or, for one target, a formatted link message. When the target is missing or cannot start,
 * shareToPackage shows a dialog whose buttons lead to openStoreLink or shareFileWithChooser.
 * shareWithLoadingDialog uploads the file first for one package and re-enters shareToPackage from
 * the upload callback. Package names, actions, types and extra keys all come from StringDecoder,
 * and most failures are printed rather than thrown.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cylalor.xsharelib.R;

import config.Config;
import im.StringDecoder;

import java.io.File;
import java.net.URLEncoder;
import java.util.Locale;

public class ShareUtils {
    public static final String marketUriPrefix = StringDecoder.decode("", "");
    public static final String webUriPrefix = StringDecoder.decode("", "");

    /**
     * Builds a work path from the external storage root plus a decoded suffix and creates five
     * subdirectories under it. mkdirs also creates missing parents, and its result is ignored.
     */
    public static void createAppDirectories() {
        String appWorkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("", "");
        File file = new File(appWorkPath + StringDecoder.decode("", ""));
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(appWorkPath + StringDecoder.decode("", ""));
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File file3 = new File(appWorkPath + StringDecoder.decode("", ""));
        if (!file3.exists()) {
            file3.mkdirs();
        }
        File file4 = new File(appWorkPath + StringDecoder.decode("", ""));
        if (!file4.exists()) {
            file4.mkdirs();
        }
        File file5 = new File(appWorkPath + StringDecoder.decode("", ""));
        if (file5.exists()) {
            return;
        }
        file5.mkdirs();
    }

    public static void openStoreLink(Context context, String packageName) {
        openStoreLinkWithSuffix(context, packageName, null);
    }

    /**
     * Appends packageName and then the optional suffix to both marketUri and webUri. If the app
     * checked by isAppInstalled is absent, only webUri is tried; otherwise the three-step chain
     * below runs.
     */
    public static void openStoreLinkWithSuffix(Context context, String packageName, String suffix) {
        String marketUri = StringDecoder.decode("", "") + packageName;
        String webUri = StringDecoder.decode("", "") + packageName;
        if (suffix != null) {
            marketUri = marketUri + suffix;
            webUri = webUri + suffix;
        }
        if (!isAppInstalled(context, StringDecoder.decode("", ""))) {
            try {
                Uri uri = Uri.parse(webUri);
                Intent intent = new Intent(StringDecoder.decode("", ""));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                // context is not an Activity.
                intent.setFlags(268435456);
                intent.setData(uri);
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                android.util.Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
            }
        }
        // Tries the explicit component first, then the package, then any handler of the web link.
        try {
            Uri uri = Uri.parse(marketUri);
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setFlags(268435456);
            // Pinning a class name makes the launch throw when that component is absent, which
            // moves control to the retry below.
            intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            try {
                Uri uri = Uri.parse(webUri);
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setPackage(StringDecoder.decode("", ""));
                intent.setFlags(268435456);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception retryError) {
                retryError.printStackTrace();
                android.util.Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                try {
                    // The last attempt has no package or class, so any handler of webUri may open
                    // it; if this also fails, the error is only logged.
                    Uri uri = Uri.parse(webUri);
                    Intent intent = new Intent(StringDecoder.decode("", ""));
                    intent.setFlags(268435456);
                    intent.setData(uri);
                    context.startActivity(intent);
                } catch (Exception fallbackError) {
                    fallbackError.printStackTrace();
                    android.util.Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }
        }
    }

    /**
     * Lowercases language and country joined by a decoded separator, then splices that tag and the
     * app's package name into a decoded format pattern. String.format fills the pattern's
     * placeholders with url, the encoded text and the encoded message, in that order, and the
     * result is logged and returned as the new message.
     */
    private static String buildFeedbackMessage(Context context, String url, String text, String message) {
        Locale locale = context.getResources().getConfiguration().locale;
        String localeTag = (locale.getLanguage() + StringDecoder.decode("", "") + locale.getCountry()).toLowerCase();
        String packageName = context.getPackageName();
        // URLEncoder.encode(String) uses the platform default charset and turns spaces into plus
        // signs.
        String formatted = String.format(StringDecoder.decode("", "") + localeTag + StringDecoder.decode("", "") + packageName, url, URLEncoder.encode(text), URLEncoder.encode(message));
        android.util.Log.e(StringDecoder.decode("", ""), formatted);
        return formatted;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppLaunchUtils.isPackageInstalled(context, packageName);
    }

    /**
     * Shares through the system chooser instead of a fixed package. An existing file is attached
     * as a URI extra under one decoded type, while a missing file leaves only text and message
     * under another type.
     */
    public static void shareFileWithChooser(Activity activity, String filePath, String chooserTitle, String text, String message) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        File file = new File(filePath);
        Uri uri = null;
        if (file.exists()) {
            try {
                // getUriForFile throws when Config.authority does not cover the file's path. The
                // read grant (flag 1, FLAG_GRANT_READ_URI_PERMISSION) is added only when it
                // succeeds, so the Uri.fromFile fallback carries none.
                uri = FileProvider.getUriForFile(activity, Config.authority, file);
                intent.addFlags(1);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    uri = Uri.fromFile(file);
                } catch (Exception fileError) {
                    fileError.printStackTrace();
                }
            }
            // With no URI the share is dropped silently rather than sent as text alone.
            if (uri == null) {
                return;
            }
            intent.setType(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), uri);
        } else {
            intent.setType(StringDecoder.decode("", ""));
        }
        try {
            intent.putExtra(StringDecoder.decode("", ""), text);
            intent.putExtra(StringDecoder.decode("", ""), message);
            // Launch errors are printed and swallowed, so callers learn nothing of a failed share.
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the one package matched below, shows a progress dialog and uploads the file.
     * LoadingShareCallback later calls shareToPackage with the returned url, or with an empty url
     * on failure. Any other package shares at once with an empty url.
     */
    public static void shareWithLoadingDialog(Activity activity, String packageName, String filePath, String chooserTitle, String text, String message) {
        if (TextUtils.equals(packageName, StringDecoder.decode("", ""))) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.xshare_loading));
            progressDialog.show();
            new FileUploader(filePath, new LoadingShareCallback(activity, progressDialog, packageName, filePath, chooserTitle, text, message)).uploadAsync();
            return;
        }
        shareToPackage(activity, packageName, filePath, "", chooserTitle, text, message);
    }

    /**
     * Restricts the intent to packageName when that app is installed and filePath is non-empty.
     * isDirectoryTarget switches to request code 5 and creates the app directories, and
     * isLinkTarget with a non-empty url sends a formatted message instead of the file. When
     * launching is impossible, a dialog offers a store download or a chooser share. An empty
     * filePath skips that dialog, so then nothing is shown.
     */
    static void shareToPackage(Activity activity, String packageName, String filePath, String url, String chooserTitle, String text, String message) {
        boolean canLaunch;
        boolean isDirectoryTarget = TextUtils.equals(packageName, StringDecoder.decode("", ""));
        boolean isLinkTarget = TextUtils.equals(packageName, StringDecoder.decode("", ""));
        Intent intent = new Intent(StringDecoder.decode("", ""));
        // For example, an installed app with an empty filePath still sets canLaunch false, and the
        // directory target then gets no type.
        if (!isAppInstalled(activity, packageName) || TextUtils.isEmpty(filePath)) {
            canLaunch = false;
            if (!isDirectoryTarget) {
                intent.setType(StringDecoder.decode("", ""));
            }
        } else {
            intent.setPackage(packageName);
            File file = new File(filePath);
            if (!isLinkTarget || TextUtils.isEmpty(url)) {
                try {
                    Uri uri = FileProvider.getUriForFile(activity, Config.authority, file);
                    android.util.Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + uri);
                    intent.addFlags(1);
                    // The content URI goes both as data and as an extra, with flag 1 granting the
                    // receiver read access.
                    intent.setDataAndType(uri, StringDecoder.decode("", ""));
                    intent.putExtra(StringDecoder.decode("", ""), uri);
                } catch (IllegalArgumentException e) {
                    android.util.Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + file.toString(), e);
                }
            } else {
                intent.setType(StringDecoder.decode("", ""));
                // Newlines become spaces before the message is URL-encoded into the link text.
                message = buildFeedbackMessage(activity, url, text, message.replace("\n", " "));
            }
            if (isDirectoryTarget) {
                createAppDirectories();
            }
            canLaunch = true;
        }
        intent.putExtra(StringDecoder.decode("", ""), text);
        intent.putExtra(StringDecoder.decode("", ""), message);
        if (canLaunch) {
            try {
                // Request code 5 is used for the directory target and 4 otherwise; results return
                // to the activity's onActivityResult.
                activity.startActivityForResult(intent, isDirectoryTarget ? 5 : 4);
            } catch (ActivityNotFoundException e) {
                // An installed package with no activity for this intent falls through to the
                // dialog below.
                canLaunch = false;
            }
        }
        // The target app could not be launched: offer to download it or share another way.
        if (!canLaunch) {
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    final Dialog dialog = new Dialog(activity);
                    // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
                    // ColorDrawable(0) is transparent, so only the layout's own background shows.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.xshare_no_app_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    String appName = "";
                    // Maps five decoded package names to display names. Any other package leaves
                    // appName empty in the formatted texts.
                    if (packageName.equals(StringDecoder.decode("", ""))) {
                        appName = StringDecoder.decode("", "");
                    } else if (packageName.equals(StringDecoder.decode("", ""))) {
                        appName = StringDecoder.decode("", "");
                    } else if (packageName.equals(StringDecoder.decode("", ""))) {
                        appName = StringDecoder.decode("", "");
                    } else if (packageName.equals(StringDecoder.decode("", ""))) {
                        appName = StringDecoder.decode("", "");
                    } else if (packageName.equals(StringDecoder.decode("", ""))) {
                        appName = StringDecoder.decode("", "");
                    }
                    final String title = String.format(activity.getString(R.string.xshare_app_not_installed_title), appName);
                    String content = String.format(activity.getString(R.string.xshare_app_not_installed_content), appName);
                    final String downloadText = String.format(activity.getString(R.string.xshare_app_not_installed_download_app), appName.toUpperCase());
                    TextView titleView = (TextView) dialog.findViewById(R.id.no_app_dialog_title);
                    TextView contentView = (TextView) dialog.findViewById(R.id.no_app_dialog_content);
                    TextView downloadView = (TextView) dialog.findViewById(R.id.btn_download_app);
                    setUpperCaseText((TextView) dialog.findViewById(R.id.btn_cancel), activity);
                    if (locale.LocaleManager.isRtl(activity)) {
                        // 5 is Gravity.RIGHT, which aligns the title and content for right-to-left
                        // locales.
                        titleView.setGravity(5);
                        contentView.setGravity(5);
                    }
                    titleView.setText(title);
                    contentView.setText(content);
                    downloadView.setText(downloadText);
                    dialog.show();
                    dialog.findViewById(R.id.btn_download_app).setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            dialog.dismiss();
                            openStoreLink(activity, packageName);
                        }
                    });
                    // Anonymous classes capture only effectively final locals, and message may be
                    // reassigned above. These copies are therefore required, and the chooser
                    // receives the rewritten message.
                    final String shareText = text;
                    final String shareMessage = message;
                    dialog.findViewById(R.id.btn_share_with_other_app).setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            ShareUtils.shareFileWithChooser(activity, filePath, chooserTitle, shareText, shareMessage);
                            dialog.dismiss();
                        }
                    });
                    dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when either argument is null. Otherwise it rewrites the view's current text in
     * upper case, using the context's configured locale.
     */
    public static void setUpperCaseText(TextView textView, Context context) {
        if (textView == null || context == null) {
            return;
        }
        textView.setText(textView.getText().toString().toUpperCase(context.getResources().getConfiguration().locale));
    }
}
