/*
 * Streams 16-bit PCM from a shared sample buffer to an AudioTrack, using a background thread
 * created on each start. The resume point is kept as a per-channel sample count in mPlaybackStart,
 * while the track's head counts frames played from that point; their sum gives the current time.
 * pause, seekTo and stop all end the writer thread before touching the track, so only one thread
 * writes at a time. release must come last, since a released AudioTrack cannot be used again.
 */
package lenovo.sport.feature.device.dial.ring.bean;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ShortBuffer;

/**
 * Plays the decoded samples of a SoundFile through an AudioTrack, from a position in
 * milliseconds; the ring cropper pauses it when the play head passes the end marker.
 */
public class SamplePlayer {

    private final ShortBuffer mSamples;
    private final int mSampleRate;
    private final int mChannels;
    private final int mNumSamples;
    private final AudioTrack mAudioTrack;
    private final short[] mBuffer;
    private volatile boolean mKeepPlaying;
    private Thread mPlayThread;
    /** Sample (per channel) at which the current playback started. */
    private int mPlaybackStart;

    public SamplePlayer(SoundFile soundFile) {
        mSamples = soundFile.getSamples();
        mSampleRate = soundFile.getSampleRate();
        mChannels = soundFile.getChannels();
        mNumSamples = soundFile.getNumSamples();
        int channelMask = mChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int minSize = AudioTrack.getMinBufferSize(mSampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer holds at least a quarter second of audio, channels × rate × 2 bytes ÷ 4. For
        // example, stereo at 44100 Hz gives 44100 bytes, so mBuffer holds 22050 shorts.
        int bufferSize = Math.max(minSize, mChannels * mSampleRate * 2 / 4);
        mBuffer = new short[bufferSize / 2];
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, mBuffer.length * 2, AudioTrack.MODE_STREAM);
    }

    public boolean isPlaying() {
        return mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    public boolean isPaused() {
        return mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED;
    }

    public void start() {
        // A writer thread already exists while playing, so a second start would make two threads
        // feed the track.
        if (isPlaying()) {
            return;
        }
        mKeepPlaying = true;
        // Flushing drops anything left queued from a previous run, so the new run begins exactly
        // at mPlaybackStart.
        mAudioTrack.flush();
        mAudioTrack.play();
        mPlayThread = new Thread(() -> {
            // Buffer positions count interleaved shorts, hence the multiplication by the channel
            // count; the last chunk is trimmed so get never reads past the end.
            int position = mPlaybackStart * mChannels;
            while (mKeepPlaying && position < mNumSamples * mChannels) {
                int count = Math.min(mBuffer.length, mNumSamples * mChannels - position);
                // Setting the position and calling get form one read, and the lock keeps another
                // reader of the same buffer from moving the position between them.
                synchronized (mSamples) {
                    mSamples.position(position);
                    mSamples.get(mBuffer, 0, count);
                }
                mAudioTrack.write(mBuffer, 0, count);
                position += count;
            }
            // Reaching the end of the samples stops the track so isPlaying turns false; a thread
            // ended by stopThread leaves the track to its caller.
            if (mKeepPlaying) {
                mAudioTrack.stop();
            }
        }, "SamplePlayer");
        mPlayThread.start();
    }

    public void pause() {
        if (isPlaying()) {
            // The position is read first, while the head still reflects what was played, and is
            // then stored as the new start sample; e.g. 2000 ms at 44100 Hz becomes 88200.
            int now = getCurrentPosition();
            stopThread();
            mAudioTrack.pause();
            mAudioTrack.flush();
            mPlaybackStart = (int) ((long) now * mSampleRate / 1000);
        }
    }

    public void stop() {
        stopThread();
        // Pausing and flushing before stop discards queued data; stop alone in streaming mode
        // would first play out what remains.
        if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            mAudioTrack.pause();
            mAudioTrack.flush();
            mAudioTrack.stop();
        }
    }

    private void stopThread() {
        mKeepPlaying = false;
        if (mPlayThread != null) {
            try {
                // Joining waits for the writer to leave its loop, so no write can follow the pause
                // or stop below.
                mPlayThread.join();
            } catch (InterruptedException ignored) {
                // Restores the interrupt flag for the caller instead of dropping it.
                Thread.currentThread().interrupt();
            }
            mPlayThread = null;
        }
    }

    public void release() {
        stop();
        mAudioTrack.release();
    }

    /** Moves the play position to msec; a playing player goes on from there. */
    public void seekTo(int msec) {
        boolean wasPlaying = isPlaying();
        stop();
        // The long arithmetic avoids int overflow, e.g. 60000 ms × 48000 Hz exceeds the int range.
        // The result is capped at the sample count so start never begins past the end.
        mPlaybackStart = (int) Math.min((long) msec * mSampleRate / 1000, mNumSamples);
        if (wasPlaying) {
            start();
        }
    }

    /** Play position in milliseconds. */
    public int getCurrentPosition() {
        // The head counts frames played since the last start; e.g. start 88200 plus head 22050 at
        // 44100 Hz gives 110250 samples, or 2500 ms.
        long played = mPlaybackStart + (long) mAudioTrack.getPlaybackHeadPosition();
        return (int) (played * 1000 / mSampleRate);
    }
}
