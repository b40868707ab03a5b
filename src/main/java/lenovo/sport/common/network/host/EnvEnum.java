/*
 * Lists two environments, each with a numeric code, a short env key and a description, and looks a
 * constant up again by its code or by its key.
 */
package lenovo.sport.common.network.host;

import android.text.TextUtils;

public enum EnvEnum {
    SIT(102, "sit", "测试环境"),
    PRO(104, "pro", "生产环境");

    public int code;
    public String env;
    public String des;

    EnvEnum(int code, String env, String des) {
        this.code = code;
        this.env = env;
        this.des = des;
    }

    /**
     * Searches values() in order and returns null when no constant has the code; parse(103) gives
     * null.
     */
    public static EnvEnum parse(int code) {
        EnvEnum[] envEnums = EnvEnum.values();
        for (EnvEnum em : envEnums) {
            if (em.code == code) {
                return em;
            }
        }
        return null;
    }

    /**
     * Null or empty input returns null at once. The match ignores case, so "PRO" and "Pro" both
     * give PRO; an unknown key also gives null.
     */
    public static EnvEnum parse(String env) {
        if (TextUtils.isEmpty(env)) {
            return null;
        }
        EnvEnum[] envEnums = EnvEnum.values();
        for (EnvEnum em : envEnums) {
            if (em.env.equalsIgnoreCase(env)) {
                return em;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "EnvEnum{" +
                "code=" + code +
                ", env='" + env + '\'' +
                ", des='" + des + '\'' +
                '}';
    }
}
