/*
 * Record kinds; PageEventManager stores PAGE as type 1, EVENT as 2.
 */
package lenovo.sport.commponent.module.bi;

public enum PageEventEnum {
    PAGE,
    EVENT
}
