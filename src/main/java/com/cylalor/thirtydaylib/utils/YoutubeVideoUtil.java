/*
 * Embeds a web video player in a caller-supplied container and reports its state through
 * VideoCallback and optional function listeners. initYoutubeInternal creates or reuses a WebView,
 * configures it, and registers a JsBridge under the activity's short class name. It then posts a
 * load of a player page whose URL is built from the static baseUrl (or testUrl), instance
 * identifiers and a start time parsed from url. The WebViewClient turns page, navigation, error
 * and render-crash events into listener calls and EventLogger events, and cancels all in-page
 * navigation. pause, reload and release act through the shared webView and jsBridge fields, so
 * they do nothing until initialization has set them; release clears both.
 */
package com.cylalor.thirtydaylib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.EventLogger;
import util.NetworkUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import im.StringDecoder;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Youtube视频帮助类
 */
public final class YoutubeVideoUtil {

    //region 私有属性

    private final Activity activity;
    /**
     * Must be zero or greater, or buildUrl throws; it is sent as the actionid parameter and logged
     * together with fromTag as "actionId->fromTag".
     */
    private final int actionId;
    /**
     * Read three ways: parseTimeSeconds takes the start offset from it, extractVideoId takes the
     * id for openInYoutube, and launchExternalApp uses it whole as the intent data.
     */
    private String url;//youtube链接
    private final String fromTag;
    /**
     * Three states: null means not yet known, and checkLeapChannel only runs its script while it
     * is null. loadVideo and release reset it to null. parseLeapChannel sets true only for a
     * result that parses to 1, otherwise false.
     */
    private Boolean leapChannel;
    /**
     * Set by initYoutubeInternal and cleared first in release, so callbacks that arrive after
     * release find no listener and skip it.
     */
    private VideoCallback listener;
    private WebView webView;
    /**
     * Set only by a main-frame load error. Once it is true, every later initYoutubeInternal call
     * reports onMessage(null) and returns without building a WebView; the constructor is the only
     * place that sets it false.
     */
    private boolean errorOccurred;
    /**
     * Holds the same object that the page sees as its script interface; pause, reload and release
     * go through it.
     */
    private JsBridge jsBridge;

    private final String packageName;
    private final String activityName;
    /**
     * Fixed once in the constructor. It enables debug logging, lets a non-empty testUrl replace
     * the player URL, and skips the baseUrl check in initYoutubeInternal.
     */
    private boolean testMode;
    /**
     * The four listeners below are optional; each call site skips a null one.
     */
    private Function1<? super String, Unit> pageFinishedListener;
    private Function1<? super String, Unit> shouldOverrideListener;
    private Function1<? super WebResourceError, Unit> errorListener;
    private Function0<Unit> renderProcessGoneListener;
    //endregion

