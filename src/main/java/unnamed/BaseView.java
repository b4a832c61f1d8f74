package unnamed;

/** The other version's name for the app's presenter view: begin, finish and messages to show. */
public interface BaseView extends common.library.core.mvp.BaseView, MessageView {
}
