/*
 * Message codes a Handler receives as message.what during extraction, plus the Bundle keys that
 * carry the percent done and the error text.
 */
package com.jaldador.uno.utils;

/**
 * 压缩、解压进度通知
 */
public class CompressStatus {
    public static final int START = 10000;
    public static final int HANDLING = 10001;
    public static final int COMPLETED = 10002;
    public static final int ERROR = 10003;
    public static final String PERCENT = "PERCENT";
    public static final String ERROR_COM = "ERROR";

}
