/*
 * Runs HBRecorder against ScreenRecordService with a cancelled capture result. The recorder starts
 * the service, and the test builds that service from the captured intent and runs its start
 * command. It then checks that the listener heard only the error and that both the recorder and
 * the service have stopped.
 */
package lenovo.sport.module.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trail replay's screen recording: HBRecorder starts ScreenRecordService, which reports back. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecordServiceTest {

    @Test
    public void aRecordingWithoutTheScreenCapturePermissionReportsTheErrorAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        // Each listener callback appends here, so the final list shows both which callbacks ran
        // and their order.
        List<String> events = new ArrayList<>();
        HBRecorder recorder = new HBRecorder(app, new HBRecorderListener() {
            @Override public void HBRecorderOnStart() { events.add("start"); }
            @Override public void HBRecorderOnComplete() { events.add("complete"); }
            @Override public void HBRecorderOnError(int errorCode, String reason) { events.add("error " + errorCode); }
        });
        recorder.setOutputPath(app.getCacheDir().getPath());
        recorder.isAudioEnabled(false);

        // the user refused the capture request: no projection comes with the result
        recorder.startScreenRecording(new Intent(), Activity.RESULT_CANCELED);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services itself, so the service is created and given
        // start id 1 by hand.
        ScreenRecordService service = Robolectric.buildService(ScreenRecordService.class, started).create().startCommand(0, 1).get();
        // Idling runs anything the service queued on the main looper before the events are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("error 100"), events);
        assertFalse(recorder.isBusyRecording());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
