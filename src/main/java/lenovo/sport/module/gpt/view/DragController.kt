/*
 * Lets a view be dragged inside its parent and, on release, optionally glide to the nearer side
 * edge. The caller feeds every touch event to dragView. ACTION_DOWN records the start positions,
 * reads the parent size and stops any running glide. ACTION_MOVE must follow it, because it moves
 * the view by the finger's raw offset clamped against those sizes. ACTION_UP hands the snap target
 * to MoveAnimator, which animates on the main looper, and fires the click callback when the press
 * was short.
 */
package lenovo.sport.module.gpt.view

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min
import lenovo.sport.common.base.BaseCallback

class DragController {
    open class Builder {
        private var mOriginalX = 0f
        private var mOriginalY = 0f
        private var mOriginalRawX = 0f
        private var mOriginalRawY = 0f
        private var mScreenWidth = 0
        private var mScreenHeight = 0
        private var mMaxY = 0f
        private var mMinY = 0f
        private lateinit var mView: View
        private lateinit var mMoveAnimator: MoveAnimator
        /**
         * Caches the result of the last isNearestLeft() call.
         */
        private var isNearestLeft = true
        private var mAutoMoveToEdge = true
        private var mPortraitY = 0f
        private var mLastTouchDownTime: Long = 0
        /**
         * Longest down-to-up interval, in milliseconds, that still counts as a click.
         */
        private val delay: Long = 150
        private var mClick: BaseCallback<Boolean>? = null
        private val MIN_X = 10f
        private val DEFAULT_MARGIN = 10f

        private constructor()

        constructor(view: View) {
            mView = view
            mMoveAnimator = MoveAnimator()
        }

        /**
         * Events other than down, move and up, such as ACTION_CANCEL, are ignored. Returns this so
         * setup calls can be chained.
         */
        fun dragView(event: MotionEvent): Builder {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> initTouchDown(event)
                MotionEvent.ACTION_MOVE -> updateViewPosition(event)
                MotionEvent.ACTION_UP -> {
                    clearPortraitY()
                    if (mAutoMoveToEdge) {
                        moveToEdge()
                    }
                    // The click is decided by elapsed time alone, not by distance moved.
                    if (isOnClickEvent()) {
                        mClick?.callback(0, true)
                    }
                }
            }
            return this
        }

        /**
         * 初始化参数
         *
         * @param ev
         */
        private fun initTouchDown(ev: MotionEvent) {
            changeOriginalTouchParams(ev)
            updateSize()
            // Stopping the glide keeps a running animation from fighting the finger.
            mMoveAnimator.stop()
        }

        /**
         * 更新size
         *
         */
        private fun updateSize() {
            val parent = mView.parent as ViewGroup?
            if (null != parent) {
                // This is the largest x that keeps the view inside the parent; for example, parent
                // 1080 and view 200 give 880.
                mScreenWidth = parent.width - mView.width
                mScreenHeight = parent.height
                // Zero means "unset", so the parent height is used only when setMaxY was not
                // called or was called with 0.
                if (mMaxY == 0f) {
                    mMaxY = mScreenHeight.toFloat()
                }
            }
        }

        /**
         * 记录按下时的初始位置和时间
         *
         * @param ev
         */
        private fun changeOriginalTouchParams(ev: MotionEvent) {
            mOriginalX = mView.x
            mOriginalY = mView.y
            mOriginalRawX = ev.rawX
            mOriginalRawY = ev.rawY
            mLastTouchDownTime = System.currentTimeMillis()
        }

        private fun clearPortraitY() {
            mPortraitY = 0f
        }

