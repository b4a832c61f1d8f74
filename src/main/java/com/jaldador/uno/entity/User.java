package com.jaldador.uno.entity;

/** The local user's profile (kept by UserModel): sex 1 = man. */
public class User {
    private String name;
    private String headurl;
    private int sex;
    private String signature;
    private String birthday;
    private String costellazione;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCostellazione() {
        return costellazione;
    }

    public void setCostellazione(String costellazione) {
        this.costellazione = costellazione;
    }

    @Override
    public String toString() {
        return "User{name=" + name + ", headurl=" + headurl + ", sex=" + sex + ", signature=" + signature
                + ", birthday=" + birthday + ", costellazione=" + costellazione + "}";
    }
}
