/*
 * Four quality levels. VeryHigh is declared last, with ordinal 3.
 */
package lenovo.sport.module.video.utils

enum class VideoQuality {
    High,
    Medium,
    Low,
    VeryHigh
}
