package com.selrono.app.baselibrary.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selrono.app.baselibrary.enums.ActivityEvent;

import me.yokeyword.fragmentation.SupportActivity;

import unnamed.axp;
import unnamed.pu;

/**
 * Emits each lifecycle event into lifecycleSubject after the matching super call.
 */
public class RxAppCompatActivity extends SupportActivity {
    final protected axp<ActivityEvent> lifecycleSubject = axp.c();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pu.a().a(this) runs before CREATE is emitted.
        pu.a().a(this);

        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pu.a().b(this) runs after super.onDestroy and before DESTORY is emitted.
        pu.a().b(this);
        lifecycleSubject.onNext(ActivityEvent.DESTORY);
    }

}
