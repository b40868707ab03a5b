/*
 * Runs a capture loop on its own thread that reads fixed-size chunks from AudioRecord and passes
 * copies to a listener together with a loudness score. startRecording launches the thread.
 * stopRecord clears running, which ends the loop after the current read, and can wait briefly for
 * it to finish. Every listener callback runs on the recording thread. The thread field marks the
 * current session, so a loop left over from an earlier start stops itself and cannot reset running
 * for a newer one.
 */
package lenovo.sport.commponent.module.tts.record;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records 16-bit mono PCM from the microphone on its own thread and hands each chunk of
 * intervalMs to the listener with its volume (0-100).
 */
public class PcmRecorders {

    public interface PcmRecordListener {
        void onRecordStarted(boolean success);

        void onRecordBuffer(byte[] data, int offset, int length, int volume);

        void onError(int error);

        void onRecordReleased();
    }

    /** The microphone could not be opened. */
    public static final int ERROR_INIT = 1;
    /** Reading from the microphone failed. */
    public static final int ERROR_READ = 2;

    private final int sampleRate;
    private final int intervalMs;
    private volatile boolean running;
    /**
     * Compared with Thread.currentThread() by the loop and by clearRunning to tell the current
     * session from a stale one.
     */
    private volatile Thread thread;

    public PcmRecorders(int sampleRate, int intervalMs) {
        this.sampleRate = sampleRate;
        this.intervalMs = intervalMs;
    }

    /** Bytes of one chunk: 2 bytes a sample for intervalMs. */
    int chunkSize() {
        // For example, 16000 Hz and 100 ms give 16000 * 2 * 100 / 1000 = 3200 bytes; the product
        // is computed in int.
        return sampleRate * 2 * intervalMs / 1000;
    }

    /** Volume 0-100 from the chunk's mean square amplitude. */
    static int volumeOf(byte[] data, int length) {
        if (length < 2) return 0;
        double sum = 0;
        // An odd trailing byte is ignored both in this count and in the loop.
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            // Little-endian: the low byte is masked to unsigned, and the high byte keeps its sign.
            short s = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / samples);
        // Scaled against full scale 32767, so an RMS of 3276.7 gives 10. A chunk of all -32768
        // gives just over 100, which the cap holds at 100.
        return (int) Math.min(100, rms * 100 / Short.MAX_VALUE);
    }

    @SuppressLint("MissingPermission")
    public synchronized void startRecording(PcmRecordListener listener) {
        // A second start while recording is ignored, so the listener passed with it hears nothing.
        if (running) return;
        running = true;
        thread = new Thread(() -> {
            int chunk = chunkSize();
            int minBuffer = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord record = null;
            try {
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, chunk * 2));
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new IllegalStateException("AudioRecord not initialized");
                }
                record.startRecording();
            } catch (Exception e) {
                // Clears running only if this thread still owns the session, so a newer start is
                // not cancelled.
                clearRunning(Thread.currentThread());
                if (record != null) record.release();
                listener.onRecordStarted(false);
                listener.onError(ERROR_INIT);
                return;
            }
            listener.onRecordStarted(true);
            byte[] buffer = new byte[chunk];
            boolean failed = false;
            // The loop also exits when a newer startRecording has replaced thread.
            while (running && thread == Thread.currentThread()) {
                int read = record.read(buffer, 0, buffer.length);
                // Negative values are AudioRecord error codes; they end the session with
                // ERROR_READ.
                if (read < 0) {
                    failed = true;
                    break;
                }
                if (read > 0) {
                    // A fresh copy is made for each chunk because buffer is reused by the next
                    // read.
                    byte[] data = new byte[read];
                    System.arraycopy(buffer, 0, data, 0, read);
                    listener.onRecordBuffer(data, 0, read, volumeOf(data, read));
                }
            }
            clearRunning(Thread.currentThread());
            try {
                record.stop();
            } catch (Exception ignored) {
            }
            record.release();
            // Each successful start ends with exactly one of onError or onRecordReleased.
            if (failed) listener.onError(ERROR_READ);
            else listener.onRecordReleased();
        }, "PcmRecorders");
        thread.start();
    }

    private synchronized void clearRunning(Thread owner) {
        if (thread == owner) running = false;
    }

    /** Stops recording; the listener hears onRecordReleased once the microphone is released. */
    public void stopRecord(boolean release) {
        // No lock is taken; the loop sees the volatile flag once its current read returns.
        running = false;
        // Waits at most 500 ms for the loop to release the microphone. It skips the wait when
        // called on the recording thread itself, for example from a listener callback.
        if (release && thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isRecording() {
        // True from startRecording until the loop ends or stopRecord clears it.
        return running;
    }
}
