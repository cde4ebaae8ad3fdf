package com.quarazo.sbh.listener;

/**
 * Reports a profile edit back to the caller in a single callback.
 */
public interface ModifyUserLitener {
    /**
     *
     * @param isGender  true男，false女
     * @param content 修改后的姓名或签名
     */
    void  setOnClick(boolean item, boolean isGender, String content);
}
