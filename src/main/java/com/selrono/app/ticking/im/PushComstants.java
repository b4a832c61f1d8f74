package com.selrono.app.ticking.im;

/**
 * 推送常量
 */
public class PushComstants {

}
