/*
 * Declares Retrofit endpoints for account, password, child protection, ad tracking and uploads.
 * Each returns an RxJava Observable of BasicResponse that wraps a typed payload. No request goes
 * out until something subscribes, and each new subscription sends the request again. Form methods
 * send their @Field values as a URL-encoded POST body, and multipart methods send file parts.
 * Callers get this interface from ApiClient.getService rather than building it themselves.
 */
package com.quanenix.play.newnetwork.api;

import com.quanenix.play.model.AdsCountInfo;
import com.quanenix.play.model.AdsSign;
import com.quanenix.play.model.BannerAdsTypeInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UploadBean;
import com.quanenix.play.model.UploadImgBean;
import com.quanenix.play.newnetwork.response.BasicResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * The path has no leading slash, so Retrofit appends it to the full base URL, path included.
     */
    @FormUrlEncoded
    @POST("app/user/openChildProtected")
    Observable<BasicResponse<Object>> openChildProtected(@Field("pwd") String pwd);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the slash-free paths here.
     */
    @FormUrlEncoded
    @POST("/app/user/closeChildProtected")
    Observable<BasicResponse<Object>> closeChildProtected(@Field("pwd") String pwd);

    /**
     * No form annotation and no parameters, so this POST goes out with an empty body; it is also
     * root-relative.
     */
    @POST("/app/user/getTencentAdsSign")
    Observable<BasicResponse<AdsSign>> getTencentAdsSign();

    /**
     * The sign value is sent back as a single form field; the payload is untyped Object, so
     * callers use only the response code.
     */
    @FormUrlEncoded
    @POST("/app/user/sendTencentAdsAward")
    Observable<BasicResponse<Object>> sendTencentAdsAward(@Field("sign") String sign);

    /**
     * Same pwd form field as the open and close calls, but resolved against the full base URL like
     * openChildProtected.
     */
    @FormUrlEncoded
    @POST("app/user/unlockChildProtected")
    Observable<BasicResponse<Object>> unlockChildProtected(@Field("pwd") String pwd);

    /**
     * Both values go in one URL-encoded body as phone_num and yzm.
     */
    @FormUrlEncoded
    @POST("app/user/forgetPwd")
    Observable<BasicResponse<Object>> forgetPwd(@Field("phone_num") String phone_num, @Field("yzm") String yzm);

    /**
     * Sends phone_num and the new pwd as form fields.
     */
    @FormUrlEncoded
    @POST("app/user/resetPwd")
    Observable<BasicResponse<Object>> resetPwd(@Field("phone_num") String phone_num, @Field("pwd") String pwd);

    /**
     * The Java name register maps to the server path registe; callers use the Java name.
     */
    @FormUrlEncoded
    @POST("app/user/registe")
    Observable<BasicResponse<Object>> register(@Field("phone_num") String phone_num, @Field("yzm") String yzm, @Field("pwd") String pwd);


    /**
     * Sends only phone_num as a form field; the result is untyped Object.
     */
    @FormUrlEncoded
    @POST("app/user/sendPhoneCode")
    Observable<BasicResponse<Object>> sendPhoneCode(@Field("phone_num") String phone_num);

    @Multipart
    @POST("app/user/uploadImg")
    Observable<BasicResponse<UploadImgBean>> uploadImg(@Part MultipartBody.Part files);

    /**
     * type and sub_type go as two string form fields.
     */
    @FormUrlEncoded
    @POST("app/user/thirdAdsCount")
    Observable<BasicResponse<Object>> thirdAdsCount(@Field("type") String type, @Field("sub_type") String sub_type);

    /**
     * place is a named part built from a RequestBody and sent beside the file part, which carries
     * its own name.
     */
    @Multipart
    @POST("app/user/uploadphoto")
    Observable<BasicResponse<UploadBean>> uploadPhoto(
            @Part("place") RequestBody p, @Part MultipartBody.Part file
    );

    /**
     * Root-relative and parameterless, so the POST body is empty; the payload is read as
     * BannerAdsTypeInfo.
     */
    @POST("/app/user/getBannerAdsType")
    Observable<BasicResponse<BannerAdsTypeInfo>> getBannerAdsType();

    /**
     * Sends game_code as a form field and reads an AdsCountInfo payload.
     */
    @FormUrlEncoded
    @POST("/app/user/limitThirdAdsShow")
    Observable<BasicResponse<AdsCountInfo>> limitThirdAdsShow(@Field("game_code") String game_code);

    /**
     * The phone number and password travel as form fields in the POST body; the result is typed as
     * LoginInfo.
     */
    @FormUrlEncoded
    @POST("app/user/phoneLogin")
    Observable<BasicResponse<LoginInfo>> phoneLogin(@Field("phone_num") String phone_num, @Field("pwd") String pwd);

    /**
     * Root-relative like the other slash-led paths, under app/event rather than app/user.
     */
    @FormUrlEncoded
    @POST("/app/event/openViewAdsCount")
    Observable<BasicResponse<Object>> openViewAdsCount(@Field("type") String type);


}
