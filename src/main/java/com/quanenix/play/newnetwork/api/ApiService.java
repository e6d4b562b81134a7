package com.quanenix.play.newnetwork.api;

import com.quanenix.play.model.AdsCountInfo;
import com.quanenix.play.model.AdsSign;
import com.quanenix.play.model.BannerAdsTypeInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UploadBean;
import com.quanenix.play.model.UploadImgBean;
import com.quanenix.play.newnetwork.response.BasicResponse;

import io.reactivex.e_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    @FormUrlEncoded
    @POST("app/user/openChildProtected")
    e_2<BasicResponse<Object>> openChildProtected(@Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("/app/user/closeChildProtected")
    e_2<BasicResponse<Object>> closeChildProtected(@Field("pwd") String pwd);

    @POST("/app/user/getTencentAdsSign")
    e_2<BasicResponse<AdsSign>> getTencentAdsSign();

    @FormUrlEncoded
    @POST("/app/user/sendTencentAdsAward")
    e_2<BasicResponse<Object>> sendTencentAdsAward(@Field("sign") String sign);

    @FormUrlEncoded
    @POST("app/user/unlockChildProtected")
    e_2<BasicResponse<Object>> unlockChildProtected(@Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("app/user/forgetPwd")
    e_2<BasicResponse<Object>> forgetPwd(@Field("phone_num") String phone_num, @Field("yzm") String yzm);

    @FormUrlEncoded
    @POST("app/user/resetPwd")
    e_2<BasicResponse<Object>> resetPwd(@Field("phone_num") String phone_num, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("app/user/registe")
    e_2<BasicResponse<Object>> register(@Field("phone_num") String phone_num, @Field("yzm") String yzm, @Field("pwd") String pwd);


    @FormUrlEncoded
    @POST("app/user/sendPhoneCode")
    e_2<BasicResponse<Object>> sendPhoneCode(@Field("phone_num") String phone_num);

    @Multipart
    @POST("app/user/uploadImg")
    e_2<BasicResponse<UploadImgBean>> uploadImg(@Part MultipartBody.Part files);

    @FormUrlEncoded
    @POST("app/user/thirdAdsCount")
    e_2<BasicResponse<Object>> thirdAdsCount(@Field("type") String type, @Field("sub_type") String sub_type);

    /**
     * The RequestBody part needs its name, place, in the annotation, while the file part carries
     * its own.
     */
    @Multipart
    @POST("app/user/uploadphoto")
    e_2<BasicResponse<UploadBean>> uploadPhoto(
            @Part("place") RequestBody p, @Part MultipartBody.Part file
    );

    @POST("/app/user/getBannerAdsType")
    e_2<BasicResponse<BannerAdsTypeInfo>> getBannerAdsType();

    @FormUrlEncoded
    @POST("/app/user/limitThirdAdsShow")
    e_2<BasicResponse<AdsCountInfo>> limitThirdAdsShow(@Field("game_code") String game_code);

    @FormUrlEncoded
    @POST("app/user/phoneLogin")
    e_2<BasicResponse<LoginInfo>> phoneLogin(@Field("phone_num") String phone_num, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("/app/event/openViewAdsCount")
    e_2<BasicResponse<Object>> openViewAdsCount(@Field("type") String type);


}
