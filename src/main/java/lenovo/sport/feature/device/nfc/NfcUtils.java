/*
 * Wraps the platform NFC adapter for one activity. The constructor builds a pending intent that
 * re-delivers tag intents to that activity, and the enable and disable dispatch calls bracket the
 * time the activity receives them. The helpers then act on the tag inside a delivered intent.
 * Without NFC hardware the adapter is null, and every dispatch call does nothing.
 */
package lenovo.sport.feature.device.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.provider.Settings;

import java.io.IOException;
import java.util.Locale;

import lenovo.sport.commonui.dialog.CommonTipDialog;

/**
 * The phone's NFC reader for the access-card screens: foreground dispatch sends a tag held to the
 * phone to the open screen (onNewIntent), which reads the tag's UID or writes the card name on it.
 */
public class NfcUtils {

    private final NfcAdapter mNfcAdapter;
    private final PendingIntent mPendingIntent;

    public NfcUtils(Activity activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // SINGLE_TOP makes a tag reach the open screen through onNewIntent instead of stacking a
        // new copy of the screen.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The intent is mutable because the system fills the tag extras into it when it fires.
        mPendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
    }

    /** Whether the phone has NFC and it is switched on. */
    public boolean isEnabled() {
        return mNfcAdapter != null && mNfcAdapter.isEnabled();
    }

    public void enableForegroundDispatch(Activity activity) {
        if (mNfcAdapter != null) {
            // Null filters and tech lists accept every tag. The platform accepts this call only
            // while the activity is in the foreground, hence the onResume/onPause pairing in
            // callers.
            mNfcAdapter.enableForegroundDispatch(activity, mPendingIntent, null, null);
        }
    }

    public void disableForegroundDispatch(Activity activity) {
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /** UID of the tag delivered by the intent, in upper-case hex; null when it holds no tag. */
    public static String readNFCId(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return null;
        }
        // Each byte becomes two hex digits, with negative bytes printed as unsigned: bytes 0x04
        // and 0xA1 give "04A1". Locale.ROOT keeps the digits Latin.
        StringBuilder builder = new StringBuilder();
        for (byte b : tag.getId()) {
            builder.append(String.format(Locale.ROOT, "%02X", b));
        }
        return builder.toString();
    }

    /** Writes text as an NDEF text record on the tag delivered by the intent. */
    public void writeNFCToTag(String text, Intent intent) throws IOException, FormatException {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            throw new IOException("No tag in " + intent);
        }
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord(null, text));
        // A tag that already holds NDEF is overwritten in place. Otherwise a formattable tag is
        // formatted with the message in one step. Each connection is closed even if the write
        // throws.
        Ndef ndef = Ndef.get(tag);
        if (ndef != null) {
            ndef.connect();
            try {
                ndef.writeNdefMessage(message);
            } finally {
                ndef.close();
            }
            return;
        }
        NdefFormatable formatable = NdefFormatable.get(tag);
        if (formatable == null) {
            throw new FormatException("Tag holds no NDEF");
        }
        formatable.connect();
        try {
            formatable.format(message);
        } finally {
            formatable.close();
        }
    }

    /** Asks to switch NFC on and opens the system NFC settings on confirm. */
    public void showSettingDailog(Activity activity) {
        CommonTipDialog dialog = new CommonTipDialog(activity, "NFC", "请在系统设置中打开NFC", new String[]{"取消", "去设置"});
        dialog.setCallBack(() -> activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS)));
        dialog.show();
    }
}
