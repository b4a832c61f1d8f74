package common.library.core.mvp;

/** A screen's presenter. */
public interface BasePresenter {
    void start();

    void stop();
}
