package com.quarazo.sbh.listener;

import java.util.List;

/**
 * 动态申请权限的接口
 */
public interface PermissionListener {
    //授权成功
    void onGranted();

    //被拒绝的权限
    void onDenied(List<String> deniedPermission);
}
