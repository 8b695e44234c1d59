/*
 * Base activity that attaches a context localized to TtsController's locale, then sets the
 * subclass layout and calls onInitViews and onContentReady, in that order.
 */
package com.google.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import tts.LocaleUtils;
import tts.TtsController;

public abstract class TTSBaseActivity extends AppCompatActivity {

  public Map<Integer,View> views = new LinkedHashMap<>();

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleUtils.createLocaleContext(newBase, TtsController.getInstance(newBase).locale));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutResId());
    // Both hooks are empty here and run after setContentView, so overrides can look up views.
    onInitViews();
    onContentReady();
  }

  public void onInitViews() {

  }

  public void onContentReady() {

  }

  abstract public int getLayoutResId();

}
