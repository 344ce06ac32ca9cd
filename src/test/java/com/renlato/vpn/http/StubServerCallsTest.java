package com.renlato.vpn.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.renlato.vpn.model.RespondsResult;
import com.seldenix.cleaner.fourth.base.net_api.BeanApi;
import com.seldenix.cleaner.fourth.base.net_api.ConfigInterface;
import com.seldenix.cleaner.fourth.base.net_api.network.bean.Bean;
import com.seldenix.cleaner.fourth.base.net_api.network.observer.BaseObserver;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** The VPN API (HttpsURLConnection) and the cleaner config (Retrofit) against the stub server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StubServerCallsTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void geoListComesFromTheServerAndIsNullWhenItIsDown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubServer.start();
        RespondsResult<JSONArray> resp = RespondsResult.parseJSONArray(HttpHelper.requestGeoList(context));
        assertTrue(resp.isSuccess());
        assertEquals("127.0.0.1", resp.getResult().getJSONObject(0).getString("ipAddr"));
        StubServer.stop();
        assertNull(HttpHelper.requestGeoList(context));
    }

    @Test
    public void cleanerConfigReachesOnSuccessAndADownServerOnFailure() throws Exception {
        StubServer.start();
        assertEquals("{\"ad\":1,\"cms\":1,\"index\":1}", fetchCleanerConfig());
        StubServer.stop();
        assertTrue(fetchCleanerConfig().startsWith("failure: Network error"));
    }

    private String fetchCleanerConfig() throws InterruptedException {
        List<String> got = new ArrayList<>();
        BeanApi api = BeanApi.getsInstance();
        api.getService2(ConfigInterface.class).getConfig("pkg", "1.0", "google", "p", 1)
                .compose(api.applySchedulers(new BaseObserver<Bean>() {
                    @Override
                    public void onSuccess(Bean bean) {
                        got.add(bean.result.toString());
                    }

                    @Override
                    public void onFailure(String message) {
                        got.add("failure: " + message);
                    }
                }));
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get(0);
    }
}
