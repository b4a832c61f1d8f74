package com.selrono.app.jpush;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @Test
    public void routeOpensTheScreen() throws Exception {
        Host host = new Host();
        try {
            host.start("/jpush/test");
            assertTrue(host.runUntil(20000, () -> host.current() instanceof TestActivity));
            assertNotNull(host.current().findViewById(R.id.layout_test));
            assertTrue(host.lostRoutes().isEmpty());
        } finally {
            host.stop();
        }
    }
}
