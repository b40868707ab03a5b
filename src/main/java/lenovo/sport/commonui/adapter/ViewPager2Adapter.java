/*
 * Supplies a ViewPager2 with Fragment instances held in an in-memory list that callers build with
 * the chainable addFragment. Each page's stable id is the identity hash of its fragment instance,
 * and containsItem scans the list for that id. This lets the pager match pages to fragments even
 * after the list is changed.
 */
package lenovo.sport.commonui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();

    public ViewPager2Adapter(FragmentActivity activity) {
        super(activity);
    }

    public ViewPager2Adapter addFragment(Fragment fragment) {
        fragmentList.add(fragment);
        return this;
    }

    public List<Fragment> getFragments() {
        return fragmentList;
    }

    /**
     * The adapter is not notified here. The pager reflects the removal only after the caller
     * notifies the adapter.
     */
    public void removeFragment(int index) {
        fragmentList.remove(index);
    }

    @Override
    public Fragment createFragment(int position) {
        // This returns the stored instance rather than creating a new one, so the same fragment
        // object backs the page each time it is created.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the fragment object, not its position. After a removal, the later pages
        // keep their ids, and containsItem must use the same hash to match.
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragmentList) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    public Fragment getFragment(int index) {
        return fragmentList.get(index);
    }
}
