// 替身：MobTech SDK 的 MobSDK（此处无法获取该 SDK），只记录隐私授权结果
package com.mob;

public class MobSDK {

    static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Runnable callback) {
        // Only keeps the flag and runs the callback at once; the MobTech SDK sends the grant
        // result to its servers.
        policyGranted = granted;
        if (callback != null) callback.run();
    }
}
