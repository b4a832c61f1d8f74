package com.tencent.imsdk;

/** Stand-in for Tencent IM's message element (not served): one part of a message. */
public class TIMElem {
}
