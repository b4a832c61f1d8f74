package unnamed;

/** The other version's base view of a presenter: told when its work ends and of messages to show. */
public interface MessageView {
    void onFinish();

    void onMessageShow(String message);
}
