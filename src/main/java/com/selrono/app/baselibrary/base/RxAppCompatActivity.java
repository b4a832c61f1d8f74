package com.selrono.app.baselibrary.base;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.selrono.app.baselibrary.enums.ActivityEvent;

import me.yokeyword.fragmentation.SupportActivity;

import rx.subjects.BehaviorSubject;
import unnamed.pu;

/**
 * Emits each lifecycle event into lifecycleSubject after the matching super call.
 */
public class RxAppCompatActivity extends SupportActivity {
    final protected BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pu.a().a(this) runs before CREATE is emitted.
        pu.a().a(this);

        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pu.a().b(this) runs after super.onDestroy and before DESTORY is emitted.
        pu.a().b(this);
        lifecycleSubject.onNext(ActivityEvent.DESTORY);
    }

}
