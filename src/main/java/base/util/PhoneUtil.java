package base.util;

/** Phone numbers. */
public class PhoneUtil {
    /** A mainland mobile number: 11 digits, 1 then 3 to 9 first. */
    public static boolean isMobile(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
