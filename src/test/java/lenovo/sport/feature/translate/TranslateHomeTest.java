/*
 * Checks the exchange button on the translation home screen against LanguageDataMgr, which holds
 * the screen's left and right languages. The languages and labels read before the click must
 * appear swapped afterwards, both in the manager and in the two text views.
 */
package lenovo.sport.feature.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.recyclerview.widget.RecyclerView;

import lenovo.sport.feature.translate.common.LanguageDataMgr;
import lenovo.sport.feature.translate.entity.LanguageEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The conversation translation home (/translate/home). */
@RunWith(RobolectricTestRunner.class)
public class TranslateHomeTest {

    @Test
    public void exchangeSwapsTheTwoSpeakersLanguagesAndTheTalkListShowsTheCachedTalks() {
        TranslateHomeActivity activity = Robolectric.buildActivity(TranslateHomeActivity.class).setup().get();
        LanguageEntity left = LanguageDataMgr.INSTANCE.getHomeLeft();
        LanguageEntity right = LanguageDataMgr.INSTANCE.getHomeRight();
        // The two sides must differ to begin with; otherwise a swap could not be told apart from
        // no change at all.
        assertNotEquals(left.getId(), right.getId());
        String leftLabel = activity.mBinding.tvLeft.getText().toString();
        String rightLabel = activity.mBinding.tvRigh.getText().toString();

        activity.mBinding.ivExchange.performClick();

        // The swap is checked by id in the manager. The labels are compared with the texts read
        // before the click rather than with fixed strings, so the test does not depend on which
        // pair was stored.
        assertEquals(right.getId(), LanguageDataMgr.INSTANCE.getHomeLeft().getId());
        assertEquals(left.getId(), LanguageDataMgr.INSTANCE.getHomeRight().getId());
        assertEquals(rightLabel, activity.mBinding.tvLeft.getText().toString());
        assertEquals(leftLabel, activity.mBinding.tvRigh.getText().toString());
        // with nothing cached the two welcome talks are listed
        RecyclerView talks = activity.mBinding.rvTalk;
        assertEquals(2, talks.getAdapter().getItemCount());
    }
}