    //region 初始化
    public YoutubeVideoUtil(Activity activity, int actionId, String url, String callerTag, Function1<? super String, Unit> onPageFinished, Function1<? super String, Unit> onShouldOverride, Function1<? super WebResourceError, Unit> onError, Function0<Unit> onRenderProcessGone) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(callerTag, StringDecoder.decode("", ""));
        this.activity = activity;
        this.actionId = actionId;
        this.url = url;
        this.fromTag = callerTag;
        this.pageFinishedListener = onPageFinished;
        this.shouldOverrideListener = onShouldOverride;
        this.errorListener = onError;
        this.renderProcessGoneListener = onRenderProcessGone;
        // True for any build that NetworkUtils does not report as a release build.
        this.testMode = NetworkUtils.isReleaseBuild() == false;
        final String localClassName = this.activity.getLocalClassName();
        Intrinsics.checkNotNullExpressionValue(localClassName, StringDecoder.decode("", ""));
        // The last non-empty piece of the activity's local class name; it becomes both the
        // JavaScript interface name and the activityname query parameter.
        this.activityName = lastPathSegment(localClassName);
        this.packageName = this.activity.getPackageName();
        this.errorOccurred = false;
    }

    /**
     * 渲染进程结束时默认关闭当前页面
     */
    public YoutubeVideoUtil(Activity activity, int actionId, String url, String callerTag) {
        // Passes null for the page, navigation and error listeners, so those hooks are skipped.
        // Only the render-process-gone hook is set, and it captures this activity.
        this(activity, actionId, url, callerTag, (Function1) null, (Function1) null, (Function1) null, () -> finishActivity(activity));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(callerTag, StringDecoder.decode("", ""));
    }

    /**
     * Returns Unit so it can serve as the body of a Function0; a null activity is ignored.
     */
    private static Unit finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
    //endregion

    //region 伴生对象

    public static final class Companion {
        private Companion() {
        }

        /**
         * Read by analogPlayVideo as the delay before the simulated tap.
         */
        public final long getDelayMillis() {
            return YoutubeVideoUtil.playDelayMillis;
        }

        /**
         * Gates analogPlayVideo: while false, the page's request to start playback is ignored.
         */
        public final boolean isDebugEnabled() {
            return YoutubeVideoUtil.debugEnabled;
        }

        /**
         * Sends a synthetic down event (action 0) and up event (action 1) at (f, f2) straight to
         * view.onTouchEvent, with the up stamped 90 ms after the down. A null view or a coordinate
         * of zero or less sends nothing.
         */
        private final void simulateTouch(View view, float f, float f2) {
            if (view == null) {
                return;
            }
            if (f <= 0.0f) {
                return;
            }
            if (f2 <= 0.0f) {
                return;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, f, f2, 0);
            view.onTouchEvent(obtain);
            MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis, uptimeMillis + 90, 1, f, f2, 0);
            view.onTouchEvent(obtain2);
            // Both events are returned to the MotionEvent pool only after the view has handled
            // them.
            obtain.recycle();
            obtain2.recycle();
        }
    }

    private static final String logTag = StringDecoder.decode("", "");
    public static final Companion Companion = new Companion();
    private static final String eventCategory = StringDecoder.decode("", "");
    private static final String fallbackCategory = StringDecoder.decode("", "");
    private static final String hintText = StringDecoder.decode("", "");
    /**
     * Shared by all instances. Outside test mode it must be non-empty; getPlayerUrl appends the
     * player page path to it.
     */
    private static String baseUrl = StringDecoder.decode("", "");
    /**
     * Delay in milliseconds, 1200 by default, between the page calling analogPlayVideo and the
     * simulated tap.
     */
    private static long playDelayMillis = 1200;
    private static boolean debugEnabled = false;
    /**
     * Used only in test mode, and only when non-empty; it then replaces the whole player URL, so
     * buildUrl appends its query to it.
     */
    private static String testUrl;
    //endregion

    //region 公共方法

    public final void initYoutube(
            ViewGroup container,
            int videoWidth,
            int videoHeight,
            VideoCallback callback
    ) {
        // Passing null makes initYoutubeInternal create a new WebView rather than reuse one.
        initYoutubeInternal(container, videoWidth, videoHeight, null, callback);
    }

    public final void initYoutubeDefault(
            ViewGroup container,
            VideoCallback callback
    ) {
        // Zero width and height make buildUrl omit the videowidth and videoheight parameters.
        initYoutube(container, 0, 0, callback);
    }

    /**
     * Resets leapChannel so the new page is queried again. With width 640 and height 0, only
     * videowidth=640 is added to the URL.
     */
    public final void loadVideo(int width, int height) {
        leapChannel = null;
        String url = buildUrl(getPlayerUrl(), width, height);
        if (testMode) {
            new StringBuilder()
                    .append("loadVideo: url = ")
                    .append(url);
        }
        WebView wv = webView;
        if (wv != null) {
            // Posting defers the load to the view's message queue. When initYoutubeInternal runs
            // on the main thread, its WebViewClient and WebChromeClient are therefore set before
            // loading starts. With no WebView, nothing is loaded.
            wv.post(() -> loadUrlSafely(this, wv, url));
        }
    }

    /**
     * Tries the YouTube app URI first and the watch-page URL second; if both fail to start, the
     * failure is swallowed.
     */
    public final void openInYoutube() {
        if (testMode) {
            StringDecoder.decode("", "");
        }
        // Returns before any logging when the activity is going away.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        EventLogger.log(activity, StringDecoder.decode("", ""), actionId + "->" + fromTag);
        String vid = extractVideoId(url);
        Intent appIntent = new Intent(
                StringDecoder.decode("", ""),
                Uri.parse("vnd.youtube:" + vid)
        );
        Intent webIntent = new Intent(
                StringDecoder.decode("", ""),
                Uri.parse("https://www.youtube.com/watch?v=" + vid)
        );
        try {
            // NEW_TASK lets the target open in its own task.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(appIntent);
        } catch (Throwable th) {
            // 无法用 YouTube 应用打开时改用网页链接
            try {
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(webIntent);
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Does not reload the page: it asks the page to resume playback through JsBridge, and only
     * when both jsBridge and webView exist.
     */
    public final void reload() {
        JsBridge jsBridge = this.jsBridge;
        if (jsBridge != null && webView != null && jsBridge != null) {
            jsBridge.resumePlayback(webView);
        }
    }

    /**
     * Like reload, it needs both fields; JsBridge also needs the view attached to a window.
     */
    public final void pause() {
        JsBridge jsBridge = this.jsBridge;
        if (jsBridge != null && webView != null) {
            jsBridge.pausePlayback(webView);
        }
    }

    /**
     * Safe to call more than once: the later calls find null fields and do nothing beyond
     * resetting them. Errors in the teardown are swallowed.
     */
    public final void release() {
        try {
            if (testMode) {
                StringDecoder.decode("", "");
            }
            this.listener = null;
            this.leapChannel = null;
            try {
                final JsBridge jsBridge = this.jsBridge;
                if (jsBridge != null) {
                    if (jsBridge != null) {
                        // Pausing comes before removeView because pausePlayback does nothing for a
                        // view that is not attached to a window.
                        jsBridge.pausePlayback(webView);
                    }
                    this.jsBridge = null;
                }
                final WebView wv = webView;
                if (wv != null) {
                    final ViewParent parent = wv.getParent();
                    final ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(wv);
                    }
                    // Teardown order: detach from the parent, stop loading, drop the chrome
                    // client, turn off JavaScript, clear the cache and child views, then destroy;
                    // the WebView cannot be used afterwards.
                    wv.stopLoading();
                    wv.setWebChromeClient(null);
                    wv.getSettings().setJavaScriptEnabled(false);
                    wv.clearCache(true);
                    wv.removeAllViews();
                    wv.destroy();
                }
                // Cleared even when no WebView existed, so pause and reload become no-ops.
                this.webView = null;
            } catch (Throwable th) {
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final boolean isTestMode() {
        return testMode;
    }
    //endregion

    //region 内部方法
    public final void initYoutubeInternal(
            ViewGroup container, int width, int height, WebView existingWebView, VideoCallback callback
    ) {
        // A null callback or container, or a finishing or destroyed activity, returns silently
        // without replacing the existing listener.
        if (callback == null || container == null) return;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        if (this.testMode) {
            Log.e(logTag, "initYoutube: it's in test mode, actionId = " + this.actionId + ", fromTAG = " + this.fromTag + ", url = " + this.url + ", width = " + width + ", height = " + height);
        }
        this.listener = callback;

        // Checked after listener is replaced, so the new callback gets the failure notice.
        if (this.errorOccurred) {
            // Mask 1 makes DefaultImpls pass null, so the callback receives onMessage(null).
            VideoCallback.DefaultImpls.onMessage(callback, null, 1, null);
            return;
        }
        // Thrown before the try below, so it reaches the caller instead of becoming
        // onMessage(null).
        if (!this.testMode && (baseUrl == null || baseUrl.length() == 0)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        // Captured here so onPageFinished can log elapsed whole seconds since setup began.
        final long startTime = System.currentTimeMillis();
        EventLogger.log(activity, eventCategory, StringDecoder.decode("", ""));
        try {
            // A reused WebView keeps its own background; only a new one gets -1 << 24, which is
            // 0xFF000000, opaque black.
            this.webView = existingWebView != null ? existingWebView : new WebView(activity);
            if (existingWebView == null) {
                WebView wv = this.webView;
                if (wv != null) {
                    wv.setBackgroundColor(-1 << 24);
                }
            }
            // -1 is MATCH_PARENT for both width and height. removeAllViews drops whatever the
            // container held before, such as an earlier WebView.
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            container.removeAllViews();
            container.addView(this.webView, layoutParams);
            WebSettings settings;
            WebView wv2 = this.webView;
            if (wv2 != null) {
                settings = wv2.getSettings();
            } else {
                settings = null;
            }
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
                settings.setDefaultTextEncodingName(StringDecoder.decode("", ""));
                settings.setAllowFileAccess(false);
                // Mode 1 is LOAD_CACHE_ELSE_NETWORK: cached resources are used even when stale,
                // and the network is used only when the cache has no copy.
                settings.setCacheMode(1);
                // Lets the player start playback without a tap from the user.
                settings.setMediaPlaybackRequiresUserGesture(false);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            JsBridge jsBridgeLocal = new JsBridge();
            WebView wv3 = this.webView;
            if (wv3 != null) {
                // Page scripts see the bridge under activityName. Only its @JavascriptInterface
                // methods, analogPlayVideo, onVideoPlayError and gareport, can be called from the
                // page.
                wv3.addJavascriptInterface(jsBridgeLocal, this.activityName);
            }
            this.jsBridge = jsBridgeLocal;
            // Only posts the load, which is why the clients can still be attached afterwards.
            this.loadVideo(width, height);
            WebView wv4 = this.webView;
            if (wv4 != null) {
                wv4.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        if (consoleMessage != null && YoutubeVideoUtil.this.isTestMode()) {
                            consoleMessage.message();
                            consoleMessage.lineNumber();
                            String sourceId = consoleMessage.sourceId();
                            new StringBuilder().append("").append(sourceId);
                            StringDecoder.decode("", "");
                        }
                        return super.onConsoleMessage(consoleMessage);
                    }
                });
            }
            WebView wv5 = this.webView;
            if (wv5 != null) {
                wv5.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(final WebView view, final String url) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));
                        Intrinsics.checkNotNullParameter(url, StringDecoder.decode("", ""));
                        super.onPageFinished(view, url);

                        final Function1 pageFinishedListener = YoutubeVideoUtil.this.pageFinishedListener;
                        if (pageFinishedListener != null) {
                            pageFinishedListener.invoke(url);
                        }

                        if (YoutubeVideoUtil.this.isTestMode()) {
                            StringDecoder.decode("", "");
                            new StringBuilder().append("onPageFinished: url = ").append(url);
                        }
                        checkLeapChannel();
                        String event = StringDecoder.decode("", "");
                        EventLogger.log(activity, event, "pageFinished:" + ((System.currentTimeMillis() - startTime) / 1000) + "");
                    }

                    @Override
                    public void onReceivedError(
                            final WebView view,
                            final WebResourceRequest request,
                            final WebResourceError error
                    ) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));
                        Intrinsics.checkNotNullParameter(request, StringDecoder.decode("", ""));
                        Intrinsics.checkNotNullParameter(error, StringDecoder.decode("", ""));
                        // Every error calls errorListener and is logged as
                        // "error:<sdk>::<code>::<description>", for example "error:30::-2::"
                        // followed by the description. Only main-frame errors go on to set
                        // errorOccurred and notify listener; failures of sub-resources stop at the
                        // frame check.
                        super.onReceivedError(view, request, error);
                        final Function1 errorListener = YoutubeVideoUtil.this.errorListener;
                        if (errorListener != null) {
                            errorListener.invoke(error);
                        }
                        final int sdkInt = Build.VERSION.SDK_INT;
                        final int errorCode = error.getErrorCode();
                        CharSequence desc = error.getDescription();
                        String event = "error:" + sdkInt + "::" + errorCode + "::" + desc;
                        String event2 = StringDecoder.decode("", "");
                        EventLogger.log(activity, event2, event);
                        if (!request.isForMainFrame()) {
                            return;
                        }
                        errorOccurred = true;
                        VideoCallback videoCallback = listener;
                        if (videoCallback != null) {
                            VideoCallback.DefaultImpls.onMessage(videoCallback, null, 1, null);
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(
                            final WebView view,
                            final WebResourceRequest request) {
                        if (YoutubeVideoUtil.this.isTestMode()) {
                            WebResourceRequest webResourceRequest = request;
                            String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                            Map headers = webResourceRequest != null ? webResourceRequest.getRequestHeaders() : null;
                            StringDecoder.decode("", "");
                            new StringBuilder().append("shouldInterceptRequest: url = ").append(url).append(", headers = ").append(headers);
                        }
                        // Returns the default, so every request is loaded normally; in test mode
                        // it only traces the URL and headers.
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public void onLoadResource(final WebView view, final String url) {
                        super.onLoadResource(view, url);
                        if (YoutubeVideoUtil.this.isTestMode()) {
                            StringDecoder.decode("", "");
                            new StringBuilder().append("onLoadResource: url = ").append(url);
                        }
                        // Only resources whose URL starts with a fixed prefix trigger a new
                        // leapChannel query.
                        if (url.startsWith(StringDecoder.decode("", ""))) {
                            checkLeapChannel();
                        }
                    }

                    @Override
                    public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
                        if (YoutubeVideoUtil.this.isTestMode() && Build.VERSION.SDK_INT >= 26) {
                            String sb = "onRenderProcessGone: Render process gone: " + (detail != null ? Boolean.valueOf(detail.didCrash()) : null);
                            Log.e(StringDecoder.decode("", ""), sb);
                        }
                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                EventLogger.log(activity, StringDecoder.decode("", ""), "onRender ProcessGone: " + (detail != null ? Boolean.valueOf(detail.didCrash()) : null));
                            }
                        } catch (Throwable th) {
                        }
                        release();
                        final Function0 renderProcessGoneListener = YoutubeVideoUtil.this.renderProcessGoneListener;
                        if (renderProcessGoneListener != null) {
                            renderProcessGoneListener.invoke();
                        }
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));
                        Intrinsics.checkNotNullParameter(url, StringDecoder.decode("", ""));

                        final Function1 shouldOverrideListener = YoutubeVideoUtil.this.shouldOverrideListener;
                        if (shouldOverrideListener != null) {
                            shouldOverrideListener.invoke(url);
                        }

                        if (YoutubeVideoUtil.this.isTestMode()) {
                            StringDecoder.decode("", "");
                            new StringBuilder().append("shouldOverrideUrlLoading: url = ").append(url);
                        }
                        checkLeapChannel();
                        launchExternalApp();
                        return true;
                    }
                });
            }
            // onReady fires once setup is done, before the posted page load has begun.
            VideoCallback videoCallback = this.listener;
            if (videoCallback != null) {
                videoCallback.onReady();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            VideoCallback videoCallback2 = this.listener;
            if (videoCallback2 != null) {
                VideoCallback.DefaultImpls.onMessage(videoCallback2, null, 1, null);
            }
        }
    }

    /**
     * Runs the query only while leapChannel is unknown and the WebView is attached. The result is
     * handed to parseLeapChannel later, on the main thread.
     */
    private void checkLeapChannel() {
        if (this.leapChannel != null) return;
        WebView wv = this.webView;
        if (wv != null) {
            if (wv != null && wv.isAttachedToWindow()) {
                WebView wv2 = this.webView;
                if (wv2 != null) {
                    wv2.evaluateJavascript(
                            StringDecoder.decode("", ""),
                            value -> parseLeapChannel(this, value));
                }
            }
        }
    }

    /**
     * Example: base "B", actionId 5, activityName "Main", a url giving 90 seconds, package "p",
     * width 640 and height 0 give
     * "B?actionid=5&activityname=Main&devicetype=1&gotime=90&pkg=p&videowidth=640&selfvideo=1".
     */
    private String buildUrl(String baseUrl, int width, int height) {
        int i = this.actionId;
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        String str = baseUrl + "?actionid=" + i + "&activityname=" + this.activityName + "&devicetype=1&gotime=" + parseTimeSeconds(this.url) + "&pkg=" + this.packageName;
        if (width > 0) {
            str = str + "&videowidth=" + width;
        }
        if (height > 0) {
            str = str + "&videoheight=" + height;
        }
        return str + "&selfvideo=1";
    }

    /**
     * Rechecks the activity when the posted task runs, since the activity may have started
     * finishing after the post.
     */
    private static void loadUrlSafely(YoutubeVideoUtil util, WebView wv, String url) {
        if (util.activity.isFinishing() || util.activity.isDestroyed() || wv == null)
            return;
        wv.loadUrl(url);
    }

    /**
     * In test mode, a non-empty testUrl is returned as is. Otherwise "/api/v1/player.html" is
     * appended to baseUrl, and an empty baseUrl throws.
     */
    private String getPlayerUrl() {
        String path;
        if (this.testMode && testUrl != null && testUrl.length() != 0) {
            path = testUrl;
            if (path == null) {
                path = "";
            }
        } else {
            if (baseUrl != null && baseUrl.length() != 0) {
                path = new StringBuilder().append(baseUrl).append("/api/v1/player.html").toString();
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
        }
        return path;
    }

    /**
     * Splits on a fixed pattern, drops trailing empty pieces and returns the last piece left. For
     * example, pieces ["a", "b", ""] become ["a", "b"] and give "b"; empty input, or only empty
     * pieces, gives "".
     */
    private String lastPathSegment(String pathWithQuery) {
        if (TextUtils.isEmpty(pathWithQuery)) {
            return "";
        }
        List<String> parts = new Regex(StringDecoder.decode("", "")).split(pathWithQuery, 0);
        List<String> trimmed;
        // 去掉末尾的空串
        collect:
        {
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        // After previous(), nextIndex() is the index of the non-empty piece, so
                        // taking index + 1 keeps it as the last element.
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break collect;
                    }
                }
            }
            trimmed = CollectionsKt.emptyList();
        }
        String[] split = trimmed.toArray(new String[0]);
        if (split.length == 0) {
            return "";
        }
        return split[split.length - 1];
    }

    private String extractVideoId(final String inputUrl) {
        String videoId = "";
        if (inputUrl != null && inputUrl.trim().length() != 0) {
            // Flag 2 is Pattern.CASE_INSENSITIVE. Group 1 of the first match is the result; null
            // or blank input, no match, or a null group all give "".
            Matcher matcher = Pattern.compile(StringDecoder.decode("", ""), 2).matcher(inputUrl);
            if (matcher.find()) {
                String group = matcher.group(1);
                return group == null ? "" : group;
            }
            return "";
        }
        return videoId;
    }

    /**
     * Handles the JSON-encoded result of evaluateJavascript. A fixed sentinel value leaves
     * leapChannel null, so a later check queries again. Otherwise fixed characters are removed and
     * the rest parsed as an int: "1" gives true, and any other number or non-numeric text gives
     * false.
     */
    private static void parseLeapChannel(YoutubeVideoUtil util, String value) {
        boolean result;
        if (util.testMode) {
            new StringBuilder().append("isLeapChannel: value = ").append(value);
        }
        if (Intrinsics.areEqual(value, StringDecoder.decode("", ""))) {
            return;
        }
        Integer digitsValue = null;
        String stripped = value != null ? value.replace(StringDecoder.decode("", ""), "") : null;
        if (stripped != null) {
            digitsValue = StringsKt.toIntOrNull(stripped);
        }
        if (digitsValue != null && digitsValue.intValue() == 1) {
            result = true;
        } else {
            result = false;
        }
        util.leapChannel = result;
    }

    // 从链接中解析起始时间，单位为秒
    private int parseTimeSeconds(String src) {
        // Tries three keys in order and stops at the first one found, even when the text after it
        // yields 0.
        if (src == null) {
            return 0;
        }
        try {
            final String[] keys = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
            for (String itm : keys) {
                int startIndex = src.indexOf(itm);
                if (startIndex != -1) {
                    String timeStr = src.substring(startIndex + itm.length());
                    Intrinsics.checkNotNullExpressionValue(timeStr, StringDecoder.decode("", ""));
                    int minutes = 0;
                    int seconds = 0;
                    // When both markers are present, the text before the first marker is minutes
                    // and the text between the two markers is seconds. For example, 2 minutes and
                    // 5 seconds return 2 * 60 + 5 = 125.
                    if (timeStr.contains(StringDecoder.decode("", "")) && timeStr.contains(StringDecoder.decode("", ""))) {
                        String strMin = timeStr.substring(0, timeStr.indexOf(StringDecoder.decode("", "")));
                        Intrinsics.checkNotNullExpressionValue(strMin, StringDecoder.decode("", ""));
                        minutes = Integer.parseInt(strMin);
                        String strSec = timeStr.substring(timeStr.indexOf(StringDecoder.decode("", "")) + 1, timeStr.indexOf(StringDecoder.decode("", "")));
                        Intrinsics.checkNotNullExpressionValue(strSec, StringDecoder.decode("", ""));
                        seconds = Integer.parseInt(strSec);
                    } else {
                        // Otherwise a marker as the last character gives the number before it as
                        // seconds, and an all-digit remainder such as "90" gives 90. Any other
                        // text gives 0, as does an empty remainder, because parseInt throws and
                        // the catch below returns 0.
                        int endIndex = timeStr.indexOf(StringDecoder.decode("", ""));
                        if (endIndex == timeStr.length() - 1) {
                            String strSec = timeStr.substring(0, endIndex);
                            Intrinsics.checkNotNullExpressionValue(strSec, StringDecoder.decode("", ""));
                            seconds = Integer.parseInt(strSec);
                        } else if (TextUtils.isDigitsOnly(timeStr)) {
                            seconds = Integer.parseInt(timeStr);
                        }
                    }
                    return minutes * 60 + seconds;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Taps the exact centre using integer division: a width of 1081 gives x = 540. A view not yet
     * laid out has width 0, and simulateTouch then sends nothing.
     */
    private static void simulateTouchCenter(YoutubeVideoUtil util, WebView wv) {
        if (util.activity != null && !util.activity.isFinishing() && !util.activity.isDestroyed()) {
            if (wv == null) return;
            try {
                Companion.simulateTouch(wv, (float) (wv.getWidth() / 2), (float) (wv.getHeight() / 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Launches only when leapChannel is TRUE and the activity is alive. It first targets a fixed
     * package with the stored url, and falls back to any app that can handle the intent.
     */
    private void launchExternalApp() {
        Activity act = this.activity;
        if (testMode) {
            new StringBuilder().append("shouldOverrideUrlLoading: isLeapChannel = ").append(this.leapChannel).append(",isFinishing = ").append(act != null ? Boolean.valueOf(act.isFinishing()) : null).append(",isDestroyed = ").append(act != null ? Boolean.valueOf(act.isDestroyed()) : null);
        }
        Boolean shouldLaunch = this.leapChannel;
        if (shouldLaunch != null && !Intrinsics.areEqual(shouldLaunch, Boolean.FALSE) && act != null && !act.isFinishing() && !act.isDestroyed()) {
            EventLogger.log(act, StringDecoder.decode("", ""), actionId + "->" + fromTag);
            Intent yIntent = new Intent(StringDecoder.decode("", ""), Uri.parse(url));
            yIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            yIntent.setPackage(StringDecoder.decode("", ""));
            EventLogger.log(act, eventCategory, StringDecoder.decode("", ""));
            Object outcome;
            try {
                yIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                act.startActivity(yIntent);
                outcome = Unit.INSTANCE;
            } catch (Throwable th) {
                outcome = th;
            }
            // 指定包名打开失败时不限定包名重试
            if (outcome instanceof Throwable) {
                try {
                    // With the package cleared, the system may pick any handler for the URI; a
                    // second failure is swallowed.
                    yIntent.setPackage((String) null);
                    yIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    act.startActivity(yIntent);
                } catch (Throwable th2) {
                }
            }
        }
    }

    //endregion


    //region JS 接口

    private final class JsBridge {
        /**
         * Bound to the outer instance, so its methods read the current webView, listener and
         * activity fields.
         */
        public JsBridge() {
        }

        /**
         * Mutes first, then loads a fixed script URL. A null or detached view does nothing, and
         * failures are swallowed.
         */
        public void pausePlayback(WebView view) {
            if (YoutubeVideoUtil.this.isTestMode()) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }
            try {
                if (view == null || !view.isAttachedToWindow()) return;
                mutePlayback(view);
                view.loadUrl(StringDecoder.decode("", ""));
            } catch (Throwable th) {
            }
        }

        public void resumePlayback(WebView view) {
            if (YoutubeVideoUtil.this.isTestMode()) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }
            try {
                if (view != null && view.isAttachedToWindow()) {
                    if (view != null) {
                        view.loadUrl(StringDecoder.decode("", ""));
                    }
                }
            } catch (Throwable th) {
            }
        }

        public void mutePlayback(WebView view) {
            if (YoutubeVideoUtil.this.isTestMode()) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }

            try {
                if (view != null && view.isAttachedToWindow()) {
                    if (view != null) {
                        view.loadUrl(StringDecoder.decode("", ""));
                    }
                }
            } catch (Throwable th) {
            }
        }

        /**
         * Called from page script on the WebView's bridge thread, not the main thread; postDelayed
         * moves the tap onto the view's thread after playDelayMillis.
         */
        @JavascriptInterface
        public void analogPlayVideo() {
            if (!YoutubeVideoUtil.Companion.isDebugEnabled()) return;
            WebView wv = webView;
            if (wv == null) return;
            wv.postDelayed(() -> simulateTouchCenter(YoutubeVideoUtil.this, wv), YoutubeVideoUtil.Companion.getDelayMillis());
        }

        /**
         * code "150" reaches onError as 150, while non-numeric text such as "abc" becomes -1. The
         * callback runs on the bridge thread, and a null type or code throws before anything is
         * logged.
         */
        @JavascriptInterface
        public void onVideoPlayError(String type, String code) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(code, "code");
            if (YoutubeVideoUtil.this.isTestMode()) {
                StringDecoder.decode("", "");
                new StringBuilder().append("onVideoPlayError: error code = ").append(code);
            }
            String event = "type:" + type + "&code:" + code;
            EventLogger.log(activity, StringDecoder.decode("", ""), event);
            VideoCallback videoCallback = listener;
            if (videoCallback != null) {
                Integer value = StringsKt.toIntOrNull(code);
                videoCallback.onError(value != null ? value.intValue() : -1);
            }
        }

        /**
         * type is neither checked nor logged; the other three values are joined as
         * "category&action&label".
         */
        @JavascriptInterface
        public void gareport(String type, String category, String action, String label) {
            Intrinsics.checkNotNullParameter(category, "category");
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(label, "label");
            if (activity != null) {
                String value = category + "&" + action + "&" + label;
                EventLogger.log(activity, StringDecoder.decode("", ""), value);
            }
        }
    }

    //endregion

    //region 接口定义

    public interface VideoCallback {
        /**
         * Called once a WebView has been set up, before its page has loaded.
         */
        void onReady();

        /**
         * The failure paths in this class always pass null here.
         */
        void onMessage(String event);

        final class DefaultImpls {
            /**
             * When bit 0 of i is set, event is replaced by null; a non-null obj throws
             * UnsupportedOperationException. The calls here pass (null, 1, null), which gives
             * onMessage(null).
             */
            public static void onMessage(VideoCallback videoCallback, String event, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException(StringDecoder.decode("", ""));
                }
                videoCallback.onMessage((i & 1) != 0 ? null : event);
            }
        }

        /**
         * Receives the page's numeric error code, or -1 when the code is not an integer.
         */
        void onError(final int errorCode);
    }
    //endregion
}
