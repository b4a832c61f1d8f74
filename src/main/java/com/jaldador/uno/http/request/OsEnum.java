/*
 * Maps the operating system codes sent to the server to constants, each with a text description;
 * code 0 is the constant for other systems.
 */
package com.jaldador.uno.http.request;

public enum OsEnum {
    NOT_FOUND((byte) 0, "其它操作系统"),
    ANDROID((byte) 1, "安卓"),
    IOS((byte) 2, "IOS"),;

    private byte type;
    private String desc;

    private OsEnum(byte type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Searches the three constants in order; an unknown code such as 5 returns null, not
     * NOT_FOUND.
     */
    public static OsEnum getType(byte type) {
        for (OsEnum t : values()) {
            if (type == t.type) {
                return t;
            }
        }
        return null;
    }

    /**
     * True only for codes 0, 1 and 2.
     */
    public static boolean valid(byte type) {
        for (OsEnum t : values()) {
            if (type == t.type) {
                return true;
            }
        }
        return false;
    }

    public byte getType() {
        return this.type;
    }

    public String getDesc() {
        return this.desc;
    }
}
