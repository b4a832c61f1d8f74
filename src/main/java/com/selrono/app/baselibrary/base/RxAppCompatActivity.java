/*
 * Activity base that republishes its lifecycle as ActivityEvent values on a BehaviorSubject, so a
 * subscriber gets the latest event on subscribe and every later one. Each event is emitted after
 * the matching superclass callback returns. The activity joins ComponentRegistry in onCreate and
 * leaves it in onDestroy.
 */
package com.selrono.app.baselibrary.base;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.selrono.app.baselibrary.enums.ActivityEvent;

import me.yokeyword.fragmentation.SupportActivity;

import rx.subjects.BehaviorSubject;
import unnamed.ComponentRegistry;

public class RxAppCompatActivity extends SupportActivity {
    /**
     * Created with no initial value, so a subscriber attached before onCreate receives nothing
     * until CREATE.
     */
    final protected BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joins the registry before CREATE is emitted.
        ComponentRegistry.get().register(this);

        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emitted after super.onResume, so in the stream RESUME follows START even though onResume
        // is declared first here.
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
        // Leaves the registry after super.onDestroy and before DESTORY is emitted.
        ComponentRegistry.get().unregister(this);
        lifecycleSubject.onNext(ActivityEvent.DESTORY);
    }

}
