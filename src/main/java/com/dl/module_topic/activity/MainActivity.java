/*
 * Hosts the activity_main layout and adds no behaviour beyond setting it as the content view.
 */
package com.dl.module_topic.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dl.module_topic.R;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
