package lenovo.sport.watch.android.view.user.login;

/**
 * Only onLoginSuccess must be implemented; every other callback is an empty default, so subclasses
 * override just the events they care about.
 */
public abstract class LoginListener {

    // 点击登录，开始平台登录监听
    public void onLoginStart(LoginEnum loginEnum) {

    }

    /**
     * 平台登录最终结果回调
     *
     * @param loginEnum 哪个平台登录
     */
    public abstract void onLoginSuccess(LoginEnum loginEnum);

    /**
     * 平台登录Opendid回调
     *
     * @param openId
     * @param openIdSign
     * @param loginEnum
     */
    public void onOpenId(String openId, String openIdSign, LoginEnum loginEnum) {
    }

    /**
     * 平台登录失败回调
     *
     * @param code
     * @param msg
     */
    public void onLoginFail(String code, String msg, LoginEnum loginEnum) {

    }

    /**
     * 取消登录
     *
     * @param loginEnum
     */
    public void onLoginCancel(LoginEnum loginEnum) {

    }

    /**
     * 平台绑定手机失败
     *
     * @param code
     * @param msg
     */
    public void onBindFail(int code, String msg) {

    }

    /**
     * 平台绑定手机成功
     */
    public void onBindSuccess() {

    }
}
