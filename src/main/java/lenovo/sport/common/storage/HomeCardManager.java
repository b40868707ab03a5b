/*
 * Keeps home-screen card layouts per device mac as one JSON array of CardStoreBean entries under a
 * single cache key, and every method here reads or rewrites that array. getShowCards and
 * getHideCards both call getList. getList returns a mac's stored cards when the entry's version
 * equals the current version. Otherwise it builds a default set from the device's support list,
 * replaces that mac's older entries and writes the array back. forceSave, connectSave and remove
 * change existing entries and then notify the one registered listener. Cards with a position of
 * zero or more are shown, and negative positions are hidden.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.HomeCardModel;

/**
 * 主界面模块管理
 *
 */
public class HomeCardManager {
    private HomeCardManager() {

    }

    private static final String CACHE_KEY = "home_car_cache_key";
    private static final Gson gson = new Gson();
    /**
     * Static, so the singleton has one listener at a time; registering replaces the previous one
     * and unregistering drops it.
     */
    private static ChangeListener mListener;
    /**
     * Stamped into each new bean; getList treats any entry whose version differs as missing and
     * rebuilds it, so changing this resets every device's layout on the next read.
     */
    private static int version = 8;
    private static final String TAG = "HomeCardManager";
    /**
     * Ascending by position, e.g. positions 3, -1, 2 sort as -1, 2, 3.
     */
    private static final Comparator<HomeCardModel> COMPARATOR = (o1, o2) -> o1.getPosition() - o2.getPosition();

    public static HomeCardManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取显示的list，需要注意到需要注意的彩虹卡片
     *
     * @param mac 手环的mac地址
     * @return 显示的卡片
     */
    public List<HomeCardModel> getShowCards(String mac, boolean hasRainbow) {
        // getList may save a freshly built default entry to the cache as a side effect of this
        // read.
        List<HomeCardModel> list = getList(mac, hasRainbow);
        List<HomeCardModel> showCards = new ArrayList<>();
        for (HomeCardModel homeCardModel : list) {
            if (homeCardModel.getPosition() >= 0) {
                showCards.add(homeCardModel);
            }
        }
        // Sorting makes the returned order follow position rather than stored order.
        Collections.sort(showCards, COMPARATOR);
        return showCards;
    }

    /**
     * 获取隐藏的list，需要注意到需要注意的彩虹卡片
     *
     * @param mac 手环的mac地址
     * @return 隐藏的卡片
     */
    public List<HomeCardModel> getHideCards(String mac, boolean hasRainbow) {
        List<HomeCardModel> list = getList(mac, hasRainbow);
        List<HomeCardModel> hideCards = new ArrayList<>();
        for (HomeCardModel homeCardModel : list) {
            // With several hidden cards the sort puts the most negative first, e.g. -3 before -1.
            if (homeCardModel.getPosition() < 0) {
                hideCards.add(homeCardModel);
            }
        }
        Collections.sort(hideCards, COMPARATOR);
        return hideCards;
    }


