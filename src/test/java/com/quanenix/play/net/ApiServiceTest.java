/*
 * Calls the ApiService from ApiClient against the GameHttpServer that NetStandIn provides. data
 * composes ResponseTransformer and blocks for the first item, while assertRefused expects a
 * ServerResponseException carrying the given code and message. One test walks register, login,
 * wrong password, forgotten password and reset; the other uploads a small JPEG part and reads its
 * bytes back from the returned URL.
 */
package com.quanenix.play.net;

import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UploadImgBean;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.api.ApiService;
import com.quanenix.play.newnetwork.exception.ServerResponseException;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.standin.GameHttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The Retrofit path: ResponseBodyConverter and ResponseTransformer over the stand-in's accounts, and an upload. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    /**
     * Getting the server first starts StandIns, so the service's calls have a listener.
     */
    private final GameHttpServer server = NetStandIn.server();
    private final ApiService api = ApiClient.getService();

    /**
     * Blocks the calling thread until the first item, typed as the response's data type T.
     */
    private static <T> T data(Observable<com.quanenix.play.newnetwork.response.BasicResponse<T>> call) {
        return call.compose(ResponseTransformer.<T>transformResponse()).blockingFirst();
    }

    /**
     * Runs the call without the transformer, so the refusal must be raised on the plain call; fail
     * runs only if it succeeded.
     */
    private static void assertRefused(Observable<?> call, int code, String info) {
        try {
            call.blockingFirst();
            fail("accepted");
        } catch (ServerResponseException e) {
            assertEquals(code, e.getCode());
            assertEquals(info, e.getMessage());
        }
    }

    @Test
    public void registerLogInAndResetPassword() {
        // The number comes from nanoTime so each run registers a phone not yet known to the
        // server.
        String phone = "139" + (System.nanoTime() % 100000000L);
        assertRefused(api.phoneLogin(phone, "secret1"), 1, "该手机号未注册");
        data(api.sendPhoneCode(phone));
        // A wrong code is refused with code 1; the right one is read from the server's record for
        // the phone.
        assertRefused(api.register(phone, "0000", "secret1"), 1, "验证码错误");
        data(api.register(phone, server.smsCode(phone), "secret1"));

        LoginInfo login = data(api.phoneLogin(phone, "secret1"));
        assertTrue(login.getUid() > 0 && !login.getUhex().isEmpty());
        // Code 2 marks a wrong password, unlike code 1 for an unregistered phone.
        assertRefused(api.phoneLogin(phone, "wrong12"), 2, "密码错误");

        data(api.sendPhoneCode(phone));
        // A fresh code is sent before forgetPwd; after the reset the old password is refused and
        // the new one logs in to the same uid.
        data(api.forgetPwd(phone, server.smsCode(phone)));
        data(api.resetPwd(phone, "secret2"));
        assertRefused(api.phoneLogin(phone, "secret1"), 2, "密码错误");
        assertEquals(login.getUid(), data(api.phoneLogin(phone, "secret2")).getUid());
    }

    @Test
    public void anUploadedImageIsServedAtTheReturnedUrl() throws Exception {
        // Seven bytes, compared whole after the download.
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", "head.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), jpeg));
        UploadImgBean uploaded = data(api.uploadImg(part));
        try (InputStream in = new URL(uploaded.getUrl()).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
    }
}
