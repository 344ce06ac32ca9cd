/*
 * Checks that a SingleRun runs only the runnable of its first exe call, while a separate instance
 * still runs its own.
 */
package com.renlato.vpn.ad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SingleRunTest {
    @Test
    public void onlyTheFirstRunnableOfAnInstanceRuns() {
        StringBuilder ran = new StringBuilder();
        SingleRun single = new SingleRun();
        single.exe(() -> ran.append("ad "));
        single.exe(() -> ran.append("timeout "));
        new SingleRun().exe(() -> ran.append("other"));
        assertEquals("ad other", ran.toString());
    }
}
