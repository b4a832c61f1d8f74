package com.jaldador.uno.mymodel;

/** A local text snippet with its image (a path under the config's staticUrl) and its label index. */
public class Snippet {
    private final String text;
    private final String url;
    private final int index;

    public Snippet(String text, String url, int index) {
        this.text = text;
        this.url = url;
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public int getIndex() {
        return index;
    }
}
