/*
 * Maps each login method to the integer platform code it carries.
 */
package lenovo.sport.watch.android.view.user.login

enum class LoginEnum(val platform:Int) {

    //三方的userInfo_platform %s   1：微信登录   2：QQ登录
    WECHAT(1),
    QQ(2),
    GOOGLE(5),
    Lenovo(11),
    ACCOUNT_PASSWORD(21),
    ONE_KEY(22)

}
