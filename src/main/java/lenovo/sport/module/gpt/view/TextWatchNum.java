/*
 * Counts the characters in an EditText, shows the count as "n/500" in a TextView and trims input
 * once it passes the limit. onTextChanged stores the latest text and calls the optional callback
 * with 0 and true on every change. afterTextChanged, which TextWatcher runs afterwards, refreshes
 * the counter and, if the stored text is over the limit, deletes back from the cursor.
 */
package lenovo.sport.module.gpt.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import lenovo.sport.common.base.BaseCallback;

public class TextWatchNum implements TextWatcher {
    private CharSequence wordNum;
    private final TextView tvWordNumber;
    private final EditText etNoteContent;
    /**
     * Limit checked in afterTextChanged; the "/500" label is a separate literal, so changing this
     * does not change the label.
     */
    private int num = 500;
    private int selectionStart;
    private int selectionEnd;
    private BaseCallback<Boolean> mCallback;

    public TextWatchNum(TextView tvWordNumber, EditText etNoteContent) {
        this.tvWordNumber = tvWordNumber;
        this.etNoteContent = etNoteContent;
    }

    public TextWatchNum(TextView tvWordNumber, EditText etNoteContent, BaseCallback<Boolean> callback) {
        this.tvWordNumber = tvWordNumber;
        this.etNoteContent = etNoteContent;
        mCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Saved here for the over-limit check in afterTextChanged, which the platform calls next.
        wordNum = s;
        if (mCallback != null) {
            mCallback.callback(0, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int number = TextUtils.isEmpty(s) ? 0 : s.length();
        tvWordNumber.setText(number + "/500");
        selectionStart = etNoteContent.getSelectionStart();
        selectionEnd = etNoteContent.getSelectionEnd();
        if (wordNum.length() > num) {
            // Deletes from one before the cursor to the selection end. For example, with 501
            // characters and the cursor at 501, this removes index 500, the character just typed.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            // setText moves the cursor and runs the watchers again, so the cursor position saved
            // before it is put back afterwards.
            etNoteContent.setText(s);
            etNoteContent.setSelection(tempSelection);
        }
    }
}