    /**
     * Deletes every entry whose mac equals the given one, saves the rest and notifies; with
     * nothing cached it returns without notifying, and the next getList for that mac builds
     * defaults again.
     */
    public void remove(String mac) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<CardStoreBean> list = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        Iterator<CardStoreBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().mac.equals(mac)) {
                iterator.remove();
            }
        }
        saveList(list);
        if (mListener != null) {
            mListener.onChange();
        }
    }

    /**
     * 重新保存指定手环的卡片
     */
    public void forceSave(String mac, List<HomeCardModel> list) {
        // Replaces cards only on an entry already stored for this mac; with no such entry the
        // given list is not stored, but the array is still saved and the listener still notified.
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            LogUtils.w(TAG, "forceSave json is empty");
            return;
        }
        List<CardStoreBean> allList = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        for (CardStoreBean temp : allList) {
            if (temp.mac.equals(mac)) {
                temp.homeCards = list;
            }
        }
        saveList(allList);
        if (mListener != null) {
            mListener.onChange();
        }
    }


    /**
     * 连接的时候同步手环的卡片信息，已同步过则不再覆盖
     */
    public void connectSave(String mac, List<HomeCardModel> list) {
        // The isSyncSupport flag makes this a one-time import per entry: the first call sets it
        // and stores the list, and later calls return before saving or notifying. The entry must
        // already exist, as getList creates it, or nothing is stored.
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            LogUtils.w(TAG, "connectSave json is empty");
            return;
        }
        List<CardStoreBean> allList = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        for (CardStoreBean temp : allList) {
            if (temp.mac.equals(mac)) {
                if (temp.isSyncSupport) {
                    return;
                }
                temp.isSyncSupport = true;
                temp.homeCards = list;
            }
        }

        saveList(allList);
        if (mListener != null) {
            mListener.onChange();
        }
    }

    /**
     * New entries start with isSyncSupport false so a later connectSave can still import the
     * device's own layout.
     */
    private static CardStoreBean createInitCard(String mac, boolean showRainbow) {
        CardStoreBean bean = new CardStoreBean();
        bean.mac = mac;
        List<HomeCardModel> list = new ArrayList<>();
        DeviceModel model = DeviceDao.getDevice(mac);
        // When the device lookup fails, five fixed cards get positions 1 to 5 in insertion order,
        // because each position is the list size before adding plus one.
        if (model != null) {
            list = convertSupportList(model.getSupportList(), showRainbow);
        } else {
            // 未找到设备时使用默认卡片
            list.add(new HomeCardModel(2, list.size() + 1));
            list.add(new HomeCardModel(0, list.size() + 1));
            list.add(new HomeCardModel(1, list.size() + 1));
            list.add(new HomeCardModel(9, list.size() + 1));
            list.add(new HomeCardModel(12, list.size() + 1));

        }
        bean.homeCards = list;
        bean.isSyncSupport = false;
        bean.version = version;
        return bean;
    }

    /**
     * Cards are added in a fixed order, each with its 1-based index as position, so all are shown.
     * Example: supportList [7, 34] with hasRainbow false gives type 0 at 1, type 1 at 2, type 12
     * at 3; type 0 is added unconditionally, and type 5 needs both code 4 and hasRainbow.
     */
    public static List<HomeCardModel> convertSupportList(List<Integer> supportList, boolean hasRainbow) {
        List<HomeCardModel> list = new ArrayList<>();
        if (isSupport(supportList, 5)) {
            list.add(new HomeCardModel(2, list.size() + 1));
        }
        list.add(new HomeCardModel(0, list.size() + 1));

        if (isSupport(supportList, 7)) {
            list.add(new HomeCardModel(1, list.size() + 1));
        }
        if (isSupport(supportList, 4) && hasRainbow) {
            list.add(new HomeCardModel(5, list.size() + 1));
        }
        if (isSupport(supportList, 66)) {
            list.add(new HomeCardModel(9, list.size() + 1));
        }
        if (isSupport(supportList, 34)) {
            list.add(new HomeCardModel(12, list.size() + 1));
        }
        return list;
    }

    /**
     * Linear scan that stops at the first match; an empty list gives false.
     */
    private static boolean isSupport(List<Integer> list, int type) {
        for (Integer i : list) {
            if (i == type) {
                return true;
            }
        }
        return false;
    }

    private List<HomeCardModel> getList(String mac, boolean hasRainbow) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        List<CardStoreBean> list = new ArrayList<>();

        if (!TextUtils.isEmpty(json)) {
            list = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
            }.getType());
            for (CardStoreBean bean : list) {
                if (bean.mac.equals(mac) && version == bean.version) {
                    // Type 14 is removed from stored lists before returning, but that removal is
                    // not saved, so it is repeated on every read.
                    hideRainbow(bean.homeCards);
                    return bean.homeCards;
                }
            }
        }
        // The new bean replaces this mac's entries of an older version; entries for other macs
        // are kept.
        CardStoreBean bean = createInitCard(mac, hasRainbow);
        hideRainbow(bean.homeCards);
        list.removeIf(old -> old.mac.equals(mac));
        list.add(bean);
        saveList(list);

        return bean.homeCards;
    }

    /**
     * Removes only the first card of type 14, e.g. types [0, 14, 2, 14] become [0, 2, 14].
     */
    private void hideRainbow(List<HomeCardModel> cardList) {
        HomeCardModel temp = null;
        for (HomeCardModel card : cardList) {
            if (card.getType() == 14) {
                temp = card;
                break;
            }
        }
        if (temp != null) {
            cardList.remove(temp);
        }

    }

    /**
     * Overwrites the whole array, so callers must pass every mac's entries, not just one device's.
     */
    private void saveList(List<CardStoreBean> list) {
        CacheManager.INSTANCE.saveString(CACHE_KEY, gson.toJson(list));
    }

    /**
     * Drops all devices' entries without notifying the listener.
     */
    public void clear() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }


    public void registerListener(ChangeListener listener) {
        HomeCardManager.mListener = listener;
    }


    public void unregisterListener() {
        mListener = null;
    }

    public interface ChangeListener {
        void onChange();
    }

    /**
     * The instance is created once, on the first getInstance call, when this holder class is
     * initialised.
     */
    private static final class Holder {
        private static final HomeCardManager INSTANCE = new HomeCardManager();
    }

    /**
     * Gson maps these fields to JSON keys by name, so renaming one makes existing stored entries
     * lose that value.
     */
    private static final class CardStoreBean {
        public String mac;
        public List<HomeCardModel> homeCards;
        public boolean isSyncSupport;
        public int version;
    }
}
