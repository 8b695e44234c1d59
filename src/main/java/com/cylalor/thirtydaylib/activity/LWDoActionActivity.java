package com.cylalor.thirtydaylib.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cylalor.thirtydaylib.model.ActionItem;

import java.util.ArrayList;

/** The older player: it is started with the day's exercises (EXTRA_ACTION_LIST). */
public class LWDoActionActivity extends AppCompatActivity {
    public static final String EXTRA_ACTION_LIST = "action_list";
    public ArrayList<ActionItem> actions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ActionItem> list = (ArrayList<ActionItem>) getIntent().getSerializableExtra(EXTRA_ACTION_LIST);
        if (list != null) {
            actions = list;
        }
    }
}
