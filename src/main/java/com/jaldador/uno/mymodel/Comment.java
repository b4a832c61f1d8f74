package com.jaldador.uno.mymodel;

/** A comment on a post, kept under the poster's nick. */
public class Comment {
    private final String nick;
    private final String message;

    public Comment(String nick, String message) {
        this.nick = nick;
        this.message = message;
    }

    public String getNick() {
        return nick;
    }

    public String getMessage() {
        return message;
    }
}
