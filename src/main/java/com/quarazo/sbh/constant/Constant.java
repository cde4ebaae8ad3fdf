/*
 * Groups the app's constants: preference file names and their keys for system settings and the
 * current wash job, extra names for passing order data, payment and messaging keys, a debug
 * switch, and an app id read from SetUpUtils.
 */
package com.quarazo.sbh.constant;

import com.quarazo.sbh.utils.SetUpUtils;

public class Constant {

    public static final String OSS_SIZE = "?x-oss-process=image/resize,l_500";//图片压缩大小
    public static final String SP_NAME_SYS = "syssetting"; //配置参数
    public static final String SP_SYS_KEY_KEFUPHONE = "kfPhone"; //客服联系电话key
    public static final String SP_NAME_WASH_JOB = "washJob";//洗车工作sp名字
    /**
     * The strings jobId, orderSn and price also appear as extra names below, but as separate
     * constants, so renaming one here leaves the matching extra name unchanged.
     */
    public static final String SP_WASH_JOB_KEY_JOB_ID = "jobId"; //工作id
    public static final String SP_WASH_JOB_KEY_ORDER_SN = "orderSn";//订单号
    public static final String SP_WASH_JOB_KEY_ADDRESS = "address";//订单地址
    public static final String SP_WASH_JOB_KEY_PRICE = "price";//订单价格
    public static final String SP_WASH_JOB_KEY_TIME = "time";//订单时间

    //订单数据的 extra 名
    public static final String EXTRA_NAME_JOB_ID = "jobId";
    public static final String EXTRA_NAME_ORDER_SN = "orderSn";
    public static final String EXTRA_NAME_CARBARN_CODE = "carbarnCode";
    public static final String EXTRA_NAME_WASH_STEP = "washStep";
    public static final String EXTRA_NAME_PRICE = "price";

    public static final String PARTNER_ID = "YOUR_PARTNER_ID"; // 微信商户号
    public static final String SIGN_KEY = "YOUR_SIGN_KEY"; // 支付签名
    public static final String WX_PAY_KEY = "YOUR_WX_PAY_KEY";
    /**
     * This is a compile-time constant, so code that reads it gets the value inlined and must be
     * recompiled if it changes.
     */
    public static final boolean DBG = false; //是否是开发模式
    /**
     * This is not a compile-time constant, so it is computed when the class initializes. If
     * getPublicStr throws, that initialization fails with ExceptionInInitializerError.
     */
    public static final String APP_ID = SetUpUtils.getPublicStr("wxappid");
    public static final String RY_APP_Key = "YOUR_RY_APP_KEY"; //融云用 app key
    public static final String RY_APP_Secret = "YOUR_RY_APP_SECRET"; //融云用 app secret
}
