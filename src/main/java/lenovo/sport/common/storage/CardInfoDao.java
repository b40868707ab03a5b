/*
 * Stores every NFC card as one JSON array string under a single cache key. Each operation loads
 * and parses the whole list, changes it in memory and serializes the whole list back. Cards get a
 * random UUID id when added. Deletion and update match on that id, while queryById matches on the
 * card's NFC UID instead.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import lenovo.sport.common.storage.model.CardInfo;

public class CardInfoDao {


    private static final String CACHE_KEY = "NFC_CARD_CACHE_KEY";

    private static final Gson GSON = new Gson();


    /**
     * Overwrites any id the caller set with a fresh random UUID, then appends the card at the end
     * of the stored list.
     */
    public static void addCard(CardInfo CardInfo) {
        CardInfo.setId(UUID.randomUUID().toString());
        List<CardInfo> list = getList();
        list.add(CardInfo);
        saveList(list);
    }

    public static List<CardInfo> queryAllCard() {
        return getList();
    }

    /**
     * Compares the argument with each card's NFC card UID, not its generated id, and returns the
     * first match or null.
     */
    public static CardInfo queryById(String id) {
        List<CardInfo> list = getList();
        for (CardInfo CardInfo : list) {
            if (CardInfo.getNFCCardUID().equals(id)) {
                return CardInfo;
            }
        }
        return null;
    }

    /**
     * Removes every card whose id equals the argument and writes the list back even when nothing
     * matched, so the result is true in every case.
     */
    public static boolean deleteCardById(String id) {
        List<CardInfo> list = getList();
        Iterator<CardInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            CardInfo next = iterator.next();
            if (next.getId().equals(id)) {
                iterator.remove();
            }
        }
        saveList(list);
        return true;
    }


    /**
     * Replaces only the first card with the same id; when no id matches, the unchanged list is
     * saved, so this never inserts a new card.
     */
    public static void updateCardInfo(CardInfo CardInfo) {
        List<CardInfo> list = getList();
        for (CardInfo info : list) {
            if (info.getId().equals(CardInfo.getId())) {
                list.set(list.indexOf(info), CardInfo);
                break;
            }
        }
        saveList(list);
    }


    private static void saveList(List<CardInfo> list) {
        String s = GSON.toJson(list);
        CacheManager.INSTANCE.saveString(CACHE_KEY, s);
    }

    /**
     * A null or empty stored string yields a new mutable ArrayList; otherwise Gson parses the JSON
     * array back into CardInfo objects.
     */
    private static List<CardInfo> getList() {
        String string = CacheManager.INSTANCE.getString(CACHE_KEY);
        List<CardInfo> list;
        if (TextUtils.isEmpty(string)) {
            list = new ArrayList<>();
        } else {
            list = GSON.fromJson(string, new TypeToken<List<CardInfo>>() {
            }.getType());
        }
        return list;
    }

}
