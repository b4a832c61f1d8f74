package com.selrono.app.ticking.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.ticking.R;

/** A web page in the app: the address in the "protocolAddress" extra (the agreement's). */
@Route(path = "/app/web")
public class WebActivity extends BaseActivity {
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("protocolAddress"));
    }

    public void onClick(View view) {
        finish();
    }
}
