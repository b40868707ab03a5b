/*
 * Animates a Google Maps marker along a polyline at constant speed over a set duration. setPoints
 * keeps the non-null points, precomputes each segment length and their total, and puts the marker
 * on the first point; startSmoothMove submits a worker Task that every mStepDuration ms posts a
 * frame to the main thread, where getCurPosition maps elapsed time to distance covered, finds the
 * segment and interpolates. stopMove and a later startSmoothMove pause and resume by shifting
 * mAnimationBeginTime by the paused span. The worker, the frames and callers share STATUS, index,
 * exitFlag and the distance fields.
 */
package lenovo.sport.feature.sport.trail;

import android.os.Handler;
import android.os.Looper;

import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;
import com.autonavi.amap.mapcore.VirtualEarthProjection;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lenovo.sport.commponent.module.sport.util.GMapUtils;

public class MovingPointOverlay {
    /**
     * 利用匀速直线运动公式，速度和单个时间的乘积为位移（距离）
     * 再把多次的位移距离叠加，就是总距离
     * 然后根据路径的断点，计算每个点所对应的时间，随后应该时线性插值
     */

    private GoogleMap mGoogleMap;
    private long duration = 10000L; // 移动动画时长，单位ms
    private long mStepDuration = 20; // 每一步动画时长， 单位ms
    /**
     * Filled by setPoints, which drops null entries from the caller's list.
     */
    private LinkedList<LatLng> points = new LinkedList<LatLng>();
    private LinkedList<Double> eachDistance = new LinkedList<Double>(); // 每段距离，长度为points.size()-1，一些特殊情况为空
    private double totalDistance = 0; // eachDistance之和
    private double remainDistance = 0; // 剩余距离
    private Object mLock = new Object();
    private Marker baseOverlay = null;
    private int index = 0;
    private boolean useDefaultDescriptor = false;
    /**
     * Ends the worker loop: getCurPosition sets it once elapsed time passes duration, reset sets
     * it before a route change, and Task clears it when it starts.
     */
    AtomicBoolean exitFlag = new AtomicBoolean(false);
    /**
     * Stays null when the constructor gets a null argument, in which case startSmoothMove submits
     * nothing.
     */
    private ExecutorService mThreadPools;
    private MoveListener moveListener;
    /**
     * 用于UI线程更新remainDistance状态通知
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * IDLE before a run, RUNNING when the worker starts, MOVING once a frame is posted, PAUSED
     * between stopMove and resume, FINISHED when the loop ends normally.
     */
    private State STATUS = State.IDLE;
    private long pauseMillis;
    /**
     * 动画初始时间以及暂停动画之后再开始的补偿时间
     * 总的来说等于 暂停之前逝去的时间 + 暂停了多久
     */
    private long mAnimationBeginTime = System.currentTimeMillis();

    private enum State {IDLE, RUNNING, MOVING, PAUSED, FINISHED}

    /**
     * 创建MovingPointOverlay对象
     *
     * @param amap    地图对象
     * @param overlay 轨迹点Marker
     */
    public MovingPointOverlay(GoogleMap amap, Marker overlay) {
        // Returns early with mGoogleMap, baseOverlay and mThreadPools left null if either argument
        // is null.
        if (overlay == null || amap == null) return;
        mGoogleMap = amap;
        this.baseOverlay = overlay;
        mThreadPools = ThreadUtils.getCpuPool();
    }


