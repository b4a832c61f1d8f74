/*
 * Holds one user's profile for transfer between screens and layers. The fields cover identity and
 * avatar, birth and age, sex, region codes with names, body measures with descriptions, labels,
 * and three preference groups. Primitive fields default to 0, boxed and object fields to null, and
 * the three *Str fields start as empty strings. It implements Serializable, and toString prints
 * every field, which helps when logging a parsed user.
 */
package com.jaldador.uno.entity;

import java.io.Serializable;
import java.util.List;

public class MyUser implements Serializable {
    /**
     * A long with no default, so an unset id reads as 0.
     */
    private long userId;
    private String nick;
    private String face;
    private String constellation;
    private String sign;
    /**
     * A boxed Long that may be null, while age is a plain int; the class never works one out from
     * the other.
     */
    private Long birth;
    private int age;
    private int sex;
    /**
     * Each region code is a boxed Integer stored next to its name String, and the setters keep the
     * pairs apart, so a code may be null while its name is set.
     */
    private Integer proCode;
    private String pro;
    private Integer cityCode;
    private String city;
    private Integer areaCode;
    private String area;
    /**
     * Boxed, so a missing height or weight stays null instead of 0.
     */
    private Integer height;
    private Integer weight;
    /**
     * No default list, so getUserLabels() returns null until set.
     */
    private List<UserLabel> userLabels;
    /**
     * bust is a String, while waistline and hipline are Integers; each has its own *Desc text.
     */
    private String bust;
    private String bustDesc;
    private Integer waistline;
    private String waistlineDesc;
    private Integer hipline;
    private String hiplineDesc;
    /**
     * Starting at "" means getLikeTypeStr() returns an empty string rather than null when never
     * set; the paired likeTypeList is a single long defaulting to 0.
     */
    private String likeTypeStr="";
    private long likeTypeList;
    /**
     * Uses the same pattern: "" for the text and 0 for the long hobbiesList.
     */
    private String hobbiesStr="";
    private long hobbiesList;
    /**
     * Uses the same pattern: "" for the text and 0 for the long purposeList.
     */
    private String purposeStr="";
    private long purposeList;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * May return null, so unboxing it straight into a long can throw.
     */
    public Long getBirth() {
        return birth;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * A plain int code that defaults to 0; its values are not defined in this class.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer getProCode() {
        return proCode;
    }

    public void setProCode(Integer proCode) {
        this.proCode = proCode;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public List<UserLabel> getUserLabels() {
        return userLabels;
    }

    public void setUserLabels(List<UserLabel> userLabels) {
        this.userLabels = userLabels;
    }

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getBustDesc() {
        return bustDesc;
    }

    public void setBustDesc(String bustDesc) {
        this.bustDesc = bustDesc;
    }

    public Integer getWaistline() {
        return waistline;
    }

    public void setWaistline(Integer waistline) {
        this.waistline = waistline;
    }

    public String getWaistlineDesc() {
        return waistlineDesc;
    }

    public void setWaistlineDesc(String waistlineDesc) {
        this.waistlineDesc = waistlineDesc;
    }

    public Integer getHipline() {
        return hipline;
    }

    public void setHipline(Integer hipline) {
        this.hipline = hipline;
    }

    public String getLikeTypeStr() {
        return likeTypeStr;
    }

    public void setLikeTypeStr(String likeTypeStr) {
        this.likeTypeStr = likeTypeStr;
    }

    public long getLikeTypeList() {
        return likeTypeList;
    }

    public void setLikeTypeList(long likeTypeList) {
        this.likeTypeList = likeTypeList;
    }

    public String getHobbiesStr() {
        return hobbiesStr;
    }

    /**
     * String concatenation prints unset boxed or object fields as null, while the *Str fields
     * print as empty quotes unless set to null.
     */
    @Override
    public String toString() {
        return "MyUser{" +
                "userId=" + userId +
                ", nick='" + nick + '\'' +
                ", face='" + face + '\'' +
                ", constellation='" + constellation + '\'' +
                ", sign='" + sign + '\'' +
                ", birth=" + birth +
                ", age=" + age +
                ", sex=" + sex +
                ", proCode=" + proCode +
                ", pro='" + pro + '\'' +
                ", cityCode=" + cityCode +
                ", city='" + city + '\'' +
                ", areaCode=" + areaCode +
                ", area='" + area + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", userLabels=" + userLabels +
                ", bust='" + bust + '\'' +
                ", bustDesc='" + bustDesc + '\'' +
                ", waistline=" + waistline +
                ", waistlineDesc='" + waistlineDesc + '\'' +
                ", hipline=" + hipline +
                ", hiplineDesc='" + hiplineDesc + '\'' +
                ", likeTypeStr='" + likeTypeStr + '\'' +
                ", likeTypeList=" + likeTypeList +
                ", hobbiesStr='" + hobbiesStr + '\'' +
                ", hobbiesList=" + hobbiesList +
                ", purposeStr='" + purposeStr + '\'' +
                ", purposeList=" + purposeList +
                '}';
    }

    public void setHobbiesStr(String hobbiesStr) {
        this.hobbiesStr = hobbiesStr;
    }

    public long getHobbiesList() {
        return hobbiesList;
    }

    public void setHobbiesList(long hobbiesList) {
        this.hobbiesList = hobbiesList;
    }

    public String getPurposeStr() {
        return purposeStr;
    }

    public void setPurposeStr(String purposeStr) {
        this.purposeStr = purposeStr;
    }

    public long getPurposeList() {
        return purposeList;
    }

    public void setPurposeList(long purposeList) {
        this.purposeList = purposeList;
    }

    /**
     * Kept at the end of the class, away from the hipline accessors, and it works the same way as
     * the other *Desc pairs.
     */
    public String getHiplineDesc() {
        return hiplineDesc;
    }

    public void setHiplineDesc(String hiplineDesc) {
        this.hiplineDesc = hiplineDesc;
    }
}
