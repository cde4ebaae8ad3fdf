/*
 * Declares the backend endpoints as a Retrofit interface, with paths relative to the configured
 * base URL. versionUpdate and upload return RxJava Observables for ApiCallback; the rest return
 * Calls for ApiCallback2. Form posts send each map entry as a field, and upload sends one
 * multipart part the caller builds.
 */
package com.quarazo.sbh.net;

import com.quarazo.sbh.model.BaseEntity;
import com.quarazo.sbh.model.UploadEntity;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.model.VersionUpdateEntity;
import com.quarazo.sbh.model.home.AccountingBean;
import com.quarazo.sbh.model.home.StatisticsBean;
import com.quarazo.sbh.model.me.CompanyBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiStores {
  // 获取版本更新信息
  @FormUrlEncoded
  @POST("user/user/edition")
  Observable<VersionUpdateEntity> versionUpdate(@Field("token")String token);

    /**
     * Retrofit rejects a null key or value in a FieldMap with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("szh_user/login")
    Call<UserEntity> toLogin(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("szh_user/login_send_sms")
    Call<BaseEntity> sendCode(@FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("szh_bookkeeping/add")
    Call<BaseEntity> toAccounting(@FieldMap Map<String, String> maps);

    /**
     * StatisticsBean getters default missing totals to "0.00".
     */
    @FormUrlEncoded
    @POST("szh_bookkeeping/statistical_record")
    Call<StatisticsBean> getStatistics(@FieldMap Map<String, String> maps);

    /**
     * These GET endpoints declare no parameters of their own.
     */
    @GET("szh_set_up/login_quit")
    Call<BaseEntity> loginOut(); // 退出登录

    @GET("szh_set_up/sign_out")
    Call<BaseEntity> signOut(); // 注销账户

    @GET("szh_user/agreement_register")
    Call<BaseEntity> agreement_register(); // 注册协议

    @GET("szh_user/agreement_privacy")
    Call<BaseEntity> agreement_privacy(); // 隐私协议

    @GET("szh_user/company")
    Call<CompanyBean> getCompany(); // 联系公司信息

    @GET("szh_bookkeeping/record")
    Call<AccountingBean> getAccountingData();

    @FormUrlEncoded
    @POST("szh_set_up/opinion_feedback")
    Call<BaseEntity> toFeedBack(@FieldMap Map<String, String> maps);

    // 上传文件
    @Multipart
    @POST("file/file/upload")
    Observable<UploadEntity> upload(@Part MultipartBody.Part file);

    // 查询用户信息
    @POST("v2/user/login")
    Call<UserEntity> queryUserInfo();
}
