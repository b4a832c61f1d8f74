/*
 * Holds one circle post: its own id and the author's userId, the text, a resource type, an
 * optional level with its description, like and comment counts, and two time fields. Each count is
 * stored twice, as a number and as a ready-made string, and the two times are likewise separate.
 * Setters never keep these pairs in step, so whoever fills the object must set both. It implements
 * Serializable, and every field type here is a primitive, String or Integer.
 */
package com.jaldador.uno.entity;

import java.io.Serializable;

public class MyCircle implements Serializable {
    /**
     * Primitive fields default to 0 when never set, so 0 cannot be told apart from missing.
     */
    private long id;
    private long userId;
    private String content;
    private int resourceType;
    /**
     * A boxed Integer, unlike resourceType, so it can be null; unboxing getCircleLevel() into an
     * int throws NullPointerException in that case.
     */
    private Integer circleLevel;
    private String circleLevelDesc;
    /**
     * likes and likesStr are set on their own, so changing one does not update the other.
     */
    private long likes;
    private String likesStr;
    private long comments;
    private String commentsStr;
    /**
     * timeStr is display text kept apart from the numeric createTime, and neither is worked out
     * from the other here.
     */
    private String timeStr;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public Integer getCircleLevel() {
        return circleLevel;
    }

    public void setCircleLevel(Integer circleLevel) {
        this.circleLevel = circleLevel;
    }

    public String getCircleLevelDesc() {
        return circleLevelDesc;
    }

    public void setCircleLevelDesc(String circleLevelDesc) {
        this.circleLevelDesc = circleLevelDesc;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public String getLikesStr() {
        return likesStr;
    }

    public void setLikesStr(String likesStr) {
        this.likesStr = likesStr;
    }

    public long getComments() {
        return comments;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public String getCommentsStr() {
        return commentsStr;
    }

    public void setCommentsStr(String commentsStr) {
        this.commentsStr = commentsStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
