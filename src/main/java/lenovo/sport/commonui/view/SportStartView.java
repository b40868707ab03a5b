/*
 * Plays a start animation that steps through the image_three, image_two and image_one drawables on
 * two stacked ImageViews, swapping which view runs the in and out animator sets. start resets
 * count and schedules a Timer that posts to a main-thread Handler after 500 ms and then every
 * second. The Handler calls startAnimator, which loads the images for the current count, plays the
 * sound on the first step, decrements count and calls AnimCallback on the last step. clearMedia
 * releases the player and cancels the timer.
 */
package lenovo.sport.commonui.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

import lenovo.sport.commonui.R;

/**
 * description：开始动画效果
 */
public class SportStartView extends FrameLayout {
    private ImageView ivRolling1,ivRolling2;
    private AnimatorSet animatorOut,animatorIn;
    private MediaPlayer mediaPlayer;

    /**
     * Steps left: 3 before the first step, lowered on each startAnimator call, -1 when finished;
     * the timer thread reads it and the main thread writes it.
     */
    private int count=3;
    private Timer timer;
    private AnimCallback mCallback;

    /**
     * Moves startAnimator onto the main thread, since the Timer task runs on its own thread and
     * must not touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            startAnimator();
        }
    };
    public SportStartView(Context context) {
        this(context,null);
    }

    public SportStartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }


    public SportStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_sport_start,this);
        ivRolling1=findViewById(R.id.iv_rolling1);
        ivRolling2=findViewById(R.id.iv_rolling2);
        mediaPlayer= MediaPlayer.create(context, R.raw.go);

        // Preloading the three drawables warms Glide's cache so the per-step loads show without
        // delay.
        Glide.with(context).load(R.mipmap.image_three).preload();
        Glide.with(context).load(R.mipmap.image_two).preload();
        Glide.with(context).load(R.mipmap.image_one).preload();
        animatorOut= (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.animator_out);
        animatorIn= (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.animator_in);
    }
    /**
     * The callback must be non-null because the last step calls it; calling start again restarts
     * from count 3.
     */
    public void start(AnimCallback callback){
        this.mCallback=callback;
        count=3;
        startTimer();
    }
    private void startTimer() {
        // Cancelling any earlier timer keeps a single task posting.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // After the last step the task posts nothing more, though the timer keeps running
                // until clearMedia.
                if (count == -1) {
                    return;
                }
                mHandler.sendEmptyMessage(1);
            }
        }, 500, 1000);
    }
    public void startAnimator(){
        if (count == 3) {
            animatorIn.setTarget(ivRolling2);
            animatorOut.setTarget(ivRolling1);
            Glide.with(this).load(R.mipmap.image_three).into(ivRolling1);
            Glide.with(this).load(R.mipmap.image_three).into(ivRolling2);
            ivRolling1.setVisibility(INVISIBLE);
            ivRolling2.setVisibility(VISIBLE);
            count = 2;
            mediaPlayer.start();
        } else if (count == 2) {
            animatorIn.setTarget(ivRolling1);
            animatorOut.setTarget(ivRolling2);
            Glide.with(this).load(R.mipmap.image_two).into(ivRolling1);
            Glide.with(this).load(R.mipmap.image_three).into(ivRolling2);
            ivRolling1.setVisibility(VISIBLE);
            ivRolling2.setVisibility(VISIBLE);
            count = 1;
        } else if (count == 1) {
            animatorIn.setTarget(ivRolling2);
            animatorOut.setTarget(ivRolling1);
            Glide.with(this).load(R.mipmap.image_two).into(ivRolling1);
            Glide.with(this).load(R.mipmap.image_one).into(ivRolling2);
            ivRolling1.setVisibility(VISIBLE);
            ivRolling2.setVisibility(VISIBLE);
            count = 0;
        } else if (count == 0) {
            animatorIn.setTarget(ivRolling1);
            animatorOut.setTarget(ivRolling2);
            Glide.with(this).load(R.mipmap.image_three).into(ivRolling1);
            Glide.with(this).load(R.mipmap.image_one).into(ivRolling2);
            ivRolling1.setVisibility(INVISIBLE);
            ivRolling2.setVisibility(VISIBLE);
            count = -1;
            // The callback runs before the final pair of animations starts.
            mCallback.onAnimEnd();

        }
        // Targets are set in each branch first, so the sets animate the views chosen for this
        // step.
        animatorIn.start();
        animatorOut.start();

    }
    public void clearMedia(){
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        if (timer != null) {
            timer.cancel();
            timer=null;
        }
    }
    public interface  AnimCallback{
        void onAnimEnd();
    }

}
