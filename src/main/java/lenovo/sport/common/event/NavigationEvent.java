/*
 * Describes one navigation request, built only through three static factories; each sets the event
 * type and fills just its own field, so a reader checks getEventType before using getClassify,
 * getPage or getIntent.
 */
package lenovo.sport.common.event;

import android.content.Intent;

/**
 * @description: 导航事件
 */
public class NavigationEvent {

    public static final int EVENT_TYPE_OTHER = 0;
    public static final int EVENT_TYPE_SELECT_TAB = 1;
    public static final int EVENT_TYPE_JUMP_PAGE = 2;

    // 页面
    private int page = 0;

    private NavigationType classify;

    private int eventType = EVENT_TYPE_OTHER;

    /**
     * Defaults to an empty Intent, so getIntent returns non-null for tab and other events, unless
     * createJump is passed null.
     */
    private Intent intent = new Intent();


    private NavigationEvent(int eventType) {
        this.eventType = eventType;
    }

    public static NavigationEvent createEvent(NavigationType type) {
        // The literal 0 matches EVENT_TYPE_OTHER; classify stays null for the other two event
        // kinds.
        NavigationEvent event = new NavigationEvent(0);
        event.classify = type;
        return event;
    }

    public static NavigationEvent createSelectTab(int page) {
        NavigationEvent event = new NavigationEvent(1);
        event.page = page;
        return event;
    }

    public static NavigationEvent createJump(Intent intent) {
        NavigationEvent event = new NavigationEvent(2);
        event.intent = intent;
        return event;
    }

    public int getEventType() {
        return eventType;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getPage() {
        return page;
    }

    public NavigationType getClassify() {
        return classify;
    }
}
