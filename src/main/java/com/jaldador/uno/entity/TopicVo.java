package com.jaldador.uno.entity;

import java.io.Serializable;

/** The topic of a feed item (CircleListRespone's topicVo); the code reads none of its fields. */
public class TopicVo implements Serializable {
}
