/*
 * Shows a web page from the intent's "extra_url" behind a progress bar and switches once to
 * "extra_url2" when a load fails or no primary URL is given. Both the WebViewClient and the
 * WebChromeClient can reveal the page, and they consult the urlMatched and loadStarted flags that
 * loadFallbackUrl sets. Once the primary URL itself has failed, only a page whose URL contains the
 * secondary URL is revealed. Pause and resume are forwarded to the WebView, and onDestroy tears it
 * down.
 */
package com.cylalor.explore.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.cylalor.explore.R;

public class DetailWebActivity extends AppCompatActivity implements View.OnClickListener {
    private String url;
    private String url2;
    private ProgressBar progressBar;
    private ImageView closeBtn;
    private WebView webView;
    /**
     * Set when a reported error's URL contains the primary URL; from then on only a page
     * containing url2 may be revealed.
     */
    private boolean urlMatched;
    /**
     * Ensures url2 is loaded at most once, however many errors arrive.
     */
    private boolean loadStarted;

    // Loads the secondary URL once, remembering whether the primary URL is the one that failed
    private void loadFallbackUrl(String failingUrl) {
        // Matching is by substring, so a failing URL that extends the primary one (for example
        // with a query string) counts. Errors from other URLs still trigger the fallback but leave
        // the flag false.
        if (failingUrl != null && url != null && failingUrl.contains(url)) {
            urlMatched = true;
        }
        if (!loadStarted) {
            loadStarted = true;
            webView.loadUrl(url2);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.detail_web_btn_close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_web);
        progressBar = findViewById(R.id.detail_web_progress_bar);
        closeBtn = findViewById(R.id.detail_web_btn_close);
        closeBtn.setOnClickListener(this);

        webView = findViewById(R.id.web_view);
        // Stays invisible until a load reaches 100% or finishes, so only the progress bar shows
        // meanwhile.
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                new StringBuilder().append("onProgressChanged: ").append(newProgress);
                // Checking view.getUrl() against url2 keeps the failed primary page from being
                // revealed when it reaches 100%.
                if (newProgress == 100 && (!urlMatched || view.getUrl().contains(url2))) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        url = getIntent().getStringExtra("extra_url");
        url2 = getIntent().getStringExtra("extra_url2");
        // A null or empty primary URL goes straight to url2; passing null keeps urlMatched false,
        // so the first finished page is shown.
        if (TextUtils.isEmpty(url)) {
            loadFallbackUrl(null);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Children and tag are dropped, cache and history cleared, then the view destroyed and
        // nulled so onPause/onResume skip it. Any exception is printed and super.onDestroy still
        // runs.
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.setTag(null);
                webView.clearCache(true);
                webView.clearHistory();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            new StringBuilder().append("onPageFinished: ").append(urlMatched).append(", ").append(url);
            // Same reveal rule as onProgressChanged, applied when the page finishes.
            if (!urlMatched || url.contains(url2)) {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Every error calls the fallback, but loadStarted lets only the first one start a
            // load.
            loadFallbackUrl(failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView, and returning true marks the
            // request as handled here.
            view.loadUrl(url);
            return true;
        }
    }
}
