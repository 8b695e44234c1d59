/*
 * Shows a promotional web page inside a WebView, trades ad-install status with the page through a
 * JavaScript bridge, and plays two looping particle animations behind it. onCreate builds the page
 * address, wires the WebView clients and loads the page. The page calls getandroid with a callback
 * name and a package list. The status map goes back to that callback once the list has arrived and
 * a page has finished loading, whichever comes last. If nothing needs promoting, the screen
 * finishes with result code 77. Links on the page's own host stay in the WebView; other links and
 * install requests leave through VIEW intents.
 */
package com.cylalor.thirtydaylib.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;
import app.workout2.RemoveAdsBilling;
import com.cylalor.thirtydaylib.utils.EventLogger;
import app.workout2.CodeLabels;
import app.share.AppLaunchUtils;
import com.obrobex.telrovan.effects.ParticleAnimator;
import com.obrobex.telrovan.effects.ParticaleBitmapFactory;
import com.obrobex.telrovan.effects.ParticlesView;
import helpers.ScreenUtils;
import com.obrobex.telrovan.effects.emitter.AltParticleEmitter;
import com.obrobex.telrovan.effects.emitter.ParticleEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AloneAdActivity extends BaseActivity
{

    private WebView mWebView;
    private ParticlesView particlesView;
    private ParticleAnimator particleAnimator;
    private ParticleAnimator secondParticleAnimator;
    /**
     * Created with the activity so onPageFinished and the JavaScript calls share one bridge
     * instance and its handshake flags.
     */
    private WebAppBridge webBridge = new WebAppBridge();
    /**
     * Runs on the main thread, so particlesView.start() happens there even though the animators
     * are built on a worker thread; the null check covers a message that arrives after onDestroy
     * has released the view.
     */
    private Handler uiHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 0)
            {
                if (particlesView != null)
                {
                    particlesView.start();
                }
            }
        }
    };

    @Override
    public String getScreenName()
    {
        return "网页内推";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_webview_alonead;
    }

    @Override
    public void setupData() {}

    @Override
    public void setupViews() {}

    @Override
    public void setupListeners() {}

    @Override
    protected void onStart() {
        EventLogger.logEvent(this, "抽屉内推", "点击", "");
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mWebView = (WebView) findViewById(R.id.webView);
        particlesView = (ParticlesView) findViewById(R.id.effects_view);
        // Started before the WebView is set up so the effects can be prepared while the page
        // loads.
        startParticles();
        mWebView.setWebChromeClient(new WebChromeClient()
        {

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            { }
        });

        mWebView.setWebViewClient(new WebViewClient()
        {

            // Returning true means the WebView never loads the link on its own. A link on the same
            // host as pageUrl is loaded explicitly into this view, and any other host goes to an
            // external app through go().
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url)
            {
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    go(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Marks the page ready and delivers the status map if getandroid already ran;
                // otherwise getandroid delivers it when it arrives.
                webBridge.invokeCallback();
                mWebView.setVisibility(View.VISIBLE);
                EventLogger.logEvent(AloneAdActivity.this, "抽屉内推", "打开成功", "");
                CodeLabels.logAndNotify(AloneAdActivity.this, "alone_ads_web_show", "show");
            }

            // Only logs the failure; the WebView stays as it is and the activity stays open.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                EventLogger.logEvent(AloneAdActivity.this, "抽屉内推", "打开失败", "" + errorCode);
                CodeLabels.logAndNotify(AloneAdActivity.this, "alone_ads_web_error", "" + errorCode);
            }
        });

        String dir = getApplicationContext().getCacheDir().getAbsolutePath();

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(dir);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);// 设置启用缓存
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the WebAppBridge methods marked @JavascriptInterface under the name
        // "opreation".
        mWebView.addJavascriptInterface(webBridge, "opreation");

        // With no data server configured, the fixed sale address is used unchanged; otherwise its
        // scheme and host are replaced by the server string while its path and query are kept.
        pageUrl = saleUrl;
        String server = app.workout2.UserPrefs.getDataServer(this);
        if (!TextUtils.isEmpty(server)) {
            Uri page = Uri.parse(saleUrl);
            pageUrl = server + page.getEncodedPath() + "?" + page.getEncodedQuery();
        }
        // Appends with "&" on the assumption that the address already has a query. Example: a
        // device locale of English/US adds "&lang=en_us" and then the package name.
        pageUrl += "&lang=" + getResources().getConfiguration().locale.getLanguage().toLowerCase()
                + "_" + getResources().getConfiguration().locale.getCountry().toLowerCase() + "&pkg=" + this.getPackageName();

        mWebView.loadUrl(pageUrl);

        if (pendingOpen)
        {
            go(pageUrl);
            pendingOpen = false;
        }
    }

    /**
     * The animators are created off the main thread, then message 0 asks uiHandler to start them.
     */
    private void startParticles() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                particlesView.setAnimators(createEffects());
                uiHandler.sendEmptyMessage(0);
            }
        }).start();
    }


    /**
     * Each object is nulled after release so a repeated call does nothing and late handler
     * messages skip the start.
     */
    private void releaseEffects() {
        if (particlesView != null) {
            particlesView.stop();
            particlesView.release();
            particlesView = null;
        }
        if (particleAnimator != null) {
            particleAnimator.release();
            particleAnimator = null;
        }
        if (secondParticleAnimator != null) {
            secondParticleAnimator.release();
            secondParticleAnimator = null;
        }
    }

    /**
     * Both animators share one bitmap factory, one paint and one full-screen target rectangle;
     * only their emitters differ. The instances are also kept in fields so releaseEffects can free
     * them.
     */
    private List<ParticleAnimator> createEffects() {
        List<ParticleAnimator> animators = null;
        if (animators == null) {
            animators = new ArrayList<>();
        }

        if (animators.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            Rect dstRect = new Rect(0, 0, ScreenUtils.getWidth(this), ScreenUtils.getHeight(this));

            ParticaleBitmapFactory particleBitmapFactory = new ParticaleBitmapFactory(this);

            ParticleEmitter particleEmitter = new ParticleEmitter(this, particleBitmapFactory);

            particleAnimator = new ParticleAnimator(particleEmitter, dstRect, paint);
            // A repeat count of -1 is ValueAnimator.INFINITE, so each animation restarts for as
            // long as the screen lives.
            particleAnimator.setRepeatCount(-1);
            particleAnimator.setRepeatMode(ValueAnimator.RESTART);
            animators.add(particleAnimator);

            AltParticleEmitter altParticleEmitter = new AltParticleEmitter(this, particleBitmapFactory);

            secondParticleAnimator = new ParticleAnimator(altParticleEmitter, dstRect, paint);
            secondParticleAnimator.setRepeatCount(-1);
            secondParticleAnimator.setRepeatMode(ValueAnimator.RESTART);
            animators.add(secondParticleAnimator);
        }
        return animators;
    }

    @Override
    protected void onDestroy() {
        releaseEffects();
        super.onDestroy();
    }


    /**
     * Holds the handshake state between the page script, which calls in on the WebView's bridge
     * thread, and onPageFinished on the main thread.
     */
    public class WebAppBridge
    {
        private String callbackName = "";
        private JSONObject adStatusJson = null;
        /**
         * Set by invokeCallback on every finished page load; getandroid only pushes the result
         * itself when this is true.
         */
        private boolean pageReady = false;
        private boolean callbackSent = false;

        /**
         * Expects packages_json to map each ad name to an array whose third element is a package
         * name. For {"a":["x","y","p"]}, if p is not installed the status becomes {"a":"true"} and
         * the ad needs showing. Entries with fewer than three elements get no status entry at all.
         */
        @JavascriptInterface
        public void getandroid(String name, String packages_json)
        {
            boolean needshow = false;
            try
            {
                JSONObject packages = new JSONObject(packages_json);
                Iterator<String> adName = packages.keys();
                JSONObject status = new JSONObject();
                while (adName.hasNext())
                {
                    String ad = adName.next();
                    JSONArray apkInfo = packages.getJSONArray(ad);
                    if (apkInfo.length() > 2)
                    {
                        String pkg = apkInfo.getString(2);
                        if (!AppLaunchUtils.isPackageInstalled(AloneAdActivity.this, pkg))
                        {
                            status.put(ad, "true");
                            needshow = true;
                        }
                        else
                        {
                            status.put(ad, "false");
                        }
                    }
                }
                // One uninstalled package is enough to keep the screen, unless ad removal has been
                // bought.
                if (needshow && !RemoveAdsBilling.hasRemoveAds)
                {
                    this.callbackName = name;
                    this.adStatusJson = status;
                    // Covers the case where the page finished loading before the script reported
                    // its packages; runOnUiThread is needed because WebView calls must run on the
                    // main thread.
                    if (pageReady && !callbackSent)
                    {
                        runOnUiThread(this::invokeCallback);
                    }
                }
                else
                {
                    // Reached when every listed package is installed, none has a package entry, or
                    // ads are removed; a JSON parse error ends the same way.
                    setResult(77);
                    finish();
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                setResult(77);
                finish();
            }
        }

        /**
         * Sends the stored status as the single argument of a call to the page's named function;
         * does nothing until getandroid has stored a name and a map.
         */
        public void invokeCallback()
        {
            pageReady = true;
            if (mWebView != null && !TextUtils.isEmpty(callbackName) && adStatusJson != null)
            {
                mWebView.loadUrl("javascript:" + callbackName + "(" + adStatusJson + ")");
                callbackSent = true;
            }
        }

        @JavascriptInterface
        public void geturl(String url)
        {
            EventLogger.logEvent(AloneAdActivity.this, "抽屉内推", "安装", url);
            CodeLabels.logAndNotify(AloneAdActivity.this, "alone_ads_web_click", "" + url);
            // Adds a fixed referrer, assuming the store link already has a query string.
            String urlClick = url + "&referrer=utm_source%3DNABS%26utm_medium%3Dsetting_drawer";
            Log.i("myLog", "url:" + urlClick);
            try
            {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlClick));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any failure of the store-only intent, such as the store app being absent,
                // retries with an unrestricted VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlClick));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    private static boolean pendingOpen = false;
    /**
     * Set in onCreate before the first load; shouldOverrideUrlLoading compares link hosts against
     * it.
     */
    private String pageUrl;
    private static String saleUrl = "https://sale.promo-apps.example/app/list.html?id=1";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void closeActivity() {
        finish();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the handler app in its own task rather than on top of this
     * screen.
     */
    public void go(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        startActivity(intent);
    }

}
