/*
 * Backoff gate for auto-connect attempts. When enabled, canStartConnect passes only if
 * intervalTime has elapsed since the last pass, and each pass adds 10 s up to a 60 s cap, so gaps
 * go 10→20→…→60 s. When disabled, every call passes and no timing is touched.
 */
package lenovo.sport.module.device.work.auto;

public class AutoStrategy {

    private long lastTryTime = 0;
    private long intervalTime = 10 * 1000L;
    private boolean isOpenStrategy = false;
    private static final long MAX_INTERVAL_TIME = 60 * 1000L;

    private void setLastTryTime(long lastTryTime){
        this.lastTryTime = lastTryTime;
        this.intervalTime += 10 * 1000L;
        if(this.intervalTime >= MAX_INTERVAL_TIME){
            this.intervalTime = MAX_INTERVAL_TIME;
        }
    }

    /**
     * The first enabled call always passes because lastTryTime starts at 0.
     */
    public boolean canStartConnect(){
        if(!isOpenStrategy){
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if(currentTimeMillis - lastTryTime >= intervalTime){
            setLastTryTime(currentTimeMillis);
            return true;
        }
        return false;
    }

    public void setOpenStrategy(boolean openStrategy) {
        isOpenStrategy = openStrategy;
    }
}
