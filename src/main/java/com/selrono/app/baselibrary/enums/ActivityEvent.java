package com.selrono.app.baselibrary.enums;

/** The lifecycle steps an activity reports to its lifecycle subject (RxAppCompatActivity). */
public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTORY
}
