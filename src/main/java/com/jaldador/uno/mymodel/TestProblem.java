package com.jaldador.uno.mymodel;

import java.util.Arrays;
import java.util.List;

/** A quiz question and its two or three answers. */
public class TestProblem {
    private final String context;
    private final List<String> optList;

    public TestProblem(String context, String... options) {
        this.context = context;
        this.optList = Arrays.asList(options);
    }

    public String getContext() {
        return context;
    }

    public List<String> getOptList() {
        return optList;
    }
}
