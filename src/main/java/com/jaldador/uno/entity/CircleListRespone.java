/*
 * Groups one circle entry: its user, the circle itself, a topic, and a list of CircleResourceVo
 * resources, each behind a plain getter and setter with no checks.
 */
package com.jaldador.uno.entity;

import com.dasc.base_self_innovate.model.vo.CircleResourceVo;

import java.io.Serializable;
import java.util.List;

public class CircleListRespone implements Serializable {
    /**
     * These fields are package-private with no defaults, so each getter returns null until its
     * setter runs.
     */
    MyUser userVo;
    MyCircle circleVo;
    TopicVo topicVo;

    public MyUser getUserVo() {
        return userVo;
    }

    public void setUserVo(MyUser userVo) {
        this.userVo = userVo;
    }

    public MyCircle getCircleVo() {
        return circleVo;
    }

    public void setCircleVo(MyCircle circleVo) {
        this.circleVo = circleVo;
    }

    public TopicVo getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(TopicVo topicVo) {
        this.topicVo = topicVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }

    public void setCircleResourceVos(List<CircleResourceVo> circleResourceVos) {
        this.circleResourceVos = circleResourceVos;
    }

    /**
     * Declared after its accessors and also null until set; the setter keeps the caller's list
     * itself.
     */
    private List<CircleResourceVo> circleResourceVos;
}
