/*
 * Inflates a fixed layout into this LinearLayout from every constructor. It wires the layout's
 * action button to start an activity chosen by intent action.
 */
package com.zj.lib.recipes.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zj.lib.recipes.R;

import im.StringDecoder;

/**
 * View to be displayed when there is no Internet connection. It contains an image, small title, and action button.
 */
public class NoInternetConnectionView extends LinearLayout {


    private Button actionButton;
    private TextView textView;
    private ImageView imageView;

    private void initViews(final Context context, AttributeSet attrs) {
        // attachToRoot true adds the inflated views as children of this layout, which is why
        // findViewById on this view finds them below.
        LayoutInflater.from(context).inflate(R.layout.recipes_view_no_internet_connection, this, true);


        actionButton = (Button) findViewById(R.id.btn_action);
        textView = (TextView) findViewById(R.id.text);
        imageView = (ImageView) findViewById(R.id.image);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The intent names only an action, so the system resolves which activity
                    // handles it.
                    context.startActivity(new Intent(StringDecoder.decode("", "")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public NoInternetConnectionView(Context context) {
        super(context);
        // All three constructors go through initViews, so views built in code and from XML get the
        // same children and click handling.
        initViews(context, null);
    }

    public NoInternetConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public NoInternetConnectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }
}