    /**
     * 重新设置平滑移动路线
     *
     * @param points 位置坐标集合
     */
    public void setPoints(List<LatLng> points) {

        synchronized (mLock) {
            try {
                // Fewer than two points leaves the previous route and state untouched.
                if (points == null || points.size() < 2) {
                    return;
                }
                // Pauses a moving run first so reset below can stop its worker.
                stopMove();
                this.points.clear();
                for (LatLng point : points) {
                    if (point != null) this.points.add(point);
                }
                eachDistance.clear();
                totalDistance = 0;

                // Example: three points 100 m and 50 m apart give eachDistance [100, 50] and
                // totalDistance 150.
                for (int i = 0; i < this.points.size() - 1; i++) {
                    double distance = GMapUtils.calculateLineDistance(this.points.get(i), this.points.get(i + 1));
                    eachDistance.add(distance);
                    totalDistance += distance;
                }

                remainDistance = totalDistance;
                baseOverlay.setPosition(this.points.get(0));
                // Stops any MOVING or PAUSED worker and returns STATUS to IDLE so the next
                // startSmoothMove begins a fresh run.
                reset();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始移动
     */
    public void startSmoothMove() {
        if (STATUS == State.PAUSED) {
            // 从暂停恢复的逻辑就是换个起始时间设置，把暂停的时长刨去即可
            STATUS = State.MOVING;
            long diff = System.currentTimeMillis() - pauseMillis;
            // Example: paused at 4000 ms elapsed for 3000 ms, the start time moves 3000 ms later,
            // so elapsed time resumes at 4000 instead of jumping to 7000.
            mAnimationBeginTime += diff;
        } else if (STATUS == State.IDLE || STATUS == State.FINISHED) {
            if (this.points.size() < 2) return;
            index = 0;
            try {
                if (mThreadPools != null && !mThreadPools.isShutdown()) {
                    mThreadPools.submit(new Task());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置移动的总时间，单位 秒
     */
    public void setTotalDuration(int second) {
        // Read by getCurPosition on every frame, so a change also affects a run already in
        // progress.
        this.duration = 1000 * second;
    }

    /**
     * 根据已经过的时间，返回curPostion
     */
    private IPoint getCurPosition(long timeElapsed) {
        IPoint curIPoint;
        int i;
        double fraction;

        // Past the end the marker goes to the last point, 0 is reported as remaining distance,
        // index drops to the last segment and exitFlag ends the worker loop.
        if (timeElapsed > duration) {
            exitFlag.set(true);
            curIPoint = new IPoint();
            i = index = points.size() - 1;
            LatLng latlng = points.get(index);
            index = Math.max(--index, 0);
            remainDistance = 0;
            MapProjection.lonlat2Geo(latlng.longitude, latlng.latitude, curIPoint);
            if (this.moveListener != null) {
                this.moveListener.move(remainDistance);
            }
            return curIPoint;
        }

        // Example: duration 10000 ms, total 150 m, at 8000 ms distance is 120; the loop subtracts
        // 100 for segment 0, leaving 20 ≤ 50, so i = 1 and fraction = 0.4.
        double distance = timeElapsed * totalDistance / duration;
        remainDistance = totalDistance - distance;
        double curdis = 0.0D;
        i = 0;
        fraction = 1.0D;

        int length = eachDistance.size();
        for (int j = 0; j < length; j++) {
            double stepDis = eachDistance.get(j);
            if (distance > stepDis) {
                distance -= stepDis;
            } else {
                curdis = stepDis;
                // A zero-length segment gives fraction 1 to avoid dividing by zero.
                fraction = curdis > 0.0D ? distance / curdis : 1.0D;
                i = j;
                break;
            }
        }

        // The listener hears only when the segment changes, not on every frame.
        if (i != index) {
            if (this.moveListener != null) {
                this.moveListener.move(remainDistance);
            }
        }

        index = i;

        LatLng latlng1 = points.get(i);
        LatLng latlng2 = points.get(i + 1);

        IPoint frPoint = new IPoint();
        MapProjection.lonlat2Geo(latlng1.longitude, latlng1.latitude, frPoint);
        IPoint toPoint = new IPoint();
        MapProjection.lonlat2Geo(latlng2.longitude, latlng2.latitude, toPoint);

        // Interpolation is linear in the projected integer coordinates from lonlat2Geo, not in
        // latitude and longitude.
        int xiff = toPoint.x - frPoint.x;
        int yiff = toPoint.y - frPoint.y;
        curdis = GMapUtils.calculateLineDistance(latlng1, latlng2);

        // Segments of 1 m or less keep the previous rotation; the camera bearing is subtracted so
        // the heading stays along the route on a rotated map.
        if (curdis > 1.0D) {
            float r = this.getRotate(frPoint, toPoint);
            if (mGoogleMap != null) {
                CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
                if (cameraPosition != null) {
                    float rotate = r - cameraPosition.bearing;
                    baseOverlay.setRotation(rotate);
                }
            }
        }

        curIPoint = new IPoint((int) (frPoint.x + fraction * (double) xiff),
                (int) (frPoint.y + fraction * (double) yiff));
        return curIPoint;
    }

    /**
     * 根据前后两点坐标计算角度
     */
    private float getRotate(IPoint start, IPoint end) {
        // atan2(dx, start.y - end.y) in degrees: 0 when end has the smaller y at the same x, 90
        // when end lies to the right at the same y; a null point gives 0.
        return start != null && end != null ? (float) (Math.atan2((double) end.x - (double) start.x, (double) start.y - (double) end.y) / 3.141592653589793D * 180.0D) : 0.0F;
    }

    /**
     * 停止移动
     */
    public void stopMove() {
        // Only a MOVING run can be paused; in any other state the call does nothing.
        if (STATUS == State.MOVING) {
            // 暂停就是把时间停在当前点上，然后到取位置信息时，使用当前时间暂停时间即可
            STATUS = State.PAUSED;
            pauseMillis = System.currentTimeMillis();
        }
    }

    /**
     * 重置路线
     */
    private void reset() {
        try {
            if (STATUS == State.MOVING || STATUS == State.PAUSED) {
                exitFlag.set(true);
                try {
                    if (mThreadPools != null) {
                        // Waits up to mStepDuration + 20 ms, about one loop step, so the worker
                        // can see exitFlag before STATUS becomes IDLE.
                        mThreadPools.awaitTermination(mStepDuration + 20, TimeUnit.MILLISECONDS);
                    }
                } catch (InterruptedException e) {
                }
                STATUS = State.IDLE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回 移动点的位置
     *
     * @return LatLng
     */
    public LatLng getPosition() {
        if (baseOverlay != null) {
            // Returns the marker's last set position, or null if the constructor got a null
            // argument.
            return baseOverlay.getPosition();
        }
        return null;
    }

    public void setMoveListener(MoveListener listener) {
        this.moveListener = listener;
    }

    private class Task implements Runnable {
        @Override
        public void run() {
            try {
                // The start time is taken when the task begins running, not when it was submitted.
                mAnimationBeginTime = System.currentTimeMillis();
                STATUS = State.RUNNING;
                exitFlag.set(false);
                while (true) {
                    if (exitFlag.get() || index > points.size() - 1) {
                        break;
                    }
                    synchronized (mLock) {
                        // Checked again under the lock because reset may have set the flag while
                        // this thread waited.
                        if (exitFlag.get()) return;
                        if (STATUS != State.PAUSED) {
                            // The frame is computed on the main thread when it runs, so elapsed
                            // time is measured then, not when posted.
                            mHandler.post(() -> {
                                long timeElapsed = System.currentTimeMillis() - mAnimationBeginTime;
                                IPoint currentIPoint = getCurPosition(timeElapsed);

                                DPoint curDPoint = VirtualEarthProjection.pixelsToLatLong(
                                        currentIPoint.x, currentIPoint.y, 20);

                                // DPoint x holds longitude and y latitude, hence the swapped order
                                // into LatLng.
                                LatLng curPosition = new LatLng(curDPoint.y, curDPoint.x);
                                curDPoint.recycle();
                                baseOverlay.setPosition(curPosition);
                            });
                            STATUS = State.MOVING;
                        }
                    }
                    // Sleeping outside the lock lets setPoints take mLock between steps.
                    Thread.sleep(mStepDuration);
                }
                // Reached only when the loop breaks; the early return inside the lock skips it and
                // leaves STATUS to reset.
                STATUS = State.FINISHED;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public interface MoveListener {
        /**
         * Called on the main thread with the remaining route distance, on each segment change and
         * once with 0 at the end.
         */
        void move(double remainDistance);
    }
}
