package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.storage.memorandum.MemorandumMgr;
import lenovo.sport.common.storage.memorandum.MemorandumModel;
import lenovo.sport.common.storage.model.CardInfo;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.memorandum.MemorandumTransActivity;
import lenovo.sport.feature.device.nfc.CardBagActivity;
import lenovo.sport.feature.device.nfc.CardEditActivity;
import lenovo.sport.feature.device.nfc.ControlCardActivity;
import lenovo.sport.feature.device.nfc.SearchCCardActivity;

/** Access cards read by the phone (H11) and voice memos received from the watch (H14). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceTransferJobsTest {

    @Before
    public void connectWatch() throws Exception {
        WatchRecorder.install();
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
    }

    @Test
    public void aCardHeldToThePhoneIsStoredUnderItsUidAndListed() throws Exception {
        shadowOf(BaseApplication.getContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // CardBagNoCardActivity opens the card entry with "from" 0: search for a card.
        Intent entry = new Intent(BaseApplication.getContext(), ControlCardActivity.class).putExtra("from", 0);
        ControlCardActivity control = Robolectric.buildActivity(ControlCardActivity.class, entry).setup().get();
        ((CheckBox) control.findViewById(R.id.cbOk)).setChecked(true);
        control.findViewById(R.id.btnGenerate).performClick();
        Intent search = shadowOf(control).getNextStartedActivity();
        assertEquals(SearchCCardActivity.class.getName(), search.getComponent().getClassName());

        ActivityController<SearchCCardActivity> controller = Robolectric.buildActivity(SearchCCardActivity.class, search).setup();
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, new byte[]{0x04, (byte) 0xA1, 0x2B, 0x3C}, new int[0], new Bundle[0], 0L);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));

        CardInfo card = CardInfoDao.queryById("04A12B3C");
        assertEquals("门卡", card.getCardName());
        Intent list = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CardBagActivity.class.getName(), list.getComponent().getClassName());

        // The list's row opens the card's edit screen; its sync button tells the watch a sync starts.
        CardBagActivity bag = Robolectric.buildActivity(CardBagActivity.class, list).setup().get();
        RecyclerView rows = bag.findViewById(R.id.rv_card_bag);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(bag).getNextStartedActivity();
        assertEquals(card.getId(), ((CardInfo) edit.getSerializableExtra("cardInfo")).getId());
        CardEditActivity editor = Robolectric.buildActivity(CardEditActivity.class, edit).setup().get();
        shadowOf(NfcAdapter.getDefaultAdapter(editor)).setEnabled(true);
        editor.findViewById(R.id.bt_synchronization).performClick();
        assertEquals(Collections.singletonList("sendNfcState[0, 0]"), WatchRecorder.sentOrders());
    }

    @Test
    public void aMemoFileFromTheWatchIsKeptInTheMemoList() throws Exception {
        File memo = new File(BaseApplication.getContext().getFilesDir(), "memo_0801.mp3");
        Files.write(memo.toPath(), new byte[]{1, 2, 3});
        MemorandumTransActivity screen = Robolectric.buildActivity(MemorandumTransActivity.class).setup().get();

        WatchRecorder.emit(EventType.TYPE_RECEIVE_FILE, 1, 40L);
        WatchRecorder.emit(EventType.TYPE_RECEIVE_FILE, 2, memo.getPath());

        List<MemorandumModel> memos = MemorandumMgr.getList();
        assertEquals(1, memos.size());
        assertEquals(memo.getPath(), memos.get(0).getPath());
        assertEquals("memo_0801", memos.get(0).getGenerateName());
        assertTrue(screen.isFinishing());
    }
}
