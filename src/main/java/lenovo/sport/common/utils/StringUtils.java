/*
 * Looks up string resources through BaseApplication's Context. Also normalises contact phone
 * numbers, returning a new list that holds the same contact objects.
 */
package lenovo.sport.common.utils;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.temp.model.ContactModel;

/**
 * Strings of the app's resources without a Context, and clean-up of contact numbers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String getString(@StringRes int id) {
        return BaseApplication.getContext().getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return BaseApplication.getContext().getString(id, formatArgs);
    }

    /**
     * The contacts with their numbers cleaned for the watch: spaces, dashes and brackets removed,
     * only digits and a leading '+' kept. Contacts left without a number are dropped.
     */
    public static List<ContactModel> filterPhone(List<ContactModel> contacts) {
        List<ContactModel> list = new ArrayList<>();
        if (contacts == null) return list;
        for (ContactModel c : contacts) {
            // Null contacts and contacts without a phone are left out of the result.
            if (c == null || c.getPhone() == null) continue;
            String raw = c.getPhone().trim();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < raw.length(); i++) {
                char ch = raw.charAt(i);
                // '+' is kept only before the first kept digit: "+86 (138) 1234-5678" gives
                // "+8613812345678" and "12+3" gives "123". Character.isDigit also accepts
                // non-ASCII digits.
                if (Character.isDigit(ch) || (ch == '+' && sb.length() == 0)) sb.append(ch);
            }
            // A number reduced to nothing or to a lone "+" drops the contact.
            if (TextUtils.isEmpty(sb) || "+".contentEquals(sb)) continue;
            // The contacts are changed in place, so the caller's objects also end up with the
            // cleaned numbers.
            c.setPhone(sb.toString());
            list.add(c);
        }
        return list;
    }
}
