package com.jaldador.uno.mymodel;

import java.util.Arrays;
import java.util.List;

/** A quiz question and its two or three answers. */
public class TestProblem {
    private final String question;
    private final List<String> optList;

    public TestProblem(String question, String... options) {
        this.question = question;
        this.optList = Arrays.asList(options);
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getOptList() {
        return optList;
    }
}
