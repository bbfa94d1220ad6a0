/*
 * Shows a list of promotions as swipeable pages in a dialog with a transparent window, a close
 * button and a worm dots indicator. onCreate reads the list from the "promotions" argument, and it
 * runs before the views are built. The pager adapter creates one PromotionFragment per item. On
 * each page change, the pager is resized to the selected page's view once that view has been laid
 * out.
 */
package app.listeners2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pridafen.app.R;
import com.pridafen.app.data.models.Promotion;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.List;

public class PromotionsDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    public List<Promotion> promotions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the window background leaves only the layout's own drawing visible; getDialog
        // is non-null here only when the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.fragment_promotions_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.close).setOnClickListener(new PromotionsCloseClickListener(this));

        ViewPager2 pager = view.findViewById(R.id.pager);
        pager.setAdapter(new PromotionsPagerAdapter(this));

        // Page fragments live in the child fragment manager because the adapter was built with
        // this fragment; the tag uses the item id, which by default equals the position, so page 2
        // is "f2".
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // FragmentStateAdapter tags its pages "f" + position
                Fragment currentFragment = (Fragment) getChildFragmentManager().findFragmentByTag("f" + position);

                // Null when the fragment for the selected page has not been created yet.
                if (currentFragment != null) {
                    View currentView = currentFragment.requireView();

                    // Posting waits until the page's view has been laid out and measured before
                    // the pager's height is updated.
                    currentView.post(new ViewPagerHeightUpdater(currentView, pager));
                }
            }
        });

        final WormDotsIndicator indicator = view.findViewById(R.id.indicator);
        indicator.setViewPager2(pager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key leaves promotions null, and the adapter's getItemCount would then throw.
        promotions = requireArguments().getParcelableArrayList("promotions");
    }

    public class PromotionsPagerAdapter extends FragmentStateAdapter {
        public PromotionsPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions run from 0 to size − 1, and each page receives its Promotion under the
            // "promotion" argument.
            Promotion promotion = promotions.get(position);

            Bundle args = new Bundle();
            args.putParcelable("promotion", promotion);

            Fragment fragment = new PromotionFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return promotions.size();
        }
    }
}
