/*
 * Fills the Discover screen's challenge carousel when the challenge list arrives. It reveals the
 * challenges section, sets a pager adapter over the list, and adds a spacing decoration and a page
 * transformer built from two dimension resources. Then it links the worm dots indicator to the
 * pager. A null or empty list leaves the section exactly as it was.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pridafen.app.R;
import com.pridafen.app.data.models.Challenge;
import com.pridafen.app.fragments.DiscoverFragment;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.List;
import java.util.Objects;

public final class ChallengesObserver implements Observer {

    public final DiscoverFragment fragment;

    public ChallengesObserver(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Challenge> challenges = (List) obj;
        Objects.requireNonNull(this.fragment);
        // A null or empty list skips everything, so the section keeps whatever visibility it had
        // before.
        if (challenges != null && !challenges.isEmpty()) {
            this.fragment.getView().findViewById(R.id.challenges).setVisibility(View.VISIBLE);

            ViewPager2 pager = this.fragment.getView().findViewById(R.id.pager);
            pager.setAdapter(new DiscoverFragment.ChallengePagerAdapter(this.fragment, challenges));
            // One page on each side of the current one stays laid out and attached.
            pager.setOffscreenPageLimit(1);
            // Both dimensions are read in pixels; the current-page margin goes to both the spacing
            // decoration and the transformer, and the decoration is added to the pager's first
            // child, its internal RecyclerView.
            float pageTransformerMargin = this.fragment.getResources().getDimension(R.dimen.viewpager_adjacent_visibility);
            float pageMargin = this.fragment.getResources().getDimension(R.dimen.viewpager_current_margin);
            ((RecyclerView) pager.getChildAt(0)).addItemDecoration(new SpacingItemDecoration(this.fragment, pageMargin));
            pager.setPageTransformer(new PageTransformerParams(pageTransformerMargin, pageMargin));

            ((WormDotsIndicator) this.fragment.getView().findViewById(R.id.indicator)).setViewPager2(pager);
        }
    }
}
