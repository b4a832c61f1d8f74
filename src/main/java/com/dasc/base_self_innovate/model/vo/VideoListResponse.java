package com.dasc.base_self_innovate.model.vo;

/** A discovery video (GetVideoView's list); the code reads none of its fields. */
public class VideoListResponse {
}