        private fun updateViewPosition(event: MotionEvent) {
            //限制不可超出屏幕宽度
            var desX = mOriginalX + event.rawX - mOriginalRawX
            // Out-of-range x is replaced by a value MIN_X inside the bound rather than by the
            // bound itself; with width 880, a desX of 900 becomes 870 and -3 becomes 10.
            if (desX < 0) {
                desX = MIN_X
            }
            if (desX > mScreenWidth) {
                desX = mScreenWidth - MIN_X
            }
            mView.x = desX

            //限制不可超出屏幕高度
            var desY = mOriginalY + event.rawY - mOriginalRawY
            // Clamps the top edge to [mMinY, mMaxY]; on release, moveToEdge clamps it again to the
            // parent height minus the view height.
            if (desY < mMinY) {
                desY = mMinY
            }
            if (desY > mMaxY) {
                desY = mMaxY
            }
            mView.y = desY
        }

        /**
         * 判断是否靠近左边
         */
        private fun isNearestLeft(): Boolean {
            // The integer midpoint of the movable range is compared with the view's left edge; for
            // width 880 the middle is 440.
            val middle = mScreenWidth / 2
            isNearestLeft = mView.x < middle
            return isNearestLeft
        }

        private fun moveToEdge() {
            moveToEdge(isNearestLeft(), false)
        }

        private fun moveToEdge(isLeft: Boolean, isLandscape: Boolean) {
            //X轴坐标
            val desX: Float = when {
                isLeft -> DEFAULT_MARGIN //靠左吸边
                else -> mScreenWidth - DEFAULT_MARGIN//靠右吸边
            }
            var startY = mView.y
            // The stored portrait y overrides the current y only when it is non-zero and the move
            // is not in landscape.
            if (!isLandscape && mPortraitY != 0f) {
                startY = mPortraitY
                clearPortraitY()
            }
            // Example: parent 1920, view 200, y 1800 gives 1720; y -5 gives 0.
            val desY: Float = min(max(0f, startY), (mScreenHeight - mView.height).toFloat())

            mMoveAnimator.start(mView, desX, desY)
        }

        private fun isOnClickEvent(): Boolean {
            return System.currentTimeMillis() - mLastTouchDownTime < delay
        }

        fun dealClickEvent(click: BaseCallback<Boolean>): Builder {
            this.mClick = click
            return this
        }

        fun setMaxY(maxY: Float): Builder {
            this.mMaxY = maxY
            return this
        }

        fun setMinY(minY: Float): Builder {
            this.mMinY = minY
            return this
        }

        fun autoMoveToEdge(autoMoveToEdge: Boolean): Builder {
            this.mAutoMoveToEdge = autoMoveToEdge
            return this
        }

        fun destroy() {
            mMoveAnimator.stop()
        }

        /**
         * Each run moves the view by a fraction of the remaining distance and reposts itself until
         * 400 ms have elapsed.
         */
        private class MoveAnimator : Runnable {
            private val mHandler: Handler = Handler(Looper.getMainLooper())
            private var destinationX = 0f
            private var destinationY = 0f
            private var startingTime: Long = 0
            private lateinit var mView: View

            fun start(view: View, x: Float, y: Float) {
                this.mView = view
                destinationX = x
                destinationY = y
                startingTime = System.currentTimeMillis()
                mHandler.post(this)
            }

            override fun run() {

                // Stops without reposting when the view's root has no parent.
                if (mView.rootView == null || mView.rootView.parent == null) {
                    return
                }
                // Example: at 100 ms progress is 0.25, so the view covers a quarter of the
                // remaining gap; from 400 ms progress is 1, so it lands on the target and no
                // further run is posted.
                val progress =
                    min(1.0f, (System.currentTimeMillis() - startingTime) / 400.0f)
                val deltaX = (destinationX - mView.x) * progress
                val deltaY = (destinationY - mView.y) * progress
                move(deltaX, deltaY)
                if (progress < 1) {
                    mHandler.post(this)
                }
            }

            fun stop() {
                mHandler.removeCallbacks(this)
            }

            private fun move(deltaX: Float, deltaY: Float) {
                mView.x = mView.x + deltaX
                mView.y = mView.y + deltaY
            }
        }
    }


}
