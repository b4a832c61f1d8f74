package common.library.core.mvp;

/** A screen that shows a presenter's work: told when a request begins and when it ends. */
public interface BaseView {
    void onBegin();

    void onFinish();
}
