package com.jaldador.uno.mvp.sayHello;

import c.g.a.a.b_2;

/**
 * Outcome callbacks for SayHelloPresenter; failures carry the reason text.
 */
public interface SayHelloViews extends b_2 {
    void sayHelloSuccess();
    void sayHelloFailed(String failReson);
}
