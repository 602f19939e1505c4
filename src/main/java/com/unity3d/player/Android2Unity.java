/*
 * Forwards results from Java to a Unity object named "Android2Unity" through UnitySendMessage,
 * naming the Unity method after each Java method. Every payload is a string: ints are converted
 * with + "", and paired values are joined with "_". For example, cashId "7" and state "2" send
 * "7_2".
 */
package com.unity3d.player;

public class Android2Unity {
    public static void FormString(String obj) {
        UnityPlayer.UnitySendMessage("Android2Unity", "FormString", obj);
    }

    public static void FormInt(int i) {
        UnityPlayer.UnitySendMessage("Android2Unity", "FormInt", i + "");
    }

    public static void WithDrawResult(String cashId, String i) {
        // Logs at INFO level through MyDebug before sending.
        MyDebug.Log("L红包 提现 ToUnity", "id = " + cashId + "  i = " + i);
        UnityPlayer.UnitySendMessage("Android2Unity", "WithDrawResult", cashId + "_" + i);
    }

    public static void WithDrawStatic(String cashId, String state) {
        MyDebug.Log("L红包 状态 ToUnity", "id = " + cashId + "  state = " + state);
        UnityPlayer.UnitySendMessage("Android2Unity", "WithDrawStatic", cashId + "_" + state);
    }

    public static void IsLogin(String loginType) {
        UnityPlayer.UnitySendMessage("Android2Unity", "IsLogin", loginType);
    }

    public static void LoginSucceed(String loginType) {
        UnityPlayer.UnitySendMessage("Android2Unity", "LoginSucceed", loginType);
    }

    public static void SucceedLogin(int feedback) {
        UnityPlayer.UnitySendMessage("Android2Unity", "SucceedLogin", feedback + "");
    }

    /**
     * The message carries an empty string because only the call itself signals the event.
     */
    public static void NotInstalledWeChat() {
        UnityPlayer.UnitySendMessage("Android2Unity", "NotInstalledWeChat", "");
    }

    public static void RealNameFeedback(int feedback) {
        UnityPlayer.UnitySendMessage("Android2Unity", "RealNameFeedback", feedback + "");
    }
}
