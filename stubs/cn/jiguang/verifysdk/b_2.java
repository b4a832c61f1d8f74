package cn.jiguang.verifysdk;

/**
 * Stand-in for a class of JVerification's carrier page (the SDK's own name kept): run by the China
 * Unicom helper once the login has its outcome, it closes the page.
 */
public class b_2 implements Runnable {
    private final CtLoginActivity page;

    b_2(CtLoginActivity page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.finish();
    }
}
