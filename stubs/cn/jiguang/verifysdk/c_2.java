package cn.jiguang.verifysdk;

/**
 * Stand-in for a class of JVerification's carrier page (the SDK's own name kept): the same for the
 * China Telecom helper, it closes the page.
 */
public class c_2 extends b_2 {
    c_2(CtLoginActivity page) {
        super(page);
    }
}
