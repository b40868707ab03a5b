/*
 * Activity that closes itself right after creation and shows no content.
 */
package lenovo.sport.module.zh;

import android.app.Activity;
import android.os.Bundle;

public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
