/*
 * Enum pairing each SMS-code purpose with the type string it sends and a Chinese description;
 * UPDATE_PWD and TYPE_FORGET both carry type "2", so getType() alone cannot tell them apart.
 */
package lenovo.sport.watch.android.view.user.login;

public  enum SmsCodeEnum {
    UPDATE_PWD("2", "修改密码"),BIND_PHONE("3", "绑定手机"), TYPE_FORGET("2", "找回密码");
    private final String type;
    private final String desc;

    SmsCodeEnum(String type, String desc) {

        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

}
