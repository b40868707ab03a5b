/*
 * Runs two watch-related flows end to end: an NFC access card read, stored, renamed and written
 * back, and a voice memo received from the watch over its file channel. For the card,
 * Robolectric's Ndef shadow is swapped for CardNdef, which keeps the last written message in a
 * static field. A mock tag built through Tag's hidden createMockTag is delivered with newIntent to
 * the search screen and later to the edit screen. For the memo, frames made by FileTransferOrder
 * are fed to the FileTransferMgr.INSTANCE singleton as if the watch had sent them, and the head
 * and data replies are read from WatchRecorder. Every test installs the recorder before it runs
 * and removes it afterwards.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.storage.memorandum.MemorandumMgr;
import lenovo.sport.common.storage.model.CardInfo;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.feature.device.memorandum.MemorandumDesActivity;
import lenovo.sport.feature.device.memorandum.MemorandumListActivity;
import lenovo.sport.feature.device.memorandum.MemorandumTransActivity;
import lenovo.sport.feature.device.nfc.CardBagActivity;
import lenovo.sport.feature.device.nfc.CardBgShowActivity;
import lenovo.sport.feature.device.nfc.CardEditActivity;
import lenovo.sport.feature.device.nfc.ControlCardActivity;
import lenovo.sport.feature.device.nfc.EditCardNameActivity;
import lenovo.sport.feature.device.nfc.SearchCCardActivity;
import lenovo.sport.module.device.work.DeviceEventMgr;
import lenovo.sport.module.device.work.fileTrans.FileTransferMgr;
import lenovo.sport.module.device.work.fileTrans.FileTransferOrder;
import lenovo.sport.watch.android.view.device.DeviceFeaturesActivity;

/** Access cards read, named and written by the phone and voice memos received from the watch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceTransferJobsTest {

    @Before
    public void connectWatch() throws Exception {
        // Only the recorder is set up here; tests that need Utils or a user set them up
        // themselves.
        WatchRecorder.install();
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
    }

    /** The access card's NDEF area, as a card answers: it keeps the message written to it (Robolectric's shadow connects). */
    @Implements(Ndef.class)
    public static class CardNdef extends ShadowBasicTagTechnology {
        /**
         * Static so the test can read it without the shadow instance. It outlives a single write,
         * so the test clears it before the write it checks.
         */
        static NdefMessage written;

        @Implementation
        protected void writeNdefMessage(NdefMessage message) {
            // The message is only kept; it is not written to any tag.
            written = message;
        }
    }

    @Test
    @Config(shadows = CardNdef.class)
    public void aCardHeldToThePhoneIsStoredNamedAndWrittenWithItsName() throws Exception {
        // NFC is reported as a system feature before the entry screen is built.
        shadowOf(BaseApplication.getContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // CardBagNoCardActivity opens the card entry with "from" 0: search for a card.
        Intent entry = new Intent(BaseApplication.getContext(), ControlCardActivity.class).putExtra("from", 0);
        ControlCardActivity control = Robolectric.buildActivity(ControlCardActivity.class, entry).setup().get();
        ((CheckBox) control.findViewById(R.id.cbOk)).setChecked(true);
        control.findViewById(R.id.btnGenerate).performClick();
        Intent search = shadowOf(control).getNextStartedActivity();
        assertEquals(SearchCCardActivity.class.getName(), search.getComponent().getClassName());

        // A writable NFC Forum type 2 card.
        Bundle ndef = new Bundle();
        // These extras describe the NDEF area as read-write, of type 2 and with a 137-byte maximum
        // length.
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 137);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        // createMockTag is hidden from the public SDK, so it is called by reflection. The
        // four-byte id 04 A1 2B 3C is what the card is later stored under as "04A12B3C", and NDEF,
        // described by the bundle above, is the tag's only technology.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, new byte[]{0x04, (byte) 0xA1, 0x2B, 0x3C}, new int[]{TagTechnology.NDEF}, new Bundle[]{ndef}, 0L);
        Intent held = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        ActivityController<SearchCCardActivity> controller = Robolectric.buildActivity(SearchCCardActivity.class, search).setup();
        // newIntent delivers the tag to the screen that is already showing, as a tag found while
        // the screen is in front reaches it.
        controller.newIntent(held);

        // The card is stored under the tag id written as uppercase hex, with a default name, and
        // the screen then moves on to the card list.
        CardInfo card = CardInfoDao.queryById("04A12B3C");
        assertEquals("门卡", card.getCardName());
        Intent list = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CardBagActivity.class.getName(), list.getComponent().getClassName());

        // The list's row opens the card's edit screen.
        CardBagActivity bag = Robolectric.buildActivity(CardBagActivity.class, list).setup().get();
        RecyclerView rows = bag.findViewById(R.id.rv_card_bag);
        // Exact 1080 x 1920 px specs make the list create its first row, so getChildAt(0) is not
        // null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(bag).getNextStartedActivity();
        // The edit intent carries the whole CardInfo as a serializable extra; only its id is
        // compared.
        assertEquals(card.getId(), ((CardInfo) edit.getSerializableExtra("cardInfo")).getId());
        ActivityController<CardEditActivity> editing = Robolectric.buildActivity(CardEditActivity.class, edit).setup();
        CardEditActivity editor = editing.get();

        // Its name row opens the name screen, its background row the background picker; each hands back what is chosen.
        editor.findViewById(R.id.cl_1).performClick();
        ShadowActivity.IntentForResult naming = shadowOf(editor).getNextStartedActivityForResult();
        EditCardNameActivity names = Robolectric.buildActivity(EditCardNameActivity.class, naming.intent).setup().get();
        ((EditText) names.findViewById(R.id.et_name)).setText("单元门");
        names.findViewById(R.id.menu_text).performClick();
        // Results do not travel between separately built activities, so each sub-screen's code and
        // intent are passed back to the editor by hand.
        shadowOf(editor).receiveResult(naming.intent, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        editor.findViewById(R.id.cl_2).performClick();
        ShadowActivity.IntentForResult picking = shadowOf(editor).getNextStartedActivityForResult();
        CardBgShowActivity backgrounds = Robolectric.buildActivity(CardBgShowActivity.class, picking.intent).setup().get();
        // Background 5 is picked and the screen left through back_img; the result it has set by
        // then is what gives bgID 5.
        backgrounds.findViewById(R.id.ib_card_bg_5).performClick();
        backgrounds.findViewById(R.id.back_img).performClick();
        shadowOf(editor).receiveResult(picking.intent, shadowOf(backgrounds).getResultCode(), shadowOf(backgrounds).getResultIntent());
        // The card is read back from the DAO to check that both choices were saved, not only
        // shown.
        card = CardInfoDao.queryById("04A12B3C");
        assertEquals("单元门", card.getCardName());
        assertEquals(5, card.getBgID());

        // Sync tells the watch it starts; the card held to the phone then gets the name, and the watch hears it is done.
        shadowOf(NfcAdapter.getDefaultAdapter(editor)).setEnabled(true);
        editor.findViewById(R.id.bt_synchronization).performClick();
        // Sync first sends sendNfcState with 0, before any tag is held.
        assertEquals(Collections.singletonList("sendNfcState[0, 0]"), WatchRecorder.sentOrders());
        // Cleared here, so a null at getRecords below shows no write took place in this step.
        CardNdef.written = null;
        // The same held intent now reaches the edit screen, which writes the card's name to the
        // tag.
        editing.newIntent(held);
        NdefRecord record = CardNdef.written.getRecords()[0];
        assertArrayEquals(NdefRecord.RTD_TEXT, record.getType());
        byte[] text = record.getPayload();
        // In an NFC Forum text record, the low six bits of the first payload byte give the
        // language code's length, and the text starts at 1 + that length. For example, a status of
        // 0x02 for "en" puts the text at offset 3.
        int lang = text[0] & 0x3F;
        assertEquals("单元门", new String(text, 1 + lang, text.length - 1 - lang, StandardCharsets.UTF_8));
        // Once the write succeeds, a second sendNfcState with 1 as its first argument tells the
        // watch the sync is done.
        assertEquals(Arrays.asList("sendNfcState[0, 0]", "sendNfcState[1, 0]"), WatchRecorder.sentOrders());
    }

    @Test
    public void aMemoRecordedOnTheWatchIsReceivedListedAndOpened() throws Exception {
        // Utils is initialised with the application before any file frame is parsed.
        com.blankj.utilcode.util.Utils.init(BaseApplication.getApplication());
        WatchRecorder.devicePageRoutes();
        lenovo.sport.common.storage.UserDao.saveUser(new lenovo.sport.common.storage.model.UserModel());
        // The signed-in user is on the features list when the watch sends a memo on its file channel, in the app's own file-head layout.
        DeviceFeaturesActivity features = Robolectric.buildActivity(DeviceFeaturesActivity.class).setup().get();
        // Orders sent while the features list starts are dropped, so the file replies are read
        // from index 0.
        WatchRecorder.SENT.clear();
        File recorded = new File(BaseApplication.getContext().getFilesDir(), "memo_0801.mp3");
        Files.write(recorded.toPath(), new byte[]{1, 2, 3, 4, 5});
        // The head frame names the file, gives "voice_memo" as its type and is parsed before any
        // block. It makes the features list start MemorandumTransActivity.
        FileTransferMgr.INSTANCE.parseDeviceData(FileTransferOrder.INSTANCE.genFileHead(recorded, "voice_memo", 0).getBytes());
        Intent receive = shadowOf(features).getNextStartedActivity();
        assertEquals(MemorandumTransActivity.class.getName(), receive.getComponent().getClassName());
        MemorandumTransActivity screen = Robolectric.buildActivity(MemorandumTransActivity.class, receive).setup().get();
        // The device service hands the screen's listener on to the app's event hub, as its bound binder does.
        for (OnEventListener listener : WatchRecorder.LISTENERS) DeviceEventMgr.register(EventType.TYPE_RECEIVE_FILE, listener);

        byte[] audio = Files.readAllBytes(recorded.toPath());
        // One block carries the whole five-byte audio, with a CRC over the same bytes, so it is
        // accepted.
        FileTransferMgr.INSTANCE.parseDeviceData(FileTransferOrder.INSTANCE.genFileBlock(0, 0, audio, audio).getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        // The head gets a reply with 0 and the completed data a reply with 0 and 3, both recorded
        // in that order.
        assertEquals(Arrays.asList("sendFileReceiveHeadResp[0]", "sendFileReceiveDataResp[0, 3]"), WatchRecorder.sentOrders());
        // The receive screen finishes itself once the memo is complete.
        assertTrue(screen.isFinishing());

        // The memo list, as the features list's handler of 175 opens it (a bare intent; the list shows no 175 tile); its row opens the detail.
        MemorandumListActivity list = Robolectric.buildActivity(MemorandumListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_memorandum);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // The row's title is the file name without its ".mp3" extension.
        assertEquals("memo_0801", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_memorandum_title)).getText().toString());
        rows.getChildAt(0).performClick();
        MemorandumDesActivity detail = Robolectric.buildActivity(MemorandumDesActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("memo_0801", ((TextView) detail.findViewById(R.id.play_name_tv)).getText().toString());
        // The stored memo's path holds exactly the bytes that were sent.
        assertArrayEquals(audio, Files.readAllBytes(new File(MemorandumMgr.getList().get(0).getPath()).toPath()));
    }

    /** A memo block damaged on the way is asked for again, and the block sent again completes the memo. */
    @Test
    public void aMemoBlockThatArrivesDamagedIsAskedForAgainAndTheResentBlockCompletesIt() throws Exception {
        // No screen is involved here; only Utils is initialised before frames are parsed.
        com.blankj.utilcode.util.Utils.init(BaseApplication.getApplication());
        File recorded = new File(BaseApplication.getContext().getFilesDir(), "memo_0802.mp3");
        Files.write(recorded.toPath(), new byte[]{1, 2, 3, 4, 5});
        byte[] audio = Files.readAllBytes(recorded.toPath());
        // The head must be parsed first so that the blocks that follow have a file to belong to.
        FileTransferMgr.INSTANCE.parseDeviceData(FileTransferOrder.INSTANCE.genFileHead(recorded, "voice_memo", 0).getBytes());
        // the block's CRC is that of the bytes the watch meant to send, one of which changed on the way
        FileTransferMgr.INSTANCE.parseDeviceData(FileTransferOrder.INSTANCE.genFileBlock(0, 0, audio, new byte[]{1, 2, 3, 4, 6}).getBytes());
        // The same block sent again with the matching CRC is accepted and completes the memo.
        FileTransferMgr.INSTANCE.parseDeviceData(FileTransferOrder.INSTANCE.genFileBlock(0, 0, audio, audio).getBytes());
        // The damaged block's reply has 1 as its second argument, and the resent block's reply has
        // 3, as in the undamaged case.
        assertEquals(Arrays.asList("sendFileReceiveHeadResp[0]", "sendFileReceiveDataResp[0, 1]", "sendFileReceiveDataResp[0, 3]"), WatchRecorder.sentOrders());
    }
}
